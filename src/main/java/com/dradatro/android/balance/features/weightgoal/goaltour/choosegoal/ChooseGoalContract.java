package com.dradatro.android.balance.features.weightgoal.goaltour.choosegoal;

import app.ui.BaseTourInteractor;
import app.ui.BaseTourPresenter;
import app.ui.BaseView;
import app.ui.NutritionWeightGoalContract;
import app.ui.GoalType;
import app.ui.WeightGoalSource;
import io.reactivex.Observable;
import kotlin.Metadata;

@Metadata(mv = {1, 1, 13}, d1 = { "\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0004\bf\u0018\u00002\u00020\u0001:\u0003\u0002\u0003\u0004\u00a8\u0006\u0005" }, d2 = { "Lcom/dradatro/android/balance/features/weightgoal/goaltour/choosegoal/ChooseGoalContract;", "", "Interactor", "Presenter", "View", "app_productionRelease" })
public abstract interface ChooseGoalContract {

    @Metadata(mv = {1, 1, 13}, d1 = {"\0\u0018\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0010\u000b\n\0\bg\u0018\u00002\u00020\u0001J\b\u0010\u0002\u001a\u00020\u0003H&J\u0010\u0010\u0004\u001a\u00020\u00032\u0006\u0010\u0005\u001a\u00020\u0006H'\u00a8\u0006\u0007"}, d2 = {"Lcom/dradatro/android/balance/features/weightgoal/goaltour/choosegoal/ChooseGoalContract$View;", "Lcom/dradatro/android/mvp/view/BaseView;", "onNavigateForwardClicked", "", "showCustomCaloriesOverrideWarning", "isVisible", "", "app_productionRelease"})
    public abstract interface View extends BaseView {
        
        public abstract void showCustomCaloriesOverrideWarning(boolean isVisible);
        
        public abstract void onNavigateForwardClicked();
    }

    @Metadata(mv = {1, 1, 13}, d1 = {"\0\u001c\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\b&\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\u000e\u0010\u0005\u001a\b\u0012\u0004\u0012\u00020\u00070\u0006H&\u00a8\u0006\b"}, d2 = {"Lcom/dradatro/android/balance/features/weightgoal/goaltour/choosegoal/ChooseGoalContract$Interactor;", "Lcom/dradatro/android/balance/features/weightgoal/goaltour/base/BaseTourInteractor;", "weightGoalDataProvider", "Lcom/dradatro/android/balance/features/weightgoal/WeightGoalDataProvider;", "(Lcom/dradatro/android/balance/features/weightgoal/WeightGoalDataProvider;)V", "activeWeightGoal", "Lio/reactivex/Observable;", "Lcom/dradatro/android/balance/features/weightgoal/data/tables/NutritionWeightGoalContract$Row;", "app_productionRelease"})
    public static abstract class Interactor extends BaseTourInteractor {
        
        public Interactor(WeightGoalSource weightGoalDataProvider) {
            super(weightGoalDataProvider);
        }
        
        public abstract Observable<NutritionWeightGoalContract.Row> activeWeightGoal();
    }

    @Metadata(mv = {1, 1, 13}, d1 = {"\0\u001c\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\b&\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0003J\u0010\u0010\u0004\u001a\u00020\u00052\u0006\u0010\u0006\u001a\u00020\u0007H&\u00a8\u0006\b"}, d2 = {"Lcom/dradatro/android/balance/features/weightgoal/goaltour/choosegoal/ChooseGoalContract$Presenter;", "Lcom/dradatro/android/balance/features/weightgoal/goaltour/base/BaseTourPresenter;", "Lcom/dradatro/android/balance/features/weightgoal/goaltour/choosegoal/ChooseGoalContract$View;", "()V", "onGoalTypeSelected", "", "type", "Lcom/dradatro/android/balance/features/weightgoal/data/WeightGoalType;", "app_productionRelease"})
    public static abstract class Presenter extends BaseTourPresenter<View> {
        
        public Presenter() {
            super(View.class);
        }
        
        public abstract void onGoalTypeSelected(GoalType type);
    }
}
