package app.ui;

import android.content.Context;
import android.content.Intent;

import com.dradatro.android.common.util.DradatroBaseApplication;

import java.util.Collection;
import java.util.List;
import kotlin.Metadata;

@Metadata(
   mv = {1, 1, 13},
   d1 = {"\u00006\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000b\n\0\n\u0002\u0010 \n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\b\u0016\u0018\u00002\u00020\u0001B\u001d\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u0012\u0006\u0010\u0006\u001a\u00020\u0007\u00a2\u0006\u0002\u0010\bJ\b\u0010\t\u001a\u00020\nH\u0016J\u000e\u0010\u000b\u001a\b\u0012\u0004\u0012\u00020\r0\fH\u0016J\b\u0010\u000e\u001a\u00020\u000fH\u0016J\b\u0010\u0010\u001a\u00020\u000fH\u0016J\b\u0010\u0011\u001a\u00020\nH\u0016R\u000e\u0010\u0006\u001a\u00020\u0007X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0004\u001a\u00020\u0005X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0002\u001a\u00020\u0003X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u0012"},
   d2 = {"Lcom/dradatro/android/balance/configs/BalanceAppStartConfig;", "Lcom/dradatro/android/appstart/config/AppStartConfig;", "weightGoalRepository", "Lcom/dradatro/android/balance/features/weightgoal/data/WeightGoalRepository;", "userRepository", "Lcom/dradatro/android/balance/data/repository/UserRepository;", "plansRepository", "Lcom/dradatro/android/balance/features/plan/data/PlansRepository;", "(Lcom/dradatro/android/balance/features/weightgoal/data/WeightGoalRepository;Lcom/dradatro/android/balance/data/repository/UserRepository;Lcom/dradatro/android/balance/features/plan/data/PlansRepository;)V", "forceLoginTourForSsoUsers", "", "getAppStartActions", "", "Lcom/dradatro/android/appstart/action/AppStartAction;", "getLoginTourIntent", "Landroid/content/Intent;", "getMainActivityIntent", "shouldShowLoginTour", "app_productionRelease"}
)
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
      if(!user.isLoggedInUser()) {
         showLoginTour = true;
      } else {
         Object weightGoalAssigned = this.weightGoalRepository.isWeightGoalAssigned().blockingGet();
         showLoginTour = ((Boolean)weightGoalAssigned).booleanValue();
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
      List<AppStartAction> actions = ListUtils.concat((Collection)baseActions, (Iterable)ListUtils.listOf(new AppStartAction[]{(AppStartAction)(new SessionChecker()), (AppStartAction)(new SetPlanAction(this.plansRepository, this.weightGoalRepository, this.userRepository)), (AppStartAction)(new ResetWeightGoalAction(this.weightGoalRepository, this.userRepository))}));
      return actions;
   }

   public BalanceAppStartConfig(WeightGoalRepository weightGoalRepository, UserRepository userRepository, PlansRepository plansRepository) {
      super();
      this.weightGoalRepository = weightGoalRepository;
      this.userRepository = userRepository;
      this.plansRepository = plansRepository;
   }
}
