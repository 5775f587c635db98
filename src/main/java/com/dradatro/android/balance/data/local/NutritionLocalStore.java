/*
 * Implements LocalStore on top of FoodContentProviderManager, DailySessionProvider and
 * SampleManager, and subscribes every write on the RxJava io scheduler. Reads pass through the
 * managers' Observables, and the meal-type variant filters each emitted list. Saving consumptions
 * first updates daily sessions through the DailySessionHelper, and deleting them first removes
 * their sample ids from that helper's session cache, so the cache is adjusted before the rows
 * change. The void writers subscribe at once and drop the result, so their callers cannot learn
 * when or whether the work finished.
 */
package com.dradatro.android.balance.data.local;

import android.content.Context;

import com.dradatro.android.balance.data.local.food.FoodContentProviderManager;
import com.dradatro.android.contentProvider.sample.tables.ConsumptionSample;
import com.dradatro.android.network.nutrition.domain.FoodDetail;

import java.util.List;
import java.util.Locale;

import o.Action1;
import o.ActionSubscriber;
import o.Actions;
import o.BlockingObservable;
import rx.Completable;
import o.CompletableSubscribeOn;
import o.CreateOnSubscribe;
import app.ui.DailySessionHelper;
import com.dradatro.android.balance.data.local.DailySessionProvider;
import app.ui.DailySessions;
import o.ErrorActions;
import o.FilterOnSubscribe;
import o.LiftOnSubscribe;
import org.threeten.bp.LocalDate;
import app.ui.LogFacade;
import o.MapOnSubscribe;
import o.Mapper;
import app.ui.MealType;
import rx.Observable;
import com.dradatro.android.contentProvider.sample.SampleManager;
import o.ScalarFlatMapOnSubscribe;
import o.ScalarObservable;
import o.Scheduler;
import o.SingleOperator;
import o.SubscribeOnOperator;
import o.TakeLastOneOperator;
import o.ToListOperator;

import rx.schedulers.Schedulers;

public class NutritionLocalStore implements LocalStore {
    private static final String TAG = "NutritionLocalStore";
    private Context context;
    /**
     * Created once per store; its session cache is state shared by the save and delete paths.
     */
    private DailySessionHelper dailySessionHelper;

    public NutritionLocalStore(Context context) {
        this.context = context;
        dailySessionHelper = new DailySessionHelper(context);
    }

    @Override
    public Observable<List<ConsumptionSample.Row>> getConsumptions(long userId, LocalDate day){
        return FoodContentProviderManager.getInstance(context).getConsumptions(userId, day)
                .doOnNext(consumptions -> {
                    String msg = "getConsumptions for " + day + "; found " + consumptions.size() + " consumptions.";
                    LogFacade.debug(TAG, msg);
                });
    }

    @Override
    public Observable<DailySessions.Session> getDailySession(long userId, LocalDate atDay){
        return DailySessionProvider.getInstance(context).observeDailySession(userId, atDay);
    }

    @Override
    public void saveDailySession(DailySessions.Session session){
        // The upsert sits inside fromCallable, so nothing reaches storage until the subscription
        // at the end of this method.
        Observable observable = Observable.fromCallable(() -> {
            DailySessionProvider db = DailySessionProvider.getInstance(context);
            // A null id marks a new session: it is inserted and the generated id is written back
            // into the caller's session object, so a later save of that object updates it instead
            // of inserting it again.
            boolean exists = session.id != null;
            if (exists) {
                SampleManager.getInstance(db.context).updateDailySession(session);
            } else {
                session.id = SampleManager.getInstance(db.context).insertDailySession(session);
            }
            return session;
        });
        // subscribe on the io scheduler without handling the result
        Scheduler scheduler = Schedulers.io();
        // A ScalarObservable is moved to io with scheduleOn; any other source is wrapped in
        // SubscribeOnOperator, whose requestOn flag is false only for sources built through
        // CreateOnSubscribe.
        boolean requestOn = !(observable.onSubscribe instanceof CreateOnSubscribe);
        Observable scheduled = observable instanceof ScalarObservable
                ? ((ScalarObservable) observable).scheduleOn(scheduler)
                : Observable.create(new SubscribeOnOperator(observable, scheduler, requestOn));
        // The emitted value and completion are ignored; only the error path gets a handler,
        // ErrorActions.NOT_IMPLEMENTED.
        Actions.EmptyAction onNext = Actions.empty();
        Action1 onError = ErrorActions.NOT_IMPLEMENTED;
        Actions.EmptyAction onCompleted = Actions.empty();
        Observable.subscribe(new ActionSubscriber(onNext, onError, onCompleted), scheduled);
    }

