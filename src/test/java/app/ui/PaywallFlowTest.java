package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dradatro.android.balance.BalanceApplication;
import com.dradatro.android.gold.events.GoldPurchaseVerificationDoneEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.UUID;

/** The paywall from its activity: a purchase ends unpaid and premium stays off; a verified purchase assigns the plan and closes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.dradatro.android.appstart.AppStartApplication.class)
public class PaywallFlowTest {

    private static PaywallView paywall(PaywallActivity activity) {
        RecyclerView list = activity.findViewById(com.dradatro.android.balance.lite.R.id.list_paywall);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return (PaywallView) ((android.view.ViewGroup) list.getChildAt(0)).getChildAt(0);
    }

    @Test
    public void purchaseEndsUnpaidAndPremiumStaysOff() {
        PaywallActivity activity = Robolectric.buildActivity(PaywallActivity.class).setup().get();
        paywall(activity).findViewWithTag(SkuType.ONE_YEAR_WITH_TRIAL.getSku()).performClick();
        ShadowLooper.idleMainLooper();

        // no store on this device: the premium website opens instead, nothing is bought
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertFalse(PurchaseStore.getInstance(activity).isPurchased(SkuType.ONE_YEAR_WITH_TRIAL.getSku()));
        assertFalse(UserPreferences.getInstance().isGoldUser.get());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void verifiedPurchaseAssignsPlanAndCloses() throws Exception {
        // a signed-in user with a weight goal, as the goal tour leaves one
        UserPreferences.getInstance().userId.set(7L);
        UserPreferences.getInstance().loginType.set(1);
        BalanceApplication.get(WeightGoalRepository.class).save(new NutritionWeightGoalContract.Row(UUID.randomUUID().toString(),
                GoalType.LOSE_WEIGHT.getKey(), 7L, System.currentTimeMillis() - 60000, 0, 80f, 75f, 500, null));
        PaywallActivity activity = Robolectric.buildActivity(PaywallActivity.class).setup().get();
        // paid only here, in test code: the server's verification answer for a paid purchase
        EventBus.getDefault().postSticky(new GoldPurchaseVerificationDoneEvent(200));
        // the presenter assigns the recommended plan off the main thread, then closes: the plan is active from now on
        PlansRepository plans = BalanceApplication.get(PlansRepository.class);
        PlanTest.await(() -> activity.isFinishing() && plans.getActivePlan().blockingFirst().getPlanType() == NutritionPlanType.WEIGHT_LOSS);
    }
}
