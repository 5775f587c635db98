/*
 * Loads and presents one meal of one day and handles the actions on it. The constructor starts the
 * load, which pairs the meal's consumption rows with the value from getRda, works on io threads
 * and hands each pair to OnMealLoaded on the view scheduler. That callback keeps a copy of the
 * rows and shows a MealItem wired back to this presenter. Deleting uses that copy, row clicks open
 * either calorie editing or food detail, and destroy stops the load.
 */
package app.ui;

import com.dradatro.android.balance.features.meal.MealContract;
import com.dradatro.android.contentProvider.sample.tables.ConsumptionSample;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.rxkotlin.DisposableKt;
import io.reactivex.rxkotlin.Observables;
import io.reactivex.rxkotlin.SubscribersKt;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.threeten.bp.LocalDate;

public final class MealPresenter extends MealContract.Presenter implements ConsumptionItem.Callback {
    /**
     * Copy of the last loaded rows, kept for deleting the meal.
     */
    private final List<ConsumptionSample.Row> consumptions = new ArrayList<>();
    private LocalDate date;
    private final MealContract.Interactor interactor;
    private MealType mealType;
    /**
     * Holds at most the one live load subscription; loadMeal clears it first and destroy clears it
     * at the end.
     */
    private final CompositeDisposable subscriptions = new CompositeDisposable();
    private final Scheduler viewScheduler;

    static final class OnMealLoaded extends Lambda implements Function1 {
        final LocalDate date;
        final MealType mealType;
        final MealPresenter presenter;

        OnMealLoaded(MealPresenter presenter, MealType mealType, LocalDate date) {
            super(1);
            this.presenter = presenter;
            this.mealType = mealType;
            this.date = date;
        }

        @Override
        public Object invoke(Object obj) {
            onMealLoaded((Pair) obj);
            return Unit.INSTANCE;
        }

        public final void onMealLoaded(Pair<? extends List<? extends ConsumptionSample.Row>, Float> pair) {
            List consumptions = (List) pair.getFirst();
            float allowance = ((Number) pair.getSecond()).floatValue();
            // Rows are replaced before the view is shown, so a later delete acts on exactly the
            // rows on screen; after a load error this list becomes empty.
            this.presenter.consumptions.clear();
            this.presenter.consumptions.addAll(consumptions);
            this.presenter.view.showMeal(new MealItem(this.mealType, this.date, allowance, consumptions, this.presenter));
        }
    }

    public MealPresenter(MealType mealType, LocalDate date, MealContract.Interactor interactor, Scheduler viewScheduler) {
        this.mealType = mealType;
        this.date = date;
        this.interactor = interactor;
        this.viewScheduler = viewScheduler;
        loadMeal(this.mealType, this.date);
    }

    private final void loadMeal(MealType mealType, LocalDate date) {
        CompositeDisposable compositeDisposable = this.subscriptions;
        // clear disposes any earlier load but leaves the composite usable, so the new subscription
        // can still be added.
        compositeDisposable.clear();
        CompositeDisposable disposables = compositeDisposable;
        // combineLatest emits once both sources have emitted, then again whenever either one
        // emits, so the meal is redrawn with the latest rows and the latest allowance.
        Observable combineLatest = Observables.INSTANCE.combineLatest(this.interactor.getMealConsumptions(mealType, date), this.interactor.getRda(date));
        // An error from either source becomes one empty meal with zero allowance and ends the
        // stream, so the logger passed to subscribeBy never sees source errors.
        Observable onErrorReturn = combineLatest.onErrorReturn(MealLoadErrorFallback.INSTANCE);
        Observable subscribeOn = onErrorReturn.subscribeOn(Schedulers.io());
        // Work runs on io threads, while OnMealLoaded runs on the view scheduler because it
        // touches the view and the shared row list.
        Observable observeOn = subscribeOn.observeOn(this.viewScheduler);
        Function1 onLoaded = new OnMealLoaded(this, mealType, date);
        // Nothing to do on completion
        Function0<Unit> onComplete = () -> Unit.INSTANCE;
        Disposable d = SubscribersKt.subscribeBy(observeOn, new MealLoadErrorLogger(mealType), onComplete, onLoaded);
        DisposableKt.plusAssign(disposables, d);
    }

    public void onAddFoodRequested() {
        this.interactor.trackPerformanceEvent(new DashboardOpenEventData(this.mealType, this.date, DashboardOpenEventData.Source.MEAL));
        MealContract.View.DefaultImpls.openAddFood$default(view, this.mealType, this.date, false, 4, null);
    }

    public void onDeleteMealRequested() {
        // Deletes the rows from the last delivered load without querying again; before any load
        // arrives the list is empty.
        this.interactor.deleteConsumptions(this.consumptions);
    }

    public void onCopyMealRequested() {
        MealContract.Interactor interactor = this.interactor;
        MealType mealType = this.mealType;
        LocalDate now = LocalDate.now();
        // The copy is tracked before the dashboard opens to copy the meal to today.
        interactor.trackCopyMealFromEvent(mealType, DateExtensionsKt.minus(now, this.date));
        view.openDashboard(this.mealType, this.date, true);
    }

    @Override
    public void destroy() {
        // Disposing the load here stops further pairs from reaching the view after destroy.
        this.subscriptions.clear();
    }

    @Override
    public void onItemClicked(Object payload) {
        if (payload instanceof ConsumptionSample.Row) {
            // Rows without a serving open calorie editing instead of food detail, because food
            // detail is tracked by serving id.
            if (((ConsumptionSample.Row) payload).isServingMissing()) {
                this.interactor.trackPerformanceEvent(new CalorieConsumptionOpenEventData(CalorieConsumptionOpenEventData.Source.MEAL));
                view.openCalorieConsumptionEdit((ConsumptionSample.Row) payload);
                return;
            }
            MealContract.Interactor interactor = this.interactor;
            FoodDetailOpenEventData.Source source = FoodDetailOpenEventData.Source.MEAL;
            String servingId = ((ConsumptionSample.Row) payload).getServingId();
            // A row not marked as missing its serving but with a null serving id throws here,
            // before anything is tracked or opened.
            if (servingId == null) {
                throw new NullPointerException();
            }
            interactor.trackPerformanceEvent(new FoodDetailOpenEventData(source, servingId));
            view.openFoodDetail((ConsumptionSample.Row) payload);
        }
    }

    @Override
    public void onItemActionClicked(Object payload, ActionButtonType action) {
    }
}
