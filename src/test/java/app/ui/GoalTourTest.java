/*
 * Drives the goal tour end to end in Robolectric. It goes from StartActivity on a fresh install
 * through the tour pages, the login and the registration form, then checks that the chosen weight,
 * height and goal reach the preferences, the backend store and the weight goal table. Other cases
 * cover the page count after choosing eat healthy, a cancelled weight picker, and a signed-in user
 * without a goal, whose start actions upload a saved meal that the diary then shows. Helpers open
 * the tour once all its presenters exist, enter values through picker dialogs and search a diary
 * page's adapter. Loaders, dialogs and uploads finish asynchronously, so steps idle the main
 * looper or poll with PlanTest.await.
 */
package app.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dradatro.android.appstart.AppStart;
import com.dradatro.android.appstart.AppStartApplication;
import com.dradatro.android.appstart.StartActivity;
import com.dradatro.android.balance.BalanceApplication;
import com.dradatro.android.common.logincomponent.action.AppStartActionService;
import com.dradatro.android.contentProvider.sample.tables.ConsumptionSample;
import com.dradatro.android.balance.lite.R;
import com.dradatro.android.login.registration.RegistrationActivity;
import com.xwray.groupie.GroupAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.threeten.bp.LocalDate;
import org.threeten.bp.ZoneId;

import java.util.Calendar;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import stubs.server.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** the goal tour the app's start opens on a fresh install, over the login; the registration after it takes its answers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartApplication.class, qualifiers = "w360dp-h640dp")
public class GoalTourTest {

    /**
     * Undoes the computation scheduler hook set in the signed-in test, so later tests get RxJava's
     * real schedulers again.
     */
    @After
    public void resetSchedulers() {
        RxJavaPlugins.reset();
    }

    /** The tour, once its and its pages' presenters arrived through their loaders. */
    private static GoalTourActivity open(Intent tour) throws Exception {
        GoalTourActivity activity = Robolectric.buildActivity(GoalTourActivity.class, tour).setup().get();
        // Waits for exactly four tour pages with presenters, so clicks start only once every page
        // is ready.
        PlanTest.await(() -> activity.presenter != null && activity.getSupportFragmentManager().getFragments().stream()
                .filter(page -> page instanceof BaseTourFragment && ((BaseTourFragment) page).getPresenter() != null).count() == 4);
        return activity;
    }

