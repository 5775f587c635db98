/*
 * Hosts the bottom tab bar and the tab content, driven by two presenters.
 * BalanceNavigationPresenter drives the bar from the tab list that MealTabNavigation emits.
 * MainActivityPresenter receives tab selections and calls back into this view to show tabs, the
 * diary day, the dashboard, dialogs and soft input modes. The dashboard is started for a result,
 * and the date it returns goes back to the main presenter. Startup also restores a tab, hands any
 * push link to the deep link engine and lets the navigation queue continue.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.WindowManager;

import com.dradatro.android.balance.BalanceApplication;
import com.dradatro.android.balance.features.main.MainActivityContract;
import com.dradatro.android.navigation.NavigationContract;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import org.threeten.bp.LocalDate;

/**
 * The main screen: the bottom tabs (NavigationBottomBar with BalanceNavigationPresenter) of MealTab
 * items over the tab content. TRACK opens the dashboard for the first meal with nothing logged; the
 * presenter decides the dialogs. It hosts the purchases of the plan tab's paywall (BaseBillingActivity).
 */
public class MainActivity extends BaseBillingActivity implements MainActivityContract.View, SsoLifecycleHelper.SsoActivity, NavigationCallback {

    /**
     * Marks results that come from openDashboard; onActivityResult reacts only to this code.
     */
    private static final int REQUEST_CODE_DASHBOARD = 1053;

    /**
     * Single shared instance. createIntent stores the tab id under "navigationItem", which
     * onCreate reads as the tab to restore when there is no saved state.
     */
    public static final Companion Companion = new Companion();

    /** Intents that open the main screen on a tab (the premium welcome dialog's secondary action). */
    public static final class Companion {
        private Companion() {
        }

        public Intent createIntent(android.content.Context context, MealTab tab) {
            return new Intent(context, MainActivity.class).putExtra("navigationItem", tab.getId());
        }
    }

