/*
 * Configures app start: decides whether the goal tour runs before the main screen, builds the
 * intents for both, and appends app-specific start actions to the base list. The tour check reads
 * login state from UserPreferences and, for logged-in users, weight-goal status from the
 * repository passed to the constructor. The same repositories also feed the added actions.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;

import com.dradatro.android.common.util.DradatroBaseApplication;

import java.util.Collection;
import java.util.List;

public class BalanceAppStartConfig extends AppStartConfig {
   private final WeightGoalRepository weightGoalRepository;
   private final UserRepository userRepository;
   private final PlansRepository plansRepository;

   @Override
   public Intent getLoginTourIntent() {
      Intent intent = GoalTourActivity.createIntent((Context)DradatroBaseApplication.getInstance(), true);
      return intent;
   }

   @Override
   public boolean shouldShowLoginTour() {
      UserPreferences user = UserPreferences.getInstance();
      boolean showLoginTour;
      // Logged-out users always get the tour, and the repository is not queried.
      if(!user.isLoggedInUser()) {
         showLoginTour = true;
      } else {
         // blockingGet waits on the calling thread until the weight-goal check yields a value, so
         // a slow repository delays this decision.
         Object weightGoalAssigned = this.weightGoalRepository.isWeightGoalAssigned().blockingGet();
         showLoginTour = !((Boolean)weightGoalAssigned).booleanValue();
      }

      return showLoginTour;
   }

   @Override
   public boolean forceLoginTourForSsoUsers() {
      return true;
   }

   @Override
   public Intent getMainActivityIntent() {
      return new Intent((Context)DradatroBaseApplication.getInstance(), MainActivity.class);
   }

   @Override
   public List<AppStartAction> getAppStartActions() {
      List<AppStartAction> baseActions = super.getAppStartActions();
      // Base actions come first, then the session check, plan setting, weight-goal reset and
      // sample sync, in that order.
      List<AppStartAction> actions = ListUtils.concat((Collection)baseActions, (Iterable)ListUtils.listOf(new AppStartAction[]{(AppStartAction)(new SessionChecker()), (AppStartAction)(new SetPlanAction(this.plansRepository, this.weightGoalRepository, this.userRepository)), (AppStartAction)(new ResetWeightGoalAction(this.weightGoalRepository, this.userRepository)), (AppStartAction)(new SyncSamplesAction(com.dradatro.android.balance.BalanceApplication.get(BalanceSync.class)))}));
      return actions;
   }

   public BalanceAppStartConfig(WeightGoalRepository weightGoalRepository, UserRepository userRepository, PlansRepository plansRepository) {
      super();
      this.weightGoalRepository = weightGoalRepository;
      this.userRepository = userRepository;
      this.plansRepository = plansRepository;
   }
}
