package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import at.dradatro.server.comm.resources.data.user.MeResponse;

import com.dradatro.android.appstart.AppStart;
import com.dradatro.android.appstart.StartActivity;
import com.dradatro.android.balance.BalanceApplication;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** A user the stand-in knows, logged in with a device account as the login leaves it. */
    private static void logIn() {
        long user = BackendStandIn.store().addFriend(1L, "Eve", "accepted", true, 0L).receiverId;
        BackendStandIn.store().tokens.put("token-main", user);
        UserPreferences.getInstance().userId.set(user);
        UserPreferences.getInstance().loginType.set(1);
        DeviceAccountHandler.getInstance(RuntimeEnvironment.getApplication()).addDeviceAccount("token-main");
    }

    @Test
    public void trackOpensDashboardForFirstEmptyMeal() throws Exception {
        logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup tabs = main.findViewById(com.dradatro.android.balance.lite.R.id.main_tab_bar);
        // the tabs load off the main thread
        for (int i = 0; i < 200 && tabs.getChildCount() == 0; i++) {
            // Sleeping lets the loading thread progress, and idling runs what it posted to the
            // main thread; at most 200 rounds of 10 ms, about 2 s. If no tab appears, getChildAt
            // below returns null and the click throws.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The tab's position in the bar is its child index.
        tabs.getChildAt(MealTab.TRACK.getPosition()).performClick();
        // This is the intent that main started after the click; it is checked for null before its
        // component is read.
        Intent dashboard = AppStart.awaitStarted(main);
        assertNotNull(dashboard);
        assertEquals(DashboardActivity.class.getName(), dashboard.getComponent().getClassName());
        // The meal type is read back from the dashboard intent's extras.
        assertEquals(MealType.BREAKFAST, NutritionIntentExtrasKt.getMealType(dashboard.getExtras()));
    }

    @Test
    public void aPushsOpenUrlOpensItsScreenFromTheLauncher() throws Exception {
        logIn();
        // who has a goal: the start opens the main screen
        BalanceApplication.get(WeightGoalRepository.class).save(NutritionWeightGoalContract.Row.MAPPER.create(UserPreferences.getInstance().userId.get(),
                GoalType.LOSE_WEIGHT, 80f, 70f, -500, System.currentTimeMillis() - 86_400_000L, "goal-main", null));
        // The launch intent is the launcher's, with the push event added as a JSON extra.
        android.content.Context app = RuntimeEnvironment.getApplication();
        // what the push service starts: the launcher, with the push's event
        Intent push = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                .putExtra("PUSH_RECEIVE_EVENT", "{\"open_url\":\"" + app.getPackageName() + "://friends/suggestions\"}");
        // StartActivity receives the push intent; for a user with a goal it goes on to
        // MainActivity, and the intent it starts still carries what MainActivity needs to follow
        // the link.
        Intent main = AppStart.awaitStarted(Robolectric.buildActivity(StartActivity.class, push).setup().get());
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // MainActivity is built from the intent StartActivity started, and it opens the screen for
        // the friends/suggestions link.
        Intent opened = AppStart.awaitStarted(Robolectric.buildActivity(MainActivity.class, main).setup().get());
        assertEquals(FriendsActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void apiDeprecatedDialogAtMostEvery12Hours() {
        logIn();
        // The screen is set up first, so it is already there when the sync states below are
        // emitted.
        Robolectric.buildActivity(MainActivity.class).setup();
        SyncResponseData deprecated = new SyncResponseData();
        deprecated.setApiDeprecated(true);
        BalanceSync sync = BalanceApplication.get(BalanceSync.class);
        // Idling after each Completed state lets the first one be handled, and its time recorded,
        // before the second arrives.
        sync.getStateSubject().onNext(new BalanceSync.SyncState.Completed(deprecated));
        shadowOf(Looper.getMainLooper()).idle();
        sync.getStateSubject().onNext(new BalanceSync.SyncState.Completed(deprecated));
        shadowOf(Looper.getMainLooper()).idle();
        // Two deprecated results but one dialog: the second one falls inside the 12-hour window
        // that starts when the first dialog is shown.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        long shownAt = NutritionSettingsHolder.getNutritionSettings().pleaseUpdateDialogLastShownTime.get();
        // The stored show time must be within the last minute, which means it was written during
        // this test.
        assertTrue(System.currentTimeMillis() - shownAt < 60000L);
    }

    @Test
    public void premiumWelcomeWhenUsersMeReportsPaid() {
        logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Nothing has started on plain setup, so any activity found after the update below comes
        // from the me response.
        assertNull(shadowOf(main).getNextStartedActivity());
        // paid only here, in test code: users/me reports a paid gold subscription
        UserPreferences.getInstance().updateMeResponse(new Gson().fromJson("{\"userInfo\":{\"userData\":{\"subscriptions\":"
                + "[{\"active\":true,\"planName\":\"gold\",\"status\":\"paid\"}]}}}", MeResponse.class));
        // Idling delivers the preference update to the screen before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent welcome = shadowOf(main).getNextStartedActivity();
        assertEquals(GoldWelcomeActivity.class.getName(), welcome.getComponent().getClassName());
        // The expected title is the same resource formatted with the user's first name from the
        // preferences.
        assertEquals(main.getString(com.dradatro.android.balance.lite.R.string.gold_welcome_dialog_title,
                UserPreferences.getInstance().firstName.get()), welcome.getStringExtra("title"));
    }
}