    /**
     * Filled by addEventListener. Each listener gets every new intent and touch, in the order it
     * was added.
     */
    private final List<SsoLifecycleHelper.ActivityEventListener> eventListeners = new ArrayList<>();
    private MainActivityPresenter presenter;
    private NavigationBottomBar tabBar;
    private BalanceNavigationPresenter navigationPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before findViewById can find the tab bar.
        setContentView(com.dradatro.android.balance.lite.R.layout.activity_main_tabs);
        tabBar = findViewById(com.dradatro.android.balance.lite.R.id.main_tab_bar);
        // Tab bar callbacks arrive in onNavigationItemSelected(String, int) and
        // onNavigationScrollToTopSelected.
        tabBar.setCallback(this);
        // Built from instances taken from BalanceApplication.get, with results delivered on the
        // main thread.
        presenter = new MainActivityPresenter(new MainActivityInteractor(BalanceApplication.get(NutritionRepository.class),
                BalanceApplication.get(UserRepository.class), BalanceApplication.get(BalanceSync.class)),
                AndroidSchedulers.mainThread(), BalanceApplication.get(DailySessionHelper.class));
        // Attached before the navigation presenter is built, so selections forwarded from it find
        // this presenter with its view.
        presenter.onViewAttached(this);
        navigationPresenter = new BalanceNavigationPresenter(new MealTabNavigation()) {
            @Override
            public boolean onNavigationItemSelected(int navigationPosition) {
                // TRACK is no tab to switch to (refused below): the main presenter opens the dashboard
                if (navigationPosition == MealTab.TRACK.getPosition()) {
                    presenter.onNavigationItemSelected(MealTab.TRACK);
                }
                // Every position, TRACK included, still goes through the base presenter, and its
                // return value is passed on unchanged.
                return super.onNavigationItemSelected(navigationPosition);
            }
        };
        // Saved state wins over the intent. A fresh start with no "navigationItem" extra passes
        // null.
        navigationPresenter.setRestoreTab(savedInstanceState != null ? savedInstanceState.getString("tabIdToRestore")
                : getIntent().getStringExtra("navigationItem"));
        // The restore tab is set first so it is in place when the presenter attaches to the bar.
        navigationPresenter.onViewAttached(tabBar);
        // a push's open_url goes to the deep link engine, as the content screens' links do
        android.net.Uri pushLink = DeepLinkUtil.hasPushExtra(getIntent()) ? DeepLinkUtil.getPushDeepLink(getIntent()) : null;
        // pushLink is null when the intent has no push extra, and then nothing is dispatched.
        if (pushLink != null) {
            DeepLinkConfig deepLinkConfig = DeepLinkConfigHelper.getDeepLinkConfig2(this);
            // The config supplies the hosts, routes and handler the engine matches the link
            // against.
            DeepLinkEngine.getInstance().dispatch(pushLink, deepLinkConfig.getHosts(), getPackageName(), deepLinkConfig.getRoutes(this), deepLinkConfig.findHandler(this));
        }
        // a deep link's steps (BalanceDeepLinkConfig opens this screen first) go on from here
        NavigationQueue.getInstance().proceed(this);
    }

    /** The bottom tabs: MealTab's items in their order, the diary first. */
    private static final class MealTabNavigation implements NavigationContract.NavigationProvider {
        @Override
        public Observable<NavigationConfig> navigation() {
            // Items follow the declaration order of MealTab.values().
            List<NavigationItem> items = new ArrayList<>();
            for (MealTab tab : MealTab.values()) {
                items.add(tab.toNavigationItem());
            }
            // Just emits this one config and completes. MealTab.getDefault() is the tab selected
            // first, and titles are always shown.
            return Observable.just(new NavigationConfig.Builder(MealTab.getDefault().toNavigationItem(), items)
                    .setTitleState(NavigationConfig.TitleState.ALWAYS_SHOW).build());
        }
    }

    @Override
    public void onNavigationItemSelected(String item, int id) {
        // The bar reports a tab by its string id, which MealTab.fromId turns back into a MealTab.
        presenter.onNavigationItemSelected(MealTab.fromId(item));
    }

    @Override
    public void onNavigationScrollToTopSelected() {
        presenter.onNavigationScrollToTopSelected();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // the main screen's name, on which AdjustTracker opens the app's sessions
        TrackingProvider.getTrackingReporter().trackScreen(this, "main");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The navigation presenter writes its state into the bundle, which comes back to onCreate
        // after the activity is recreated.
        navigationPresenter.onSaveInstanceState(outState);
    }

    @Override
    public void onBackPressed() {
        // If the navigation presenter handles back (returns true), the activity stays open;
        // otherwise the default handling runs.
        if (!navigationPresenter.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Both presenters are detached and then destroyed before super.onDestroy, the navigation
        // presenter first.
        navigationPresenter.onViewDetached();
        navigationPresenter.destroy();
        presenter.onViewDetached();
        presenter.destroy();
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Passed on after super so the listeners can read the new intent.
        for (SsoLifecycleHelper.ActivityEventListener listener : eventListeners) {
            listener.onNewIntent(this, intent);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Listeners see every touch first. Normal dispatch follows whatever they do.
        for (SsoLifecycleHelper.ActivityEventListener listener : eventListeners) {
            listener.onTouch(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results, results without data and other request codes stop here, after super
        // has seen them. Example: OK with data gives the date read from it to onDashboardClosed.
        if (requestCode == REQUEST_CODE_DASHBOARD && resultCode == RESULT_OK && data != null) {
            presenter.onDashboardClosed(NutritionIntentExtrasKt.getDate(data));
        }
    }

    @Override
    public Integer getContainerId() {
        // The container that each tab fragment replaces in showTab.
        return com.dradatro.android.balance.lite.R.id.main_tab_content;
    }

    @Override
    public void addEventListener(SsoLifecycleHelper.ActivityEventListener listener) {
        eventListeners.add(listener);
    }

    @Override
    public void showDiaryForDay(LocalDate today) {
        showTab(MealTab.DIARY);
        // showTab commits synchronously, so a diary fragment it just added is found here. If the
        // tag holds something other than a DiaryPagerFragment, the day is not passed on.
        android.support.v4.app.Fragment diary = getSupportFragmentManager().findFragmentByTag(MealTab.DIARY.getId());
        if (diary instanceof DiaryPagerFragment) {
            ((DiaryPagerFragment) diary).showDay(today);
        }
    }

    /** The diary tab reports the day it shows. */
    public void onDiaryDayShown(LocalDate day) {
        // Called by the diary tab; the day goes straight to the presenter.
        presenter.onDiaryDayShown(day);
    }

    @Override
    public void showApiDeprecatedDialog() {
        // The OK button has no listener, so tapping it only dismisses the dialog.
        new android.support.v7.app.AlertDialog.Builder(this)
                .setMessage(com.dradatro.android.balance.lite.R.string.api_deprecated_message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    @Override
    public void showPremiumWelcomeDialog() {
        PremiumUtils.showPremiumWelcomeDialog$default(PremiumUtils.INSTANCE, this, null, 2, null);
    }

    @Override
    public void openDashboard(MealType mealType, LocalDate day) {
        Intent intent = new Intent(this, DashboardActivity.class);
        // The date and meal type extras are added only when non-null, so the dashboard can apply
        // its own handling for absent values.
        if (day != null) {
            NutritionIntentExtrasKt.putDate(intent, day);
        }
        if (mealType != null) {
            NutritionIntentExtrasKt.putMealType(intent, mealType);
        }
        // The result comes back to onActivityResult under REQUEST_CODE_DASHBOARD.
        startActivityForResult(intent, REQUEST_CODE_DASHBOARD);
    }

    @Override
    public void setSoftInputModeToResize() {
        // The presenter picks this mode: the window resizes to make room for the keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public void setSoftInputModeToPan() {
        // Here the window pans instead of resizing.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    public void navigateToTab(MealTab mealTab) {
        // Goes through the anonymous navigation presenter as if the tab were tapped, so for TRACK
        // the main presenter is told too.
        navigationPresenter.onNavigationItemSelected(mealTab.getPosition());
    }

    @Override
    public void showTab(MealTab tab) {
        // the diary tab's content
        if (tab == MealTab.DIARY && getSupportFragmentManager().findFragmentByTag(tab.getId()) == null) {
            // A tab's fragment is created only when none with its tag exists. replace removes the
            // fragment of the tab shown before, so returning to a tab creates its fragment anew,
            // while asking for the tab already shown changes nothing. commitNow applies the change
            // before returning. A tab without a case here, such as TRACK, shows nothing new.
            getSupportFragmentManager().beginTransaction()
                    .replace(getContainerId(), new DiaryPagerFragment(), tab.getId()).commitNow();
        }
        // the news feed tab's content: the React news feed
        if (tab == MealTab.NEWS_FEED && getSupportFragmentManager().findFragmentByTag(tab.getId()) == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(getContainerId(), NewsFeedFragment.Companion.newInstance(), tab.getId()).commitNow();
        }
        // the profile tab's content: the profile card and the settings entry
        if (tab == MealTab.PROFILE && getSupportFragmentManager().findFragmentByTag(tab.getId()) == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(getContainerId(), new ProfileFragment(), tab.getId()).commitNow();
        }
        // the plan tab's content: the active plan or the plan paywall
        if (tab == MealTab.PLAN && getSupportFragmentManager().findFragmentByTag(tab.getId()) == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(getContainerId(), PlanFragment.newInstance(), tab.getId()).commitNow();
        }
    }
}
