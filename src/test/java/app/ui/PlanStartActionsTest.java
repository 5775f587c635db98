package app.ui;

import android.content.Intent;

import com.dradatro.android.appstart.AppStart;
import com.dradatro.android.appstart.AppStartApplication;
import com.dradatro.android.appstart.StartActivity;
import com.dradatro.android.balance.BalanceApplication;
import com.dradatro.android.common.logincomponent.action.AppStartActionService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.threeten.bp.LocalDate;
import org.threeten.bp.OffsetDateTime;

import stubs.server.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** the app's start runs its start-up actions; a user without premium is put back on BASIC. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartApplication.class)
public class PlanStartActionsTest {

    @Test
    public void startPutsNonPremiumUserBackOnBasic() throws Exception {
        // a user the stand-in knows, logged in with a device account as the login leaves it
        long id = BackendStandIn.store().addFriend(1L, "Eve", "accepted", true, 0L).receiverId;
        BackendStandIn.store().tokens.put("token-plan", id);
        UserPreferences user = UserPreferences.getInstance();
        user.userId.set(id);
        user.loginType.set(1);
        user.isGoldUser.set(false);
        DeviceAccountHandler.getInstance(RuntimeEnvironment.getApplication()).addDeviceAccount("token-plan");
        PlansRepository plans = BalanceApplication.get(PlansRepository.class);
        plans.assignPlan(NutritionPlanType.WARRIOR, OffsetDateTime.now().minusDays(1));

        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        AppStart.awaitStarted(start);
        Intent actions = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(AppStartActionService.class.getName(), actions.getComponent().getClassName());
        Robolectric.buildIntentService(AppStartActionService.class, actions).create().handleIntent();

        // the actions run one after another, each when the one before calls back
        PlanTest.await(() -> plans.getActivePlan(LocalDate.now()).blockingFirst().getPlanType() == NutritionPlanType.BASIC);
    }
}
