/*
 * Tests the React Native content of the main screen. It covers the bundle update that downloads,
 * checks, unzips and loads the bundle, and a failed download that leaves React's local storage
 * untouched. It also covers the news feed tab and its native modules. setUp logs in a user whom
 * the backend grants the news feed ability, gives them a goal, and registers a local broadcast
 * receiver that collects every update state into states. Tests reach the main screen through
 * started. newsFeedShown then runs the bundle update and shows the news feed tab.
 */
package app.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.DatabaseUtils;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import com.dradatro.android.appstart.AppStart;
import com.dradatro.android.appstart.AppStartApplication;
import com.dradatro.android.appstart.StartActivity;
import com.dradatro.android.balance.BalanceApplication;
import com.dradatro.android.common.logincomponent.action.AppStartActionService;
import androidx.work.impl.WorkManagerInitializer;

import com.dradatro.android.content.react.modules.NavigationModule;
import com.dradatro.android.content.react.modules.NewsFeedModule;
import com.dradatro.android.content.rna.updateService.RnaUpdateService;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.storage.ReactDatabaseSupplier;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.disposables.Disposable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import stubs.server.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartApplication.class)
public class ReactContentTest {
    private Application app;
    /**
     * Synchronized because the update work runs on its own thread while the test thread polls this
     * list. States are appended in broadcast order, so index 0 is the first state.
     */
    private final List<RnaUpdateService.State> states = Collections.synchronizedList(new ArrayList<RnaUpdateService.State>());

    private ActivityController<MainActivity> mainController;
    /**
     * The backend id of the logged-in user, kept so tests can change that user's abilities.
     */
    private long user;

