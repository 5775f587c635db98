/*
 * Coordinates the main screen's tabs, the diary date and the startup dialogs between the view and
 * the interactor. The constructor subscribes to the sync state and user profile streams and
 * connects the daily session helper. destroy() clears every subscription and disconnects the
 * helper, so it must run when the screen goes away. The current tab and the shown diary date are
 * shared state: the track tab reads them to choose the day whose first unlogged meal opens the
 * dashboard. Stream results are observed on the view scheduler before they touch the view.
 */
package app.ui;

import at.dradatro.server.comm.resources.data.user.MeResponse;

import com.dradatro.android.balance.features.main.MainActivityContract;

import org.threeten.bp.LocalDate;

import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.rxkotlin.SubscribersKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MainActivityPresenter extends MainActivityContract.MainViewBase {
    public static final Companion Companion = new Companion();
    private static final String TAG = "MainActivityPresenter";
    private final DailySessionHelper dailySessionHelper;
    private final MainActivityContract.Interactor interactor;
    /**
     * The last tab actually shown; selecting track never changes it, because track opens the
     * dashboard instead of a tab.
     */
    private MealTab currentNavItem;
    /**
     * The day the diary shows; it starts at today and is reused when track is picked while the
     * diary is current.
     */
    private LocalDate shownDateInDiary;
    private final CompositeDisposable subscriptions;
    private final Scheduler viewScheduler;

    public static final class Companion {
        private Companion() {
        }
    }

    public MainActivityPresenter(MainActivityContract.Interactor interactor, Scheduler viewScheduler, DailySessionHelper dailySessionHelper) {
        this.interactor = interactor;
        this.viewScheduler = viewScheduler;
        this.dailySessionHelper = dailySessionHelper;
        this.subscriptions = new CompositeDisposable();
        this.shownDateInDiary = LocalDate.now();
        this.currentNavItem = MealTab.getDefault();
        // The premium check runs here for the current state and again on each user profile
        // emission below.
        handleApiDeprecatedDialog();
        handlePremiumWelcomeDialog();
        this.subscriptions.add(interactor.getUsersMeObservable().observeOn(viewScheduler).subscribe(new Consumer<MeResponse>() {
            @Override
            public void accept(MeResponse response) {
                handlePremiumWelcomeDialog();
            }
        }));
        this.dailySessionHelper.connect();
    }

    @Override
    public void destroy() {
        // clear() disposes every subscription but leaves the composite usable.
        this.subscriptions.clear();
        this.dailySessionHelper.disconnect();
    }

    public void onDashboardClosed(LocalDate date) {
        this.shownDateInDiary = date;
    }

    public void onDiaryDayShown(LocalDate date) {
        // Switch to the diary tab first so the requested day appears where the user can see it.
        if (this.currentNavItem != MealTab.DIARY) {
            this.view.navigateToTab(MealTab.DIARY);
        }
        this.shownDateInDiary = date;
        this.view.showDiaryForDay(date);
    }

    public void onNavigationItemSelected(MealTab navItem) {
        LogFacade.debug(TAG, "onNavigationItemSelected: " + navItem);
        // Track keeps the previous tab as current, which is what lets the date choice below know
        // whether the diary was showing.
        if (MealTab.TRACK != navItem) {
            this.currentNavItem = navItem;
            this.view.showTab(navItem);
        } else {
            // From the diary, use the day being viewed; from any other tab, use today. Viewing
            // last Monday in the diary opens the dashboard for last Monday.
            LocalDate date = currentNavItem == MealTab.DIARY ? this.shownDateInDiary : LocalDate.now();
            // On success the dashboard opens on the first meal type with no consumptions that day
            // and the open is tracked as coming from the tab bar; errors are only logged.
            Disposable subscribe = SubscribersKt.subscribeBy(this.interactor.getFirstMealTypeWithoutConsumptions(date).observeOn(this.viewScheduler), MealTypeErrorLogger.INSTANCE, new Function1<MealType, Unit>() {
                @Override
                public Unit invoke(MealType mealType) {
                    interactor.trackDashboardOpened(new DashboardOpenEventData(mealType, date, DashboardOpenEventData.Source.TAB_BAR));
                    view.openDashboard(mealType, date);
                    return Unit.INSTANCE;
                }
            });
            this.subscriptions.add(subscribe);
        }
        // The news feed resizes the window for the keyboard; every other selection, including
        // track, pans.
        if (MealTab.NEWS_FEED == navItem) {
            this.view.setSoftInputModeToResize();
        } else {
            this.view.setSoftInputModeToPan();
        }
    }

    public void onNavigationScrollToTopSelected() {
        // Reselecting the diary jumps back to today; on other tabs the request does nothing here.
        if (MealTab.DIARY == this.currentNavItem) {
            this.shownDateInDiary = LocalDate.now();
            this.view.showDiaryForDay(this.shownDateInDiary);
        }
    }

    private final void handleApiDeprecatedDialog() {
        // Only completed syncs whose response flags the API as deprecated pass, and then the time
        // gate below.
        Disposable subscriptionForConfigurationDataBanner = SubscribersKt.subscribeBy(this.interactor.getSyncStateObservable().filter(SyncCompletedFilter.INSTANCE).filter(new Predicate<BalanceSync.SyncState>() {
            @Override
            public boolean test(BalanceSync.SyncState it) {
                // show the dialog at most once every 12 hours
                return 43200000L + interactor.getLastTimePleaseUpdateYourAppDialogWasShown() < System.currentTimeMillis();
            }
        }).observeOn(this.viewScheduler), SyncStateErrorLogger.INSTANCE, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // nothing to do on completion
                return Unit.INSTANCE;
            }
        }, new Function1<BalanceSync.SyncState, Unit>() {
            @Override
            public Unit invoke(BalanceSync.SyncState syncState) {
                // Storing the time before showing the dialog makes syncs within the next 12 hours
                // fail the gate.
                interactor.setLastTimePleaseUpdateYourAppDialogWasShown(System.currentTimeMillis());
                view.showApiDeprecatedDialog();
                return Unit.INSTANCE;
            }
        });
        this.subscriptions.add(subscriptionForConfigurationDataBanner);
    }

    private final void handlePremiumWelcomeDialog() {
        // Shown once to a premium user.
        if (this.interactor.shouldShowPremiumWelcomeDialog()) {
            this.view.showPremiumWelcomeDialog();
            this.interactor.setPremiumDialogShown();
        }
    }
}