    /** Types the value into the page's picker dialog and confirms it. */
    private static void pick(UserDataFragment page, int valueView, String dialogTag, String value) {
        page.getView().findViewById(valueView).performClick();
        // Idling commits the dialog fragment's transaction; without it findFragmentByTag below
        // would find nothing.
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog's custom area holds the input field as its first child.
        AlertDialog dialog = (AlertDialog) ((DialogFragment) page.getFragmentManager().findFragmentByTag(dialogTag)).getDialog();
        ((EditText) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0)).setText(value);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Lets the confirmed value reach the page's presenter and its value text before the caller
        // reads them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loseWeightTourFromTheStartReachesTheRegisteredUser() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // a fresh install: the tour on top of the login, over the main screen
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // awaitStarted gives the tour's intent. The login was started alongside it and is read
        // from the shadow next.
        Intent tour = AppStart.awaitStarted(start);
        assertEquals(GoalTourActivity.class.getName(), tour.getComponent().getClassName());
        Intent login = shadowOf(start).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        GoalTourActivity activity = open(tour);
        activity.findViewById(R.id.lose_weight).performClick();
        // Runs the main looper forward by 400 ms, so work the goal choice posted is done before
        // the pages are read.
        shadowOf(Looper.getMainLooper()).idleFor(400, TimeUnit.MILLISECONDS);
        // the user data step: height and weight through their pickers, shown in the metric units
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            // Only the user data page gets input here.
            if (page instanceof UserDataFragment) {
                UserDataPresenter user = (UserDataPresenter) ((UserDataFragment) page).getPresenter();
                Calendar birth = Calendar.getInstance();
                birth.add(Calendar.YEAR, -30);
                // Gender and birth date go straight to the presenter; only height and weight go
                // through the dialogs.
                user.setGender("m");
                user.setBirthDate(birth);
                pick((UserDataFragment) page, R.id.height_value, "heightDialog", "1.75");
                pick((UserDataFragment) page, R.id.weight_value, "weightDialog", "71");
                // The height entered as 1.75 shows as 175 cm, so the text is formatted in
                // centimetres from the metre value.
                assertEquals("175 cm", ((TextView) page.getView().findViewById(R.id.height_value)).getText().toString());
                assertEquals("71 kg", ((TextView) page.getView().findViewById(R.id.weight_value)).getText().toString());
            }
        }
        // user data, target weight, result
        for (int step = 0; step < 3; step++) {
            activity.findViewById(R.id.cta).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The third click leaves the result page and finishes the tour, which uncovers the login
        // below it.
        assertTrue(activity.isFinishing());

        // the registration at the login the tour leaves on top
        LoginActivity loginScreen = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        loginScreen.findViewById(R.id.login_sign_up).performClick();
        Intent registration = shadowOf(loginScreen).getNextStartedActivity();
        // This is set before the registration form is built, so the form starts with the terms
        // already accepted.
        UserPreferences.getInstance().agbAccepted.set(true);
        RegistrationActivity form = Robolectric.buildActivity(RegistrationActivity.class, registration).setup().get();
        ((EditText) form.findViewById(R.id.registration_first_name)).setText("Tom");
        ((EditText) form.findViewById(R.id.registration_last_name)).setText("Fox");
        ((EditText) form.findViewById(R.id.registration_email)).setText("tom@example.com");
        ((EditText) form.findViewById(R.id.registration_password)).setText("secret1");
        ((EditText) form.findViewById(R.id.registration_birthday)).setText("1990-05-17");
        form.findViewById(R.id.registration_gender_male).performClick();
        form.findViewById(R.id.registration_submit).performClick();
        PlanTest.await(form::isFinishing);
        // Hands the form's result intent back to the login as if the registration had returned;
        // the login waits for this before finishing.
        shadowOf(loginScreen).receiveResult(registration, Activity.RESULT_OK, shadowOf(form).getResultIntent());
        PlanTest.await(loginScreen::isFinishing);

        // the tour's answers reach the user and the backend, its goal the registered user
        long id = UserPreferences.getInstance().userId.get();
        assertEquals(71f, UserPreferences.getInstance().weight.get(), 0.01f);
        // The profile reaches the backend asynchronously, so the test polls until the user there
        // has a weight.
        PlanTest.await(() -> BackendStandIn.store().users.get(id).data.has("weight"));
        assertEquals(71f, BackendStandIn.store().users.get(id).data.get("weight").getAsFloat(), 0.01f);
        assertEquals(1.75f, BackendStandIn.store().users.get(id).data.get("height").getAsFloat(), 0.01f);
        NutritionWeightGoalContract.Row goal = new NutritionWeightGoalContentProviderManager(context)
                .getActiveWeightGoal(id, LocalDate.now()).blockingFirst().toNullable();
        assertEquals(GoalType.LOSE_WEIGHT, goal.getWeightGoalType());
        // The lose-weight goal keeps a -500 kcal offset, the same gap GoalTourRulesTest expects
        // between the losing and stay-healthy budgets.
        assertEquals(-500, goal.getCalorieAllowanceOffset());
        assertEquals(71f, goal.getStartWeightKg(), 0.01f);
        // The target is only required to be below the 71 kg start weight.
        assertTrue(goal.getTargetWeightKg() < 71f);
    }

    /** "eat healthy" drops the target weight page; the user data page stays in the tour. */
    @Test
    public void eatHealthyKeepsTheUserDataPage() throws Exception {
        // Opens the tour from the app-start config's login tour intent instead of going through
        // StartActivity.
        GoalTourActivity activity = open(((AppStartConfigProvider) RuntimeEnvironment.getApplication()).getAppStartConfig().getLoginTourIntent());
        activity.findViewById(R.id.eat_healthy).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(400, TimeUnit.MILLISECONDS);
        ViewPager pager = activity.findViewById(R.id.viewpager);
        // Three pages remain once the target weight page is dropped, and the page under 1 must
        // still be the user data page.
        assertEquals(3, pager.getAdapter().getCount());
        Fragment page = ((TabFragmentPagerAdapter) pager.getAdapter()).findFragmentById(1);
        // The page must be attached and its view hosted by the pager itself, not merely created.
        assertTrue(page instanceof UserDataFragment && !page.isDetached() && page.getView().getParent() == pager);
    }

    /** The user data page: a cancelled weight picker just closes, no other picker opens. */
    @Test
    public void cancelledWeightPickerOpensNoOtherPicker() throws Exception {
        GoalTourActivity activity = open(((AppStartConfigProvider) RuntimeEnvironment.getApplication()).getAppStartConfig().getLoginTourIntent());
        activity.findViewById(R.id.lose_weight).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(400, TimeUnit.MILLISECONDS);
        ViewPager pager = activity.findViewById(R.id.viewpager);
        UserDataFragment page = (UserDataFragment) ((TabFragmentPagerAdapter) pager.getAdapter()).findFragmentById(1);
        page.getView().findViewById(R.id.weight_value).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((DialogFragment) page.getFragmentManager().findFragmentByTag("weightDialog")).getDialog().cancel();
        shadowOf(Looper.getMainLooper()).idle();
        // No height dialog may be added after the weight dialog is cancelled.
        assertNull(page.getFragmentManager().findFragmentByTag("heightDialog"));
    }

    /** a signed-in user without a goal: the start opens the tour over the main screen, its actions run on to the sample sync, the diary shows yesterday's meal. */
    @Test
    public void signedInUserWithoutGoalGetsTheSyncAndTheDiary() throws Exception {
        // the sync waits 10 s for more requests
        TestScheduler clock = new TestScheduler();
        // Every computation scheduler becomes the TestScheduler, so the sync's 10 s wait passes
        // only when the clock is advanced; resetSchedulers undoes this after the test.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        // The new friend's receiverId serves as this user's id, and the token below signs that
        // user in through the device account.
        long id = BackendStandIn.store().addFriend(1L, "Eve", "accepted", true, 0L).receiverId;
        BackendStandIn.store().tokens.put("token-no-goal", id);
        UserPreferences.getInstance().userId.set(id);
        UserPreferences.getInstance().loginType.set(1);
        DeviceAccountHandler.getInstance(RuntimeEnvironment.getApplication()).addDeviceAccount("token-no-goal");
        LocalDate yesterday = LocalDate.now().minusDays(1);
        ConsumptionSample.Row meal = ConsumptionSample.Row.fromNameAndCalories("Porridge", 320.0, "en");
        meal.mealType = MealType.BREAKFAST.getStringRepresentation();
        // The meal is timed at yesterday's breakfast in the device zone and tracked at that same
        // moment, so the diary page for yesterday should list it.
        meal.startTime = MealTimeExtensionsKt.atMealTime(yesterday, MealType.BREAKFAST, ZoneId.systemDefault());
        meal.trackedAt = meal.startTime;
        meal.userId = id;
        // blockingAwait makes sure the meal is stored before the app starts.
        BalanceApplication.get(NutritionRepository.class).save(Collections.singletonList(meal)).blockingAwait();

        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertEquals(GoalTourActivity.class.getName(), AppStart.awaitStarted(start).getComponent().getClassName());
        // The main screen is started after the tour, so for a signed-in user the tour opens over
        // it instead of over the login.
        assertEquals(MainActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        Intent actions;
        // Started services are taken in order until the start action service turns up; any started
        // before it are skipped.
        do {
            actions = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (!AppStartActionService.class.getName().equals(actions.getComponent().getClassName()));
        // Runs the service's intent synchronously on the test thread.
        Robolectric.buildIntentService(AppStartActionService.class, actions).create().handleIntent();
        // Each poll moves the test clock 10 s forward so the waiting sync can fire, then checks
        // whether the backend store holds any sample for the user.
        PlanTest.await(() -> {
            clock.advanceTimeBy(10, TimeUnit.SECONDS);
            return !BackendStandIn.store().samples.getOrDefault(id, Collections.emptyMap()).isEmpty();
        });

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The diary pager is registered under the diary tab's id as its tag.
        DiaryPagerFragment pager = (DiaryPagerFragment) main.getSupportFragmentManager().findFragmentByTag(MealTab.DIARY.getId());
        PlanTest.await(() -> pager.getChildFragmentManager().getFragments().size() > 0);
        // Selecting yesterday makes the pager show that day's page. The page is polled for next
        // because it and its items load asynchronously.
        pager.onDayItemClicked(yesterday);
        // Equality with a DiaryMealItem built from the saved meal's type, name and 320 kcal
        // decides whether the meal is shown.
        PlanTest.await(() -> pager.getChildFragmentManager().getFragments().stream().anyMatch(page -> page instanceof DiaryFragment
                && yesterday.equals(((DiaryFragment) page).getDate()) && shows(page, new DiaryMealItem(MealType.BREAKFAST, "Porridge", 320, null))));
    }

    /**
     * Scans the adapter's items in order and returns true at the first one equal to the given
     * item, or false when none matches or the adapter is empty.
     */
    private static boolean shows(Fragment page, Object item) {
        // Takes the page's root view as the RecyclerView and its adapter as a GroupAdapter.
        GroupAdapter adapter = (GroupAdapter) ((RecyclerView) page.getView()).getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (item.equals(adapter.getItem(i))) {
                return true;
            }
        }
        return false;
    }
}
