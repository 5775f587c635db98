/*
 * Loads the slider data, the start allowance and the start mode together on the io scheduler.
 * Then, on the view scheduler, it stores the allowance and mode and shows the slider, the value
 * and the mode. Afterwards the view's callbacks change the stored pair, and the call to action
 * hands both back and exits. All work is held in one CompositeDisposable, which destroy disposes.
 */
package com.dradatro.android.balance.features.profile.calorieallowance.edit;

import com.dradatro.android.balance.features.profile.calorieallowance.CalorieAllowanceCalculationMode;

import app.ui.RtSliderData;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Shows the slider with the allowance and its mode (those the opener passed, else the day's);
 * moving the slider makes the allowance custom, the automatic mode takes the weight goal's own
 * allowance, the call to action hands the allowance back.
 */
public final class CalorieAllowanceEditPresenter extends CalorieAllowanceEditContract.Presenter {
    private final CalorieAllowanceEditContract.Interactor interactor;
    private final Scheduler viewScheduler;
    private final CompositeDisposable subscriptions = new CompositeDisposable();
    /**
     * Set by the start load, by slider moves and by the automatic value, and handed back on the
     * call to action; it stays 0 until one of these writes it.
     */
    private int allowance;
    /**
     * Null until the start load delivers, unless a mode change sets it first.
     */
    private CalorieAllowanceCalculationMode calculationMode;

    /**
     * @param calorieAllowance the allowance to start from, -1 for the day's
     * @param calculationMode  the mode to start from, null for the day's weight goal's
     */
    public CalorieAllowanceEditPresenter(CalorieAllowanceEditContract.Interactor interactor, Scheduler viewScheduler,
                                         int calorieAllowance, CalorieAllowanceCalculationMode calculationMode) {
        this.interactor = interactor;
        this.viewScheduler = viewScheduler;
        // Any non-negative value, 0 included, is taken as given; only a negative one, such as -1,
        // falls back to the day's recommended allowance.
        Single<Integer> startAllowance = calorieAllowance >= 0 ? Single.just(calorieAllowance) : interactor.getUserRecommendedAllowance();
        // Without a passed mode, the first weight goal emitted decides: custom calories give
        // MANUAL, otherwise AUTOMATIC; firstOrError fails if the goal stream completes without an
        // item.
        Single<CalorieAllowanceCalculationMode> startMode = calculationMode != null ? Single.just(calculationMode)
                : interactor.getActiveWeightGoal().firstOrError().map(goal -> goal.hasCustomCalories()
                ? CalorieAllowanceCalculationMode.MANUAL : CalorieAllowanceCalculationMode.AUTOMATIC);
        // zip emits only once all three sources have succeeded; the Object array keeps slider,
        // value and mode at indices 0, 1 and 2, the order the casts below rely on.
        subscriptions.add(Single.zip(interactor.getSliderData(), startAllowance, startMode,
                (RtSliderData slider, Integer value, CalorieAllowanceCalculationMode mode) -> new Object[]{slider, value, mode})
                .subscribeOn(Schedulers.io())
                .observeOn(viewScheduler)
                .subscribe(content -> {
                    RtSliderData slider = (RtSliderData) content[0];
                    allowance = (Integer) content[1];
                    this.calculationMode = (CalorieAllowanceCalculationMode) content[2];
                    view.showSlider(slider.getZones(), slider.getStepping());
                    view.showUserAllowance(allowance);
                    if (this.calculationMode == CalorieAllowanceCalculationMode.AUTOMATIC) {
                        view.setAutomaticMode();
                    } else {
                        view.setManualMode();
                    }
                }));
    }

    @Override
    public void onAllowanceChanged(int allowance) {
        this.allowance = allowance;
        // Moving the slider always makes the allowance custom, but setManualMode is sent only on
        // the switch from another mode or from null, not on every move.
        if (calculationMode != CalorieAllowanceCalculationMode.MANUAL) {
            calculationMode = CalorieAllowanceCalculationMode.MANUAL;
            view.setManualMode();
        }
    }

    @Override
    public void onCalculationModeChanged(boolean isAutomatic) {
        // The mode changes at once; in automatic mode the allowance follows only when
        // getUserAllowance delivers, so until then the previous value stays stored.
        calculationMode = isAutomatic ? CalorieAllowanceCalculationMode.AUTOMATIC : CalorieAllowanceCalculationMode.MANUAL;
        // Switching to manual keeps the current allowance and loads nothing.
        if (isAutomatic) {
            subscriptions.add(interactor.getUserAllowance()
                    .subscribeOn(Schedulers.io())
                    .observeOn(viewScheduler)
                    .subscribe(automatic -> {
                        allowance = automatic;
                        view.showUserAllowance(automatic);
                    }));
        }
    }

    @Override
    public void onCtaClicked() {
        // The view gets the stored pair before exit, so the opener receives it while this screen
        // is still open.
        view.returnAllowance(allowance, calculationMode);
        view.exit();
    }

    @Override
    public void destroy() {
        // Disposing cancels the start load and any pending automatic load, so none of their view
        // calls run after destroy.
        subscriptions.dispose();
    }
}
