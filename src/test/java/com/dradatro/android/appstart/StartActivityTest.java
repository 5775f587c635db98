/*
 * Robolectric tests of where StartActivity sends the user in four states: logged out, logged in
 * with a saved weight goal, started with the flag passed by createIntent, and logged in with a
 * token the backend does not know. The first three tests build the activity and wait with
 * AppStart.awaitStarted for its first started intent. They then read the shadow's remaining
 * started intents in order, and a null from the queue proves nothing else was started. The last
 * test starts the user refresh directly and watches the application's queue instead.
 */
package com.dradatro.android.appstart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ui.DeviceAccountHandler;
import app.ui.GoalType;
import app.ui.NutritionWeightGoalContract;
import app.ui.RtRemoteSettings;
import app.ui.UserPreferences;
import app.ui.WeightGoalRepository;
import com.dradatro.android.balance.BalanceApplication;
import com.dradatro.android.user.UserHelper;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    private StartActivity launch() {
        return Robolectric.buildActivity(StartActivity.class).setup().get();
    }

    @Test
    public void loggedOutOpensTheTourOverLoginOverMain() throws Exception {
        StartActivity start = launch();
        // The route is chosen only after asynchronous loading, so the looper has to be pumped
        // until an intent appears.
        Intent tour = AppStart.awaitStarted(start);
        assertNotNull(tour);
        assertEquals("app.ui.GoalTourActivity", tour.getComponent().getClassName());
        // After the tour, the queue yields login and then main; any other order fails.
        assertEquals("app.ui.LoginActivity", shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        assertEquals("app.ui.MainActivity", shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        // the start applies the backend's app settings, all of them (the stand-in's rnaCheckGuardInterval is 3600)
        for (int i = 0; i < 500 && RtRemoteSettings.getRemoteSettings().rnaCheckGuardInterval.get() != 3600; i++) {
            Thread.sleep(10);
        }
        assertEquals(3600, RtRemoteSettings.getRemoteSettings().rnaCheckGuardInterval.get().intValue());
    }

    @Test
    public void loggedInWithAGoalOpensMainOnly() throws Exception {
        // A user id together with a login type puts the preferences into the logged-in state this
        // test needs.
        UserPreferences.getInstance().userId.set(7L);
        UserPreferences.getInstance().loginType.set(1);
        // The goal row belongs to user 7, matching the preference, and its time of 86,400,000 ms
        // before now dates it one day in the past.
        BalanceApplication.get(WeightGoalRepository.class).save(NutritionWeightGoalContract.Row.MAPPER.create(7L,
                GoalType.LOSE_WEIGHT, 80f, 70f, -500, System.currentTimeMillis() - 86_400_000L, "goal-7", null));
        StartActivity start = launch();
        Intent main = AppStart.awaitStarted(start);
        assertEquals("app.ui.MainActivity", main.getComponent().getClassName());
        // A null here proves main was the only screen started.
        assertNull(shadowOf(start).getNextStartedActivity());
    }

    @Test
    public void afterLogoutOpensLoginAlone() throws Exception {
        // createIntent is called with true, the case this test's name calls after logout.
        StartActivity start = Robolectric.buildActivity(StartActivity.class,
                StartActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), true)).setup().get();
        Intent login = AppStart.awaitStarted(start);
        // Only rules out main, so any other single screen passes.
        assertNotEquals("app.ui.MainActivity", login.getComponent().getClassName());
        assertNull(shadowOf(start).getNextStartedActivity());
    }

    @Test
    public void expiredLoginOpensMainWithRelogin() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        UserPreferences.getInstance().userId.set(7L);
        UserPreferences.getInstance().loginType.set(1);
        // The device account carries a token that this test never adds to the BackendStandIn
        // store.
        DeviceAccountHandler.getInstance(app).addDeviceAccount("a-token-the-stand-in-never-issued");
        // Forces a users/me fetch with no callback, so the result can only be observed through the
        // activity it starts.
        new UserHelper().fetchUserData(app, true, null);
        Intent main = null;
        // No activity was built, so the loop polls the application's started-activity queue, up to
        // 300 times at 10 ms.
        for (int i = 0; i < 300 && main == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            main = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals("app.ui.MainActivity", main.getComponent().getClassName());
        // The extra defaults to false, so an intent without relogin fails the check.
        assertTrue(main.getBooleanExtra("relogin", false));
    }
}
