/*
 * Gives the choose-goal step the user's active weight goal, fetched from the repository as an
 * Observable row for the current date.
 */
package app.ui;

import com.dradatro.android.balance.features.weightgoal.goaltour.choosegoal.ChooseGoalContract;

import io.reactivex.Observable;
import org.threeten.bp.LocalDate;

public final class ChooseGoalInteractor extends ChooseGoalContract.Interactor {
   private final WeightGoalRepository repository;

   public ChooseGoalInteractor(WeightGoalSource weightGoalDataProvider, WeightGoalRepository weightGoalRepository) {
      // The data source goes to the contract base class, and the repository is kept here for goal
      // lookups.
      super(weightGoalDataProvider);
      this.repository = weightGoalRepository;
   }

   @Override
   public Observable<NutritionWeightGoalContract.Row> activeWeightGoal() {
      WeightGoalRepository weightGoalRepository = this.repository;
      LocalDate today = LocalDate.now();
      // The repository's active goal is looked up with the value from LocalDate.now().
      return weightGoalRepository.getWeightGoal(today);
   }
}
