/*
 * Robolectric tests of the plan tab on MainActivity. A free user sees a paywall fragment listing
 * plans, and a purchase there goes to the store. A premium user previews a plan and starts it, or
 * sets the personal plan's macro split, and the tab then switches to the plan detail. @Before
 * signs in user 7 with a gain-weight goal. The helpers work as follows: await polls a condition
 * while idling the main looper, and other tests in this package reuse it. content reads the tab's
 * inner fragment, withText and tap find a view by its shown text and click it, and drag feeds
 * touch events to a RangeSeekBar at given percentages.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.vending.PlayStoreApp;
import com.dradatro.android.appstart.AppStart;

import com.dradatro.android.appstart.AppStartApplication;
import com.dradatro.android.balance.BalanceApplication;
import com.dradatro.android.balance.lite.R;
import com.dradatro.android.balance.ui.views.rangeseekbar.RangeSeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.threeten.bp.OffsetDateTime;

import java.util.UUID;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** the plan tab (paywall or the active plan's detail); a plan's preview starts it for a premium user. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartApplication.class)
public class PlanTest {

    /** A fresh local store for this test's application (the provider's helpers are static). */
    @Before
    public void gainWeightGoal() throws Exception {
        // User 7 is the same id the goal row below is saved for.
        UserPreferences.getInstance().userId.set(7L);
        UserPreferences.getInstance().loginType.set(1);
        // The goal was created one minute before now.
        BalanceApplication.get(WeightGoalRepository.class).save(new NutritionWeightGoalContract.Row(UUID.randomUUID().toString(),
                GoalType.GAIN_WEIGHT.getKey(), 7L, System.currentTimeMillis() - 60000, 0, 70f, 75f, 500, null));
    }

    /**
     * This polls up to 300 rounds of idle plus 10 ms sleep, about 3 s. The final assertTrue
     * evaluates the condition once more, so a condition that never turns true fails the test, and
     * an exception from the condition propagates.
     */
    static void await(Callable<Boolean> done) throws Exception {
        // The condition is checked before each round, so one that is already true causes no idling
        // at all.
        for (int i = 0; i < 300 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.call());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void premiumUserStartsThePreviewedPlan() throws Exception {
        // The premium flag is set before the activity is built.
        UserPreferences.getInstance().isGoldUser.set(true);
        DeviceAccountHandler.getInstance(RuntimeEnvironment.getApplication()).addDeviceAccount("token-plan-preview");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        ViewGroup tabs = main.findViewById(R.id.main_tab_bar);
        // The tabs load asynchronously, so the test waits for them before clicking.
        await(() -> tabs.getChildCount() > 0);
        tabs.getChildAt(MealTab.PLAN.getPosition()).performClick();
        // The tab's fragment is found by the tab's id used as a fragment tag.
        Fragment plan = main.getSupportFragmentManager().findFragmentByTag(MealTab.PLAN.getId());
        String keto = main.getString(NutritionPlanType.KETO.getContent().getTitleRes());
        // The paywall must be showing the keto plan's title before it can be tapped.
        await(() -> content(plan) instanceof PlanPaywallFragment && shows(content(plan).getView(), keto));
        tap(content(plan).getView(), keto);
        // the preview over the main screen, which stops under it and comes back when it closes
        Intent opened = AppStart.awaitStarted(main);
        // Pausing and stopping main puts it in the state it would have under the preview activity.
        controller.pause().stop();
        PlanPreviewActivity preview = Robolectric.buildActivity(PlanPreviewActivity.class, opened).setup().get();
        String start = main.getString(R.string.plan_paywall_start_a_plan_cta);
        await(() -> shows(preview.getWindow().getDecorView(), start));
        tap(preview.getWindow().getDecorView(), start);
        // Tapping start makes the preview finish.
        await(preview::isFinishing);
        // the plan tab takes the started plan while the main screen is still stopped, and shows its detail when it comes back
        await(() -> content(plan) instanceof PlanDetailFragment);
        // Restart and resume bring main back, and only then is the detail expected to show the
        // keto title.
        controller.restart().resume();
        await(() -> content(plan) instanceof PlanDetailFragment && shows(content(plan).getView(), keto));
    }

    private static Fragment content(Fragment planTab) {
        // The tab swaps its paywall and detail fragments inside R.id.container of its child
        // fragment manager.
        return planTab.getChildFragmentManager().findFragmentById(R.id.container);
    }

    private static boolean shows(View view, String text) {
        return withText(view, text) != null;
    }

    /**
     * This is a depth-first search: children are searched in order before the view itself, and the
     * first match wins; it returns null if no TextView shows the text.
     */
    private static View withText(View view, String text) {
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // contentEquals compares characters, so styled CharSequences match plain strings with the
        // same text.
        return view instanceof TextView && text.contentEquals(((TextView) view).getText()) ? view : null;
    }

    /** Taps the view showing the text, or the nearest parent that takes the tap. */
    private static void tap(View root, String text) {
        // The walk assumes that the view, or one of its ancestors, has a click listener.
        View view = withText(root, text);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static void drag(RangeSeekBar bar, int from, int to) {
        // The touch runs along the vertical middle of the bar.
        float y = bar.getHeight() / 2f;
        int width = bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight();
        // The percentages map onto the track between the paddings. For example, with width 600,
        // paddingLeft 20, from 55 and to 40, x is {350, 260}.
        float[] x = {bar.getPaddingLeft() + width * from / 100f, bar.getPaddingLeft() + width * to / 100f};
        // The down, move and up events share downTime 0 and are 10 ms apart.
        bar.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x[0], y, 0));
        bar.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x[1], y, 0));
        bar.onTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, x[1], y, 0));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void premiumUserSetsThePersonalPlansSplitAndSeesItInThePlanDetail() throws Exception {
        UserPreferences.getInstance().isGoldUser.set(true);
        DeviceAccountHandler.getInstance(RuntimeEnvironment.getApplication()).addDeviceAccount("token-personal-plan");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup tabs = main.findViewById(R.id.main_tab_bar);
        await(() -> tabs.getChildCount() > 0);
        tabs.getChildAt(MealTab.PLAN.getPosition()).performClick();
        Fragment plan = main.getSupportFragmentManager().findFragmentByTag(MealTab.PLAN.getId());
        // the other plans list the personal plan: its card opens its preview, whose start button its configuration
        String personal = main.getString(NutritionPlanType.PERSONAL.getContent().getTitleRes());
        // The test waits for both the personal and keto titles, so the list is fully filled before
        // the tap.
        await(() -> content(plan) instanceof PlanPaywallFragment && shows(content(plan).getView(), personal)
                && shows(content(plan).getView(), main.getString(NutritionPlanType.KETO.getContent().getTitleRes())));
        tap(content(plan).getView(), personal);
        PlanPreviewActivity preview = Robolectric.buildActivity(PlanPreviewActivity.class, AppStart.awaitStarted(main)).setup().get();
        String start = main.getString(R.string.plan_paywall_start_a_plan_cta);
        await(() -> shows(preview.getWindow().getDecorView(), start));
        tap(preview.getWindow().getDecorView(), start);
        // Tapping start on the personal plan's preview opens PersonalPlanConfig rather than
        // starting the plan.
        PersonalPlanConfig config = Robolectric.buildActivity(PersonalPlanConfig.class, AppStart.awaitStarted(preview)).setup().get();
        RangeSeekBar bar = config.findViewById(R.id.range_seek_bar);
        // A width above 0 means the bar is laid out, so drag computes real positions, and the left
        // thumb starts at 55.
        await(() -> bar.getWidth() > 0 && bar.getLeftThumbValue() == 55);
        // 55% carbs, 15% fat, 30% protein: the left thumb to 40 leaves fat 30%
        drag(bar, 55, 40);
        // Saving through the menu closes the configuration.
        shadowOf(config).clickMenuItem(R.id.menu_action_save);
        await(config::isFinishing);
        // The detail must show the new split as the formatted carbs and fat percentages.
        await(() -> content(plan) instanceof PlanDetailFragment
                && shows(content(plan).getView(), main.getString(R.string.formatted_macro_nutrients_ratio_percent_carbs, 40))
                && shows(content(plan).getView(), main.getString(R.string.formatted_macro_nutrients_ratio_percent_fat, 30)));
    }

    /** A free user signed in on this device opens the plan tab: promotion, other plans, premium benefits and the paywall. */
    private static MainActivity openPlanTabsPaywall() throws Exception {
        // The user is free, so the tab shows the paywall.
        UserPreferences.getInstance().isGoldUser.set(false);
        // signed in on this device as the login leaves it (the main screen sends others back to the login)
        DeviceAccountHandler.getInstance(RuntimeEnvironment.getApplication()).addDeviceAccount("token-plan-tab");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup tabs = main.findViewById(R.id.main_tab_bar);
        await(() -> tabs.getChildCount() > 0);
        tabs.getChildAt(MealTab.PLAN.getPosition()).performClick();
        Fragment plan = main.getSupportFragmentManager().findFragmentByTag(MealTab.PLAN.getId());
        // The list has four rows; the later assertion checks that position 3 is the paywall item.
        await(() -> content(plan) instanceof PlanPaywallFragment
                && content(plan).getView().<RecyclerView>findViewById(R.id.list_plan).getAdapter().getItemCount() == 4);
        return main;
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void freeUsersPurchaseOnThePlanTabReachesTheStoreAndStaysUnpaid() throws Exception {
        // With the store's package installed, the purchase goes to the store. In PaywallFlowTest,
        // which has no store, the website opens instead.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(PlayStoreApp.packageInfo());
        MainActivity main = openPlanTabsPaywall();
        RecyclerView list = main.getSupportFragmentManager().findFragmentByTag(MealTab.PLAN.getId()).getView().findViewById(R.id.list_plan);
        // Scrolling binds the row at position 3, so its view holder can be found below.
        list.scrollToPosition(3);
        shadowOf(Looper.getMainLooper()).idle();
        String sku = SkuType.ONE_YEAR_WITH_TRIAL.getSku();
        // The purchase button is found by its SKU tag.
        list.findViewHolderForAdapterPosition(3).itemView.findViewWithTag(sku).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // the main screen hands the purchase to the store (no "purchase failed" dialog, no website): cancelled there
        assertNull(ShadowDialog.getLatestDialog());
        // No activity is started, so the website was not opened as a fallback.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertFalse(PurchaseStore.getInstance(main).isPurchased(sku));
        assertFalse(UserPreferences.getInstance().isGoldUser.get());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void planTabShowsPaywallWithTheGoalsPlanThenTheAssignedPlansDetail() throws Exception {
        MainActivity main = openPlanTabsPaywall();
        Fragment plan = main.getSupportFragmentManager().findFragmentByTag(MealTab.PLAN.getId());
        PlanPaywallFragment paywall = (PlanPaywallFragment) content(plan);
        // The row's view type is the layout id item_paywall.
        assertEquals(R.layout.item_paywall, paywall.getView().<RecyclerView>findViewById(R.id.list_plan).getAdapter().getItemViewType(3));
        // "learn more" tapped where it shows: the touch reaches it, not a view drawn over it
        View learnMore = withText(paywall.getView(), main.getString(R.string.plan_payeall_learn_more_cta));
        int[] at = new int[2];
        learnMore.getLocationInWindow(at);
        // Down and then up at the centre of the view are dispatched from the window's root, so
        // whatever view is on top at that point receives them.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            main.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + learnMore.getWidth() / 2f, at[1] + learnMore.getHeight() / 2f, 0));
        }
        Intent preview = AppStart.awaitStarted(main);
        // The preview opened is for WARRIOR, the plan the paywall offers for this user's
        // gain-weight goal.
        assertEquals(NutritionPlanType.WARRIOR, preview.getSerializableExtra("plan"));

        // a premium user's plan, assigned a minute ago: the tab shows its detail
        UserPreferences.getInstance().isGoldUser.set(true);
        // The premium flag is set first, and then the plan is assigned to start one minute ago;
        // the tab picks this up without any navigation.
        BalanceApplication.get(PlansRepository.class).assignPlan(NutritionPlanType.KETO, OffsetDateTime.now().minusMinutes(1));
        String title = main.getString(NutritionPlanType.KETO.getContent().getTitleRes());
        await(() -> content(plan) instanceof PlanDetailFragment && shows(content(plan).getView(), title));
    }
}