    @Override
    public Observable<List<ConsumptionSample.Row>> getConsumptions(long userId, LocalDate day, MealType mealType) {
        Observable<List<ConsumptionSample.Row>> consumptions = getConsumptions(userId, day);
        // Turns one emitted day's list into an Observable of a single list that holds only the
        // rows of the requested meal type.
        Mapper<List<ConsumptionSample.Row>, Observable<List<ConsumptionSample.Row>>> byMealType = consumptionList -> {
            Observable rows = Observable.from(consumptionList);
            Mapper<ConsumptionSample.Row, Boolean> ofMealType = consumption ->
                    consumption.mealType.equalsIgnoreCase(mealType.name().toLowerCase(Locale.US));
            Observable filtered = Observable.create(new FilterOnSubscribe(rows, ofMealType));
            ToListOperator toList = ToListOperator.Holder.INSTANCE;
            return Observable.create(new LiftOnSubscribe(filtered.onSubscribe, toList));
        };
        // A scalar source goes through ScalarFlatMapOnSubscribe; any other source is mapped to
        // inner Observables and merged, which gives one filtered list per source list.
        if (consumptions.getClass() == ScalarObservable.class) {
            ScalarObservable<List<ConsumptionSample.Row>> scalar = (ScalarObservable) consumptions;
            return Observable.create(new ScalarFlatMapOnSubscribe(scalar, byMealType));
        }
        return Observable.merge(Observable.create(new MapOnSubscribe(consumptions, byMealType)));
    }

    @Override
    public Completable saveConsumptionsAsync(long userId, List<ConsumptionSample.Row> consumptions) {
        // Null or empty input completes at once without touching storage.
        if (consumptions != null && !consumptions.isEmpty()) {
            Completable saveCompletable = Completable.create(() -> {
                // Sessions are updated before the rows are saved, inside the same unit of work.
                dailySessionHelper.updateSessions(userId, consumptions);
                SampleManager.getInstance(context).saveConsumptions(consumptions);
            });
            Scheduler scheduler = Schedulers.io();
            Completable.requireNonNull(scheduler);
            // The work is subscribed on the io scheduler, and nothing runs until the returned
            // Completable is subscribed.
            return Completable.merge(
                    Completable.fromOnSubscribe(new CompletableSubscribeOn(saveCompletable, scheduler))
            );
        } else {
            return Completable.complete();
        }
    }

    @Override
    public void saveConsumptions(long userId, List<ConsumptionSample.Row> consumptions) {
        // Subscribes at once and returns before the io work ends; the caller gets no completion or
        // error back.
        saveConsumptionsAsync(userId, consumptions).subscribe();
    }

