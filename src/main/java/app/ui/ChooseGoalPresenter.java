/*
 * Drives the goal-type choice step: on construction it subscribes to the active weight goal and
 * tells the view whether to warn that custom calories will be overridden. A selected type stays in
 * memory and reaches the interactor's data source only when persistCurrentState runs, while
 * destroy cancels the warning subscription.
 */
package app.ui;

import android.support.annotation.NonNull;
import com.dradatro.android.balance.features.weightgoal.goaltour.choosegoal.ChooseGoalContract;
import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class ChooseGoalPresenter extends ChooseGoalContract.Presenter {
    
    private final ChooseGoalContract.Interactor interactor;
    
    /**
     * Results are delivered to the view on this scheduler, while the goal lookup itself is
     * subscribed on the io scheduler.
     */
    private final Scheduler viewScheduler;
	
	private final CompositeDisposable disposables;
    
    /**
     * Null until the user picks a type; while it is null persistCurrentState writes nothing.
     */
    private GoalType selectedType;

	public ChooseGoalPresenter(
			@NonNull ChooseGoalContract.Interactor interactor,
			@NonNull Scheduler viewScheduler
	) {
		Intrinsics.checkParameterIsNotNull(interactor, "interactor");
		Intrinsics.checkParameterIsNotNull(viewScheduler, "viewScheduler");
		this.interactor = interactor;
		this.viewScheduler = viewScheduler;
		this.disposables = new CompositeDisposable();
		
		// Starts from the constructor; the callback reads the inherited view field only when a
		// result arrives, so that field must be set by the time viewScheduler delivers it.
		determineCustomCaloriesMode();
	}

    @Override
    public void destroy() {
		// Disposing the composite cancels the warning subscription; anything added to a disposed
		// CompositeDisposable is disposed right away.
		this.disposables.dispose();
    }

    @Override
    public void loadLastState() {

    }

    @Override
    public void persistCurrentState() {
        GoalType weightGoalType = selectedType;
        if (weightGoalType != null) {
            interactor.getDataSource().setGoalType(weightGoalType);
        }
    }

	@Override
    public void onGoalTypeSelected(@NotNull GoalType type) {
		Intrinsics.checkParameterIsNotNull(type, "type");
		
        // The choice is only stored here; it reaches the interactor later, in persistCurrentState.
        this.selectedType = type;
	    
		// Navigation happens at once, before any persistence.
		view.onNavigateForwardClicked();
    }
	
	/*
	 * Shows the custom calories override warning depending on whether the active weight goal has custom calories.
	 */
	private void determineCustomCaloriesMode() {
		Disposable subscription = interactor.activeWeightGoal()
				.map(CustomCaloriesPredicate.INSTANCE)
				.subscribeOn(Schedulers.io())
				.observeOn(viewScheduler)
				.subscribe(new Consumer<Boolean>() {
					public final void accept(Boolean it) {
						view.showCustomCaloriesOverrideWarning(it);
					}
				});
		
		// Adding the subscription to the composite ties its lifetime to destroy.
		RxUtils.addTo(disposables, subscription);
	}

}
