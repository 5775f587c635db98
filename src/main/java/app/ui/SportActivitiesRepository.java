/*
 * Reads, saves and deletes sport activities for the current user through a sport session store,
 * and triggers a balance sync after each write. Reads map stored session rows to SportActivity
 * objects through SportSessionMapper. Writes are lazy Completables that run the store change and
 * then the sync, in that order, only when subscribed. The user id is read from UserPreferences
 * when getSportActivities is called, and for saves when the Completable runs. The static accessors
 * give the anonymous actions access to the private fields.
 */
package app.ui;

import com.dradatro.android.balance.features.sportactivities.data.SportActivity;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import org.threeten.bp.LocalDate;

import java.util.List;

public final class SportActivitiesRepository {
    private final SportSessionsStore sportSessionsStore;
    private final BalanceSync balanceSync;

    public SportActivitiesRepository(SportSessionsStore sportSessionsStore, BalanceSync balanceSync) {
        Intrinsics.checkParameterIsNotNull(sportSessionsStore, "sportSessionsStore");
        Intrinsics.checkParameterIsNotNull(balanceSync, "balanceSync");
        this.sportSessionsStore = sportSessionsStore;
        this.balanceSync = balanceSync;
    }

    public static final BalanceSync getBalanceSync(SportActivitiesRepository repository) {
        return repository.balanceSync;
    }

    public static final SportSessionsStore getSportSessionsStore(SportActivitiesRepository repository) {
        return repository.sportSessionsStore;
    }

    public final Observable<List<SportActivity>> getSportActivities(LocalDate date) {
        Intrinsics.checkParameterIsNotNull(date, "date");
        SportSessionsStore store = sportSessionsStore;
        Object userId = UserPreferences.getInstance().userId.get();
        Intrinsics.checkExpressionValueIsNotNull(userId, "User.get().id.get()");
        // The id preference is unboxed through Number, and each list the store emits is mapped as
        // a whole into a list of activities.
        Observable iq = store.getSportSessions(((Number) userId).longValue(), date).map((Function) SportSessionMapper.instance);
        Intrinsics.checkExpressionValueIsNotNull(iq, "sportSessionsStore.getSp\u2026.fromSportSession(it) } }");
        return iq;
    }

    public final Completable saveSportActivity(SportActivity sportActivity) {
        Intrinsics.checkParameterIsNotNull(sportActivity, "sportActivity");
        // Nothing runs until subscription. If the store write throws, andThen never starts the
        // sync and the error reaches the subscriber.
        Completable ii = Completable.fromAction((Action) new Action() {
            @Override
            public final void run() {
                LogFacade.debug("SportActivitiesRepository", "Save " + String.valueOf(sportActivity) + " ");
                SportSessionDb.SportSessionRow i;
                // The row's user id is overwritten with the id of the user current when the
                // Completable runs, whatever toSportSession set.
                SportSessionDb.SportSessionRow i1 = i = sportActivity.toSportSession();
                Object userId = UserPreferences.getInstance().userId.get();
                Intrinsics.checkExpressionValueIsNotNull(userId, "User.get().id.get()");
                i.userId = ((Number) userId).longValue();
                SportActivitiesRepository.getSportSessionsStore(SportActivitiesRepository.this).saveSportSession(i1);
            }
        }).andThen((CompletableSource) Completable.fromAction((Action) new Action() {
            @Override
            public final void run() {
                // Runs only after the store change has completed, so the sync starts after the row
                // is saved.
                BalanceSync.sync$default(SportActivitiesRepository.getBalanceSync(SportActivitiesRepository.this), false, 1, null);
            }
        }));
        Intrinsics.checkExpressionValueIsNotNull(ii, "Completable.fromAction {\u2026anceSync.syncSamples() })");
        return ii;
    }

    public final Completable deleteSportActivity(SportActivity sportActivity) {
        Intrinsics.checkParameterIsNotNull(sportActivity, "sportActivity");
        Completable ii = Completable.fromAction((Action) new Action() {
            @Override
            public final void run() {
                LogFacade.debug("SportActivitiesRepository", "Delete " + String.valueOf(sportActivity) + " ");
                // The row is looked up by the activity's id and then passed to delete. No user id
                // check is made here.
                SportSessionDb.SportSessionRow i = SportActivitiesRepository.getSportSessionsStore(SportActivitiesRepository.this).getSportSession(sportActivity.getId());
                SportActivitiesRepository.getSportSessionsStore(SportActivitiesRepository.this).deleteSportSession(i);
            }
        }).andThen((CompletableSource) Completable.fromAction((Action) new Action() {
            @Override
            public final void run() {
                // Same sync as after a save, started only once the deletion has completed.
                BalanceSync.sync$default(SportActivitiesRepository.getBalanceSync(SportActivitiesRepository.this), false, 1, null);
            }
        }));
        Intrinsics.checkExpressionValueIsNotNull(ii, "Completable.fromAction {\u2026anceSync.syncSamples() })");
        return ii;
    }
}