    @Override
    public Completable deleteConsumptionsAsync(List<ConsumptionSample.Row> consumptions) {
        if (consumptions != null && !consumptions.isEmpty()) {
            Completable sessionCacheCompletable = Completable.create(() -> {
                // Maps each row to its sampleId and collects the ids into one list; for example,
                // rows with sample ids "a" and "b" give ["a", "b"].
                Observable rows = Observable.from(consumptions);
                Mapper<ConsumptionSample.Row, String> toSampleId = consumption -> consumption.sampleId;
                Observable sampleIdObservable = Observable.create(new MapOnSubscribe(rows, toSampleId));
                ToListOperator toList = ToListOperator.Holder.INSTANCE;
                // collect the sample ids of all consumptions into one list and wait for it
                BlockingObservable blocking = BlockingObservable.from(
                        Observable.create(new LiftOnSubscribe(sampleIdObservable.onSubscribe, toList)));
                Observable listObservable = blocking.observable;
                TakeLastOneOperator takeLastOne = new TakeLastOneOperator<>();
                Observable lastObservable = Observable.create(new LiftOnSubscribe(listObservable.onSubscribe, takeLastOne));
                SingleOperator single = SingleOperator.Holder.INSTANCE;
                // Blocks this io worker until the id list is ready, taking the last emitted list
                // and requiring exactly one.
                List sampleIds = (List) blocking.blockForSingle(
                        Observable.create(new LiftOnSubscribe(lastObservable.onSubscribe, single)));
                if (!sampleIds.isEmpty()) {
                    // Cache entries are removed before the stored rows are deleted.
                    dailySessionHelper.sessionCache.removeSessions(sampleIds);
                }
                SampleManager.getInstance(context).deleteConsumptions(consumptions);
            });
            Scheduler scheduler = Schedulers.io();
            Completable.requireNonNull(scheduler);
            return Completable.merge(
                    Completable.fromOnSubscribe(new CompletableSubscribeOn(sessionCacheCompletable, scheduler))
            );
        } else {
            return Completable.complete();
        }
    }

    @Override
    public void deleteConsumptions(List<ConsumptionSample.Row> consumptions) {
        // Subscribes at once and returns before the io work ends, as saveConsumptions does.
        deleteConsumptionsAsync(consumptions).subscribe();
    }

    @Override
    public void saveFoodDetail(FoodDetail foodDetail) {
        // foodDetail must not be null: its name and id are read on the caller's thread before
        // anything is scheduled.
        String msg = "Saving '" + foodDetail.getName() + "' with id '" + foodDetail.getId() + "'";
        LogFacade.debug(TAG, msg);

        // The insert's result is discarded; scheduling and handlers follow the same steps as
        // saveDailySession.
        Observable observable = Observable.fromCallable(() -> FoodContentProviderManager.getInstance(context).insertFoodDetail(foodDetail));
        // subscribe on the io scheduler without handling the result
        Scheduler scheduler = Schedulers.io();
        boolean requestOn = !(observable.onSubscribe instanceof CreateOnSubscribe);
        Observable scheduled = observable instanceof ScalarObservable
                ? ((ScalarObservable) observable).scheduleOn(scheduler)
                : Observable.create(new SubscribeOnOperator(observable, scheduler, requestOn));
        Actions.EmptyAction onNext = Actions.empty();
        Action1 onError = ErrorActions.NOT_IMPLEMENTED;
        Actions.EmptyAction onCompleted = Actions.empty();
        Observable.subscribe(new ActionSubscriber(onNext, onError, onCompleted), scheduled);
    }

    @Override
    public Observable<FoodDetail> getFood(String servingId, String source, String locale) {
        // Looks the food up by serving id only.
        return FoodContentProviderManager.getInstance(context).getFoodByServingId(servingId);
    }

    @Override
    public Observable<Long> getOldestConsumptionTrackedAtTime(long userId) {
        // Passes the request to FoodContentProviderManager's first-consumption query and returns
        // its Observable as is.
        return FoodContentProviderManager.getInstance(context).getFirstConsumptionTrackedAtTime(userId);
    }

    @Override
    public void clearFoodCache() {
        // Clears the cache on the io scheduler with the same subscribe-and-forget steps as
        // saveFoodDetail, so the caller is not told when it finishes.
        Observable observable = Observable.fromCallable(() -> FoodContentProviderManager.getInstance(context).clearFoodCache());
        // subscribe on the io scheduler without handling the result
        Scheduler scheduler = Schedulers.io();
        boolean requestOn = !(observable.onSubscribe instanceof CreateOnSubscribe);
        Observable scheduled = observable instanceof ScalarObservable
                ? ((ScalarObservable) observable).scheduleOn(scheduler)
                : Observable.create(new SubscribeOnOperator(observable, scheduler, requestOn));
        Actions.EmptyAction onNext = Actions.empty();
        Action1 onError = ErrorActions.NOT_IMPLEMENTED;
        Actions.EmptyAction onCompleted = Actions.empty();
        Observable.subscribe(new ActionSubscriber(onNext, onError, onCompleted), scheduled);
    }
}
