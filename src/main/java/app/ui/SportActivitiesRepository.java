package app.ui;

import com.dradatro.android.balance.features.sportactivities.data.SportActivity;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import org.threeten.bp.LocalDate;

import java.util.List;

@Metadata(mv = {1, 1, 13}, d1 = "\u00006\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0010 \n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\u00002\u00020\u0001B\u0015\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\u0002\u0010\u0006J\u000e\u0010\u0007\u001a\u00020\b2\u0006\u0010\t\u001a\u00020\nJ\u001a\u0010\u000b\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\n0\r0\f2\u0006\u0010\u000e\u001a\u00020\u000fJ\u000e\u0010\u0010\u001a\u00020\b2\u0006\u0010\t\u001a\u00020\nR\u000e\u0010\u0004\u001a\u00020\u0005X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0002\u001a\u00020\u0003X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u0011", d2 = {"Lcom/dradatro/android/balance/data/repository/SportActivitiesRepository;",
        "", "sportSessionsStore", "Lcom/dradatro/android/balance/data/database/SportSessionsStore;", "balanceSync",
        "Lcom/dradatro/android/balance/sync/BalanceSync;",
        "(Lcom/dradatro/android/balance/data/database/SportSessionsStore;Lcom/dradatro/android/balance/sync/BalanceSync;)V",
        "deleteSportActivity", "Lio/reactivex/Completable;", "sportActivity",
        "Lcom/dradatro/android/balance/features/sportactivities/data/SportActivity;", "getSportActivities",
        "Lio/reactivex/Observable;", "", "date", "Lorg/threeten/bp/LocalDate;", "saveSportActivity",
        "app_productionRelease"})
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
        Observable iq = store.getSportSessions(((Number) userId).longValue(), date).map((Function) SportSessionMapper.instance);
        Intrinsics.checkExpressionValueIsNotNull(iq, "sportSessionsStore.getSp\u2026.fromSportSession(it) } }");
        return iq;
    }

    public final Completable saveSportActivity(SportActivity sportActivity) {
        Intrinsics.checkParameterIsNotNull(sportActivity, "sportActivity");
        Completable ii = Completable.fromAction((Action) new Action() {
            @Override
            public final void run() {
                LogFacade.debug("SportActivitiesRepository", "Save " + String.valueOf(sportActivity) + " ");
                SportSessionDb.SportSessionRow i;
                SportSessionDb.SportSessionRow i1 = i = sportActivity.toSportSession();
                Object userId = UserPreferences.getInstance().userId.get();
                Intrinsics.checkExpressionValueIsNotNull(userId, "User.get().id.get()");
                i.userId = ((Number) userId).longValue();
                SportActivitiesRepository.getSportSessionsStore(SportActivitiesRepository.this).saveSportSession(i1);
            }
        }).andThen((CompletableSource) Completable.fromAction((Action) new Action() {
            @Override
            public final void run() {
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
                SportSessionDb.SportSessionRow i = SportActivitiesRepository.getSportSessionsStore(SportActivitiesRepository.this).getSportSession(sportActivity.getId());
                SportActivitiesRepository.getSportSessionsStore(SportActivitiesRepository.this).deleteSportSession(i);
            }
        }).andThen((CompletableSource) Completable.fromAction((Action) new Action() {
            @Override
            public final void run() {
                BalanceSync.sync$default(SportActivitiesRepository.getBalanceSync(SportActivitiesRepository.this), false, 1, null);
            }
        }));
        Intrinsics.checkExpressionValueIsNotNull(ii, "Completable.fromAction {\u2026anceSync.syncSamples() })");
        return ii;
    }
}