    /** The main screen closes, so its React root view leaves the React instance. */
    @After
    public void tearDown() {
        // Null when a test never opened the main screen.
        if (mainController != null) {
            mainController.pause().stop().destroy();
        }
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // the provider the platform creates before the app starts
        Robolectric.setupContentProvider(WorkManagerInitializer.class);
        // Records each state RnaUpdateService broadcasts, read from the intent's serializable
        // extra.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                states.add((RnaUpdateService.State) intent.getSerializableExtra(RnaUpdateService.keyRnaUpdateServiceState));
            }
        }, new IntentFilter(RnaUpdateService.onRnaUpdateServiceStateChange));
        // a logged-in user whom the backend allows the news feed
        user = BackendStandIn.store().addFriend(1L, "Nora", "accepted", true, 0L).receiverId;
        BackendStandIn.store().users.get(user).abilities.add("canSeeNewsFeed");
        BackendStandIn.store().tokens.put("token-nf", user);
        UserPreferences.getInstance().userId.set(user);
        UserPreferences.getInstance().loginType.set(1);
        DeviceAccountHandler.getInstance(RuntimeEnvironment.getApplication()).addDeviceAccount("token-nf");
        // who has a goal: the start opens the main screen
        BalanceApplication.get(WeightGoalRepository.class).save(NutritionWeightGoalContract.Row.MAPPER.create(user,
                GoalType.LOSE_WEIGHT, 80f, 70f, -500, System.currentTimeMillis() - 86_400_000L, "goal-nf", null));
    }

    /** The update the app's start makes, run until the bundle is loaded (the work runs on its own thread). */
    private void updateBundle() throws InterruptedException {
        UpdateHelper.updateIfEnabled(app, null, null);
        // (an update that has not started within a second does not run)
        for (int i = 0; i < 3000 && (i < 100 || !states.isEmpty()) && !states.contains(RnaUpdateService.State.Updated) && !states.stream().anyMatch(RnaUpdateService.State::isErrorState); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void bundleUpdateDownloadsChecksUnzipsAndLoadsTheBundle() throws Exception {
        started();
        updateBundle();
        // The update fetched the bundle description and then the zip it names.
        assertTrue(BackendStandIn.received().stream().anyMatch(r -> r.path.endsWith("/bundles/react_native_bundle.json")));
        assertTrue(BackendStandIn.received().stream().anyMatch(r -> r.path.equals("/assets/rna/16.0.0.zip")));
        // Starting must be the first broadcast, and Completed must come somewhere after it.
        assertEquals(RnaUpdateService.State.Starting, states.get(0));
        assertTrue(states.contains(RnaUpdateService.State.Completed));
        // The loaded bundle is the 16.0.0 one from the zip, and it passes isBundleValid2.
        assertEquals("16.0.0", ReactManager.getInstance().getBundleManager().getBundle().getVersion());
        assertTrue(ReactManager.getInstance().getBundleManager().getBundle().isBundleValid2());
        // the guard interval keeps a second start from checking again
        assertFalse(AppSettings3.instance.isEnabled(app));
    }

    @Test
    public void aNewerBundleThatFailsToDownloadKeepsWhatTheNewsFeedStored() throws Exception {
        // One row in React's catalystLocalStorage table, written before the update runs.
        ContentValues stored = new ContentValues();
        stored.put("key", "feedState");
        stored.put("value", "read");
        ReactDatabaseSupplier.getInstance(app).get().insert("catalystLocalStorage", null, stored);
        // Starts the update work directly with a 17.0.0 description that points at a zip on the
        // backend. The test expects its download to fail.
        RnaUpdateService.Companion.startWork(RnaResourceWrapper.Companion.build("{\"version\":\"17.0.0\",\"platform\":\"android\","
                + "\"downloadUrl\":\"" + BackendStandIn.baseUrl() + "/assets/rna/17.0.0.zip\",\"md5Checksum\":\"00\"}"));
        // Waits up to about 30 seconds for ZipDownloadFailed; the assert prints all states if it
        // never comes.
        for (int i = 0; i < 3000 && !states.contains(RnaUpdateService.State.ZipDownloadFailed); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(states.toString(), states.contains(RnaUpdateService.State.ZipDownloadFailed));
        // The stored row is still the only one, so the failed update left the storage as it was.
        assertEquals(1, DatabaseUtils.queryNumEntries(ReactDatabaseSupplier.getInstance(app).get(), "catalystLocalStorage"));
    }

    @Test
    public void newsFeedTabRunsTheNewsFeedAppAndItsModulesAnswer() throws Exception {
        MainActivity main = newsFeedShown();
        NewsFeedFragment fragment = (NewsFeedFragment) main.getSupportFragmentManager().findFragmentByTag(MealTab.NEWS_FEED.getId());
        // The fragment's root view runs the NewsFeedApp module.
        assertEquals("NewsFeedApp", fragment.getReactRootView().getJSModuleName());
        ReactContext context = ReactManager.getInstance().getCurrentReactContext();
        assertNotNull(context);
        final Object[] answer = new Object[1];
        // The promise keeps whatever it gets, whether a value, a reject code or a throwable, so
        // the assert message shows the outcome.
        context.getNativeModule(NewsFeedModule.class).getFacebookAccessToken(new Promise() {
            public void resolve(Object value) { answer[0] = value; }
            public void reject(String code, String message) { answer[0] = code; }
            public void reject(Throwable throwable) { answer[0] = throwable; }
        });
        // Only a resolved map passes.
        assertTrue(String.valueOf(answer[0]), answer[0] instanceof com.facebook.react.bridge.ReadableMap);

        // shown again: upgrades wait and JS is told to reset its navigation; hidden: the waiting bundle loads
        fragment.onHiddenChanged(false);
        assertTrue(context.getJSCalls().stream().anyMatch(c -> c.contains("resetNavigationState")));
        // Loading a bundle while the tab is shown leaves it pending.
        ReactManager.getInstance().getModuleRegistry().loadRna(app, ReactManager.getInstance().getBundleManager().getBundle());
        assertTrue(ReactManager.getInstance().getModuleRegistry().hasPendingBundle());
        // Hiding the tab loads the pending bundle.
        fragment.onHiddenChanged(true);
        assertFalse(ReactManager.getInstance().getModuleRegistry().hasPendingBundle());
    }

    @Test
    public void aLinkTheNewsFeedHandsOnOpensTheFriendsScreenThenItsSuggestions() throws Exception {
        MainActivity main = newsFeedShown();
        // A deep link with the app's package as its scheme and friends/suggestions as its path.
        ReactManager.getInstance().getCurrentReactContext().getNativeModule(NavigationModule.class)
                .handleDeeplink(app.getPackageName() + "://friends/suggestions");
        shadowOf(Looper.getMainLooper()).idle();
        Intent friends = shadowOf(main).getNextStartedActivity();
        assertEquals(FriendsActivity.class.getName(), friends.getComponent().getClassName());
        // Building the friends screen from the received intent makes it forward to the suggestions
        // screen.
        FriendsActivity screen = Robolectric.buildActivity(FriendsActivity.class, friends).setup().get();
        assertEquals(FriendSuggestionsActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aScreenTheNewsFeedOpensGetsItsNumbersWhole() throws Exception {
        MainActivity main = newsFeedShown();
        WritableArray weights = Arguments.createArray();
        weights.pushDouble(72.5);
        // 3e9 is above the int maximum of 2,147,483,647, so getting it back whole shows the array
        // was not cut to int.
        weights.pushDouble(3e9);
        WritableMap args = Arguments.createMap();
        args.putArray("weights", weights);
        ReactManager.getInstance().getCurrentReactContext().getNativeModule(NavigationModule.class).showScreen("WeightHistory", args);
        Intent screen = shadowOf(main).getNextStartedActivity();
        // Both weights must arrive as the same doubles, with zero tolerance.
        assertArrayEquals(new double[]{72.5, 3e9}, screen.getBundleExtra("navigationArgs").getDoubleArray("weights"), 0);
    }

    @Test
    public void aUserWithoutTheAbilityGetsNoNewsFeed() throws Exception {
        // Cleared before the start, so the user has no abilities when the start reads them.
        BackendStandIn.store().users.get(user).abilities.clear();
        MainActivity main = newsFeedShown();
        NewsFeedFragment fragment = (NewsFeedFragment) main.getSupportFragmentManager().findFragmentByTag(MealTab.NEWS_FEED.getId());
        // No module name is set on the root view, and no update state was broadcast.
        assertNull(fragment.getReactRootView().getJSModuleName());
        assertTrue(states.isEmpty());
    }

    /** The launcher for the logged-in user: the main screen it opens, once its start actions (users/me) gave the abilities. */
    private Intent started() throws Exception {
        // Set from the AbilityStore subscriber, which may run off the test thread.
        AtomicBoolean abilitiesRead = new AtomicBoolean();
        Disposable reading = AbilityStore.getInstance().observe().subscribe(store -> abilitiesRead.set(true));
        // awaitStarted returns the intent StartActivity launched, which must be MainActivity for a
        // user with a goal.
        Intent opened = AppStart.awaitStarted(Robolectric.buildActivity(StartActivity.class).setup().get());
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        // Robolectric only records started services, so the start action service the start queued
        // is built and handled here.
        Robolectric.buildIntentService(AppStartActionService.class, shadowOf(app).getNextStartedService()).create().handleIntent();
        // Waits up to about five seconds for the abilities to be read.
        for (int i = 0; i < 500 && !abilitiesRead.get(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Stops observing, so later store updates do not touch this test's flag.
        reading.dispose();
        return opened;
    }

    /** The start, the main screen, the Facebook SDK the news feed's module reads, the bundle update and the news feed tab. */
    private MainActivity newsFeedShown() throws Exception {
        // MainActivity is built from the intent the start opened, and kept so tearDown can destroy
        // it.
        mainController = Robolectric.buildActivity(MainActivity.class, started()).setup();
        MainActivity main = mainController.get();
        FacebookAppProvider.getFacebookApp(app);
        updateBundle();
        // what the main presenter has the screen do for the news feed tab
        main.showTab(MealTab.NEWS_FEED);
        // Idles so the tab switch and its fragment run before the test reads them.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }
}
