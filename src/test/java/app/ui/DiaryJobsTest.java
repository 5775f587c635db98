/*
 * Runs diary features through the real activities and fragments under Robolectric, against the
 * BackendStandIn store. setUp makes Rx IO work synchronous and registers a logged-in user with a
 * token, a device account, a weight goal and a basic plan. The logged helpers then store
 * consumption rows through NutritionRepository before a screen opens. idle drains the main looper
 * while provider answers arrive, and pageOf and listOf reach a day's diary page and its
 * GroupAdapter. Tests that sync replace the computation scheduler with a TestScheduler and move
 * its clock by hand, and tearDown resets every Rx hook.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dradatro.android.balance.BalanceApplication;
import com.dradatro.android.balance.features.sportactivities.data.SportActivity;
import com.dradatro.android.balance.lite.R;
import com.dradatro.android.contentProvider.sample.tables.ConsumptionSample;
import com.dradatro.android.network.nutrition.domain.NutrientsBuilder;
import com.google.gson.JsonObject;
import com.xwray.groupie.GroupAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.threeten.bp.LocalDate;
import org.threeten.bp.ZoneId;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import io.reactivex.schedulers.Schedulers;
import stubs.server.BackendStandIn;

/** The diary tab, the meal view, quick calories and sport activities, from the main screen as the app opens them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.dradatro.android.appstart.AppStartApplication.class)
public class DiaryJobsTest {

    /**
     * Taken once per test instance, and JUnit makes one instance per test, so every day a test
     * uses derives from the same date.
     */
    private final LocalDate today = LocalDate.now();

    @Before
    public void setUp() throws Exception {
        // IO work then runs at once on the calling thread, so saves and reads finish before the
        // next line. tearDown undoes this with RxJavaPlugins.reset.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // the application's start links new samples to the app (null there while the provider did not exist yet)
        RelationshipProvider.setApplicationInfo(BalanceSyncUtils.createApplication(RuntimeEnvironment.getApplication()));
        // a user the stand-in knows, logged in with a device account as the login leaves it
        long user = BackendStandIn.store().addFriend(1L, "Eve", "accepted", true, 0L).receiverId;
        // Maps the token to the new user's id in the store, and the same token is then put on the
        // device account, so requests made with it resolve to this user.
        BackendStandIn.store().tokens.put("token-diary", user);
        UserPreferences.getInstance().userId.set(user);
        UserPreferences.getInstance().loginType.set(1);
        DeviceAccountHandler.getInstance(RuntimeEnvironment.getApplication()).addDeviceAccount("token-diary");
        // a user who went through the goal tour: a weight goal and its plan, since yesterday
        long since = today.minusDays(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        // since is the start of yesterday in the device's zone, in epoch milliseconds, and each
        // setUp saves the goal with a freshly generated UUID.
        BalanceApplication.get(WeightGoalRepository.class).save(NutritionWeightGoalContract.Row.MAPPER.create(user,
                GoalType.STAY_HEALTHY, 70f, 70f, 0, since, java.util.UUID.randomUUID().toString(), null));
        // Dated a day back from the current moment, like the goal, so the plan applies to today as
        // well.
        BalanceApplication.get(PlansRepository.class).assignPlan(NutritionPlanType.BASIC,
                org.threeten.bp.OffsetDateTime.now().minusDays(1));
    }

    @After
    public void tearDown() throws Exception {
        // Also drops the computation-scheduler handler that some tests install, so no hook
        // outlives its test.
        RxJavaPlugins.reset();
    }

    /**
     * Builds a row carrying only a name and calories, with the language "en", and logs it through
     * the overload below.
     */
    private ConsumptionSample.Row logged(String name, double calories, MealType mealType, LocalDate day) {
        return logged(ConsumptionSample.Row.fromNameAndCalories(name, calories, "en"), mealType, day);
    }

    /**
     * Fills in the meal type, times and user, then saves through the repository and blocks until
     * the save completes. The row is therefore stored before any screen opens, and the same row
     * object is returned.
     */
    private ConsumptionSample.Row logged(ConsumptionSample.Row row, MealType mealType, LocalDate day) {
        row.mealType = mealType.getStringRepresentation();
        // as the app logs a food into a meal: the meal's typical time that day, in the device's zone
        row.startTime = MealTimeExtensionsKt.atMealTime(day, mealType, ZoneId.systemDefault());
        row.startTimeZoneOffset = SampleUtils.getTimezoneOffset();
        row.trackedAt = row.startTime;
        // userId is held in the preferences as a Number, so it is widened to long for the row.
        row.userId = ((Number) UserPreferences.getInstance().userId.get()).longValue();
        BalanceApplication.get(NutritionRepository.class).save(Collections.singletonList(row)).blockingAwait();
        return row;
    }

    /** Runs the main looper for a while: the content provider's queries answer on a background thread. */
    private static void idle() throws InterruptedException {
        // Fifty rounds of 20 ms, about 1 s in all; each round runs whatever the background answers
        // have posted to the main looper so far.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * The same depth-first search as in BarcodeScanTest: the root itself first, then the children
     * in order, and null if nothing matches.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static DiaryFragment pageOf(MainActivity activity, LocalDate day) {
        // The diary pager is found by the diary tab's id as its fragment tag, and its pages are
        // its child fragments, each holding its own date.
        Fragment pager = activity.getSupportFragmentManager().findFragmentByTag(MealTab.DIARY.getId());
        assertTrue(pager instanceof DiaryPagerFragment);
        for (Fragment page : pager.getChildFragmentManager().getFragments()) {
            if (page instanceof DiaryFragment && day.equals(((DiaryFragment) page).getDate())) {
                return (DiaryFragment) page;
            }
        }
        // Only pages that already exist are searched, so a test must open or turn to the day
        // first. The error names the missing day.
        throw new AssertionError("no page for " + day);
    }

    private static GroupAdapter listOf(Fragment page) {
        // The first RecyclerView found in the page's tree is taken as its list, and its adapter is
        // cast to GroupAdapter.
        RecyclerView list = find(page.getView(), RecyclerView.class);
        return (GroupAdapter) list.getAdapter();
    }

    @Test
    public void diaryTabShowsADaysMealsAndOpensAMeal() throws Exception {
        LocalDate day = today.minusDays(1);
        logged("Porridge", 320, MealType.BREAKFAST, day);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // a page a day since the first logged food: the day strip turns to that day's page
        ((DiaryPagerFragment) activity.getSupportFragmentManager().findFragmentByTag(MealTab.DIARY.getId())).onDayItemClicked(day);
        idle();
        DiaryFragment page = pageOf(activity, day);
        GroupAdapter adapter = listOf(page);
        boolean shown = false;
        // Compares each item with an expected DiaryMealItem by equals; one match anywhere in the
        // list is enough.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            shown |= new DiaryMealItem(MealType.BREAKFAST, "Porridge", 320, null).equals(adapter.getItem(i));
        }
        assertTrue(shown);

        // Opening a meal starts MealActivity, and the meal type and date are read back from its
        // extras with the same helpers that wrote them.
        page.onMealClicked(MealType.BREAKFAST, page.getView());
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(MealActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(MealType.BREAKFAST, NutritionIntentExtrasKt.getMealType(opened));
        assertEquals(day, NutritionIntentExtrasKt.getDate(opened.getExtras()));
    }

    @Test
    public void weightPickerStoresTheWeight() throws Exception {
        // a weight the user entered (not the default), which the upload sends
        UserPreferences.getInstance().isDefaultWeight.set(false);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // the user weighs in pounds
        UserPreferences.getInstance().unitSystemWeight.set(1);
        DiaryFragment page = pageOf(activity, today);
        GroupAdapter adapter = listOf(page);
        // Every WeightUpdateItem in the list is clicked with a null argument, and the picker is
        // then looked up as a child fragment tagged weightPicker.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i) instanceof WeightUpdateItem) ((WeightUpdateItem) adapter.getItem(i)).onUpdateClicked(null);
        }
        // Runs the pending fragment transaction, so the dialog exists before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        android.app.AlertDialog dialog = (android.app.AlertDialog) ((WeightPickerDialog) page.getChildFragmentManager()
                .findFragmentByTag("weightPicker")).getDialog();
        // The first EditText in the dialog takes the weight, and the positive button saves it.
        find(dialog.getWindow().getDecorView(), EditText.class).setText("160");
        dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        // 160 lb × 0.4536 is about 72.57 kg, within the 0.01 tolerance of 72.58. The same
        // tolerance is used for the preference and for the weight in the uploaded user data.
        idle();
        // stored in kilograms
        assertEquals(72.58f, ((Number) UserPreferences.getInstance().weight.get()).floatValue(), 0.01f);
        // the upload reached the backend
        assertEquals(72.58f, BackendStandIn.store().users.get(UserPreferences.getInstance().userId.get())
                .data.get("weight").getAsFloat(), 0.01f);
    }

    @Test
    public void mealViewListsTheMealAndDeletesIt() throws Exception {
        // Logged for today's lunch, the same meal and day the intent below opens.
        logged("Soup", 150, MealType.LUNCH, today);
        Intent intent = NutritionIntentExtrasKt.putDate(NutritionIntentExtrasKt.putMealType(
                new Intent(RuntimeEnvironment.getApplication(), MealActivity.class), MealType.LUNCH), today);
        // setup runs the activity through create, start and resume, so the meal fragment is added
        // before it is looked up by tag.
        ActivityController<MealActivity> controller = Robolectric.buildActivity(MealActivity.class, intent).setup();
        idle();
        Fragment meal = controller.get().getSupportFragmentManager().findFragmentByTag("mealFragment");
        GroupAdapter adapter = listOf(meal);
        boolean shown = false;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            shown |= adapter.getItem(i) instanceof ConsumptionItem;
        }
        assertTrue(shown);

        // The delete menu item removes the meal's foods; idle lets the deletion reach the store
        // before it is read back.
        shadowOf(controller.get()).clickMenuItem(com.dradatro.android.balance.lite.R.id.meal_delete);
        idle();
        // Reads the user's lunch for today; blockingFirst takes the first emission, which must be
        // an empty list after the delete.
        List<ConsumptionSample.Row> left = BalanceApplication.get(NutritionRepository.class)
                .getConsumptions(((Number) UserPreferences.getInstance().userId.get()).longValue(), MealType.LUNCH, today).blockingFirst();
        assertTrue(left.isEmpty());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aQuickCaloriesRowOfTheMealViewOpensWithItsName() throws Exception {
        logged("Cake", 300, MealType.LUNCH, today);
        MealActivity meal = Robolectric.buildActivity(MealActivity.class, NutritionIntentExtrasKt.putDate(NutritionIntentExtrasKt.putMealType(
                new Intent(RuntimeEnvironment.getApplication(), MealActivity.class), MealType.LUNCH), today)).setup().get();
        idle();
        // The size qualifier gives the window real dimensions, so the row is laid out with a
        // height and can take a click.
        View row = meal.findViewById(com.dradatro.android.balance.lite.R.id.consumption_item);
        assertTrue(row.getHeight() > 0);
        row.performClick();
        // Built from the intent the row click started, which carries the logged food into the
        // form.
        CalorieConsumptionActivity form = Robolectric.buildActivity(CalorieConsumptionActivity.class, shadowOf(meal).getNextStartedActivity()).setup().get();
        idle();
        EditText name = form.findViewById(com.dradatro.android.balance.lite.R.id.food_name);
        assertEquals("Cake", name.getText().toString());
        ((CalorieConsumptionFragment) form.getSupportFragmentManager().findFragmentByTag(CalorieConsumptionFragment.class.getSimpleName())).onSaveClicked();
        // Saving without changes returns the row in the result intent with the name the form was
        // opened with.
        assertEquals("Cake", NutritionIntentExtrasKt.getConsumptionExtra(shadowOf(form).getResultIntent()).foodName);
    }

    @Test
    public void quickCaloriesRejectsAWrongValueAndReturnsTheNewRow() {
        // Appending "Cake " (5 chars) until the length reaches 300 gives exactly 60 copies. The
        // returned row's name has only 255 characters, so the form shortens the title.
        StringBuilder title = new StringBuilder();
        while (title.length() < 300) title.append("Cake ");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CalorieConsumptionActivity.class)
                .putExtra("consumptionTitle", title.toString());
        CalorieConsumptionActivity activity = Robolectric.buildActivity(CalorieConsumptionActivity.class, intent).setup().get();
        CalorieConsumptionFragment form = (CalorieConsumptionFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(CalorieConsumptionFragment.class.getSimpleName());
        EditText calories = form.getView().findViewById(com.dradatro.android.balance.lite.R.id.calories);
        FontTextInputLayout caloriesLayout = form.getView().findViewById(com.dradatro.android.balance.lite.R.id.calories_input_layout);

        // A fractional value leaves an error on the calories layout and the screen stays open.
        calories.setText("12.5");
        form.onSaveClicked();
        assertNotNull(caloriesLayout.getError());
        assertFalse(activity.isFinishing());

        // A whole value is accepted: the activity finishes and returns the new row with 250
        // calories.
        calories.setText("250");
        form.onSaveClicked();
        assertTrue(activity.isFinishing());
        ConsumptionSample.Row row = NutritionIntentExtrasKt.getConsumptionExtra(shadowOf(activity).getResultIntent());
        assertEquals(250.0, row.nutrients.getCalories(), 0.001);
        assertEquals(255, row.foodName.length());
    }

    @Test
    public void aSavedSportActivityIsSyncedShownWithANoticeAndSwipedAway() throws Exception {
        // the sync waits 10 s for more changes, a swiped activity 3 s for an undo
        TestScheduler clock = new TestScheduler();
        // Every request for the computation scheduler gets the TestScheduler, so delays there pass
        // only when the clock is advanced.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        // 8:00 today in the device's zone, in epoch milliseconds.
        long start = today.atTime(8, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        BalanceApplication.get(SportActivitiesRepository.class).saveSportActivity(new SportActivity(1, start, 0, 1800000, 270)).blockingAwait();
        // Passing the sync wait uploads the saved activity. samples holds the user's uploaded
        // samples by key, and the only one carries 270 calories.
        clock.advanceTimeBy(10, TimeUnit.SECONDS);
        Map<String, JsonObject> onServer = BackendStandIn.store().samples.get(UserPreferences.getInstance().userId.get());
        assertEquals(270, onServer.values().iterator().next().getAsJsonObject("attributes").get("calories").getAsInt());

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        SwipeToDeleteGroupAdapter adapter = (SwipeToDeleteGroupAdapter) listOf(pageOf(activity, today));
        // The first item of the list is the day's calorie header, and it flags the new sport
        // activity.
        assertTrue(((DiaryCaloriesItem) adapter.getItem(0)).getShowNewSportActivitiesNotification());
        SportActivityItem shown = null;
        // Keeps the last SportActivityItem in the list; only one activity was saved.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i) instanceof SportActivityItem) shown = (SportActivityItem) adapter.getItem(i);
        }
        assertEquals(270, shown.getSportActivity().getCalories());

        // as a swipe on the row does; the deletion is synced as well
        adapter.markPendingDeletion(shown);
        // Ends the undo wait and runs what it posts to the main looper. The clock then passes the
        // sync wait, after which the sample on the server carries deleted_at.
        clock.advanceTimeBy(3, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        clock.advanceTimeBy(10, TimeUnit.SECONDS);
        assertTrue(onServer.values().iterator().next().getAsJsonObject("attributes").has("deleted_at"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theDaysMacroBarsFillAsTheDiaryOpens() throws Exception {
        ConsumptionSample.Row porridge = ConsumptionSample.Row.fromNameAndCalories("Porridge", 320.0, "en");
        Map<String, Double> served = new HashMap<>();
        // 54000 mg of carbohydrate, which is 54 g.
        served.put("carbohydrate", 54000.0);
        porridge.nutrients = new NutrientsBuilder().setNutrients(served).createNutrients();
        logged(porridge, MealType.BREAKFAST, today);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        View macros = find(pageOf(main, today).getView(), RecyclerView.class).findViewHolderForAdapterPosition(0).itemView;
        // the first showing of today animates the bars from empty (350 ms delay, 1.5 s long)
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        assertTrue(((ProgressBarView) macros.findViewById(R.id.progressBar_carbs)).getProgress() > 0f);
    }

    /** From the diary's add button: the sport type picked from the searched list, the duration and calories typed. */
    private void addSportActivity(MainActivity main, String sportType, String minutes, String calories) throws Exception {
        RecyclerView list = find(pageOf(main, today).getView(), RecyclerView.class);
        GroupAdapter adapter = (GroupAdapter) list.getAdapter();
        int at = 0;
        while (!(adapter.getItem(at) instanceof SportActivitiesAddItem)) at++;
        // The add item can lie below the visible rows; scrolling to it and idling binds a view
        // holder that can be clicked.
        list.scrollToPosition(at);
        idle();
        list.findViewHolderForAdapterPosition(at).itemView.performClick();
        ManualSportActivityActivity screen = Robolectric.buildActivity(ManualSportActivityActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        android.support.v4.app.FragmentManager fragments = screen.getSupportFragmentManager();
        // Tapping the sport type puts the searchable picker into the container, and picking a row
        // brings the form back in its place.
        fragments.findFragmentById(R.id.container).getView().findViewById(R.id.sport_type).performClick();
        idle();
        View picker = fragments.findFragmentById(R.id.container).getView();
        // The query filters the picker's list, and the first row left is taken as the match.
        find(picker, SearchView.class).setQuery(sportType, false);
        idle();
        ((RecyclerView) picker.findViewById(R.id.list)).getChildAt(0).performClick();
        idle();
        ManualSportActivityFragment form = (ManualSportActivityFragment) fragments.findFragmentById(R.id.container);
        assertEquals(sportType, ((TextView) form.getView().findViewById(R.id.sport_type)).getText().toString());
        EditText duration = form.getView().findViewById(R.id.duration);
        ((EditText) form.getView().findViewById(R.id.calories)).setText(calories);
        // Calories are set before the duration. An empty duration must make the first save fail.
        duration.setText(minutes);
        form.onSaveClicked();
        idle();
        // With empty minutes, the first save must set an error on duration and keep the screen
        // open. Then 30 minutes are entered and the form is saved again.
        if (minutes.isEmpty()) {
            assertNotNull(duration.getError());
            assertFalse(screen.isFinishing());
            duration.setText("30");
            form.onSaveClicked();
            idle();
        }
        // Either way the screen has finished once a valid save went through.
        assertTrue(screen.isFinishing());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void sportActivitiesEnteredByHandShowWithTheirCaloriesAndReachTheBackend() throws Exception {
        TestScheduler clock = new TestScheduler();
        // Installed before the main screen opens, so the sync delay after both saves waits for the
        // clock.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // Yoga takes the empty-duration path and ends with 30 minutes. Running is saved at once
        // with 45 minutes.
        addSportActivity(main, "Yoga", "", "180");
        addSportActivity(main, "Running", "45", "420");

        GroupAdapter adapter = listOf(pageOf(main, today));
        // Keyed by calories and valued by the sport type's name resource; two entries mean both
        // rows are shown with their own calories.
        Map<Integer, Integer> shown = new HashMap<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i) instanceof SportActivityItem) {
                SportActivity activity = ((SportActivityItem) adapter.getItem(i)).getSportActivity();
                shown.put(activity.getCalories(), SportType.getName(activity.getSportType()));
            }
        }
        assertEquals(2, shown.size());
        assertEquals(R.string.sporttype_yoga, (int) shown.get(180));
        assertEquals(R.string.sporttype_running, (int) shown.get(420));
        // After the sync wait, both activities are among the user's samples on the backend.
        clock.advanceTimeBy(10, TimeUnit.SECONDS);
        assertEquals(2, BackendStandIn.store().samples.get(UserPreferences.getInstance().userId.get()).size());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theDiaryReadsTheDaysMacroGramsAndTheWeightButtonsWord() throws Exception {
        // a serving's nutrients as the backend serves them (masses in milligrams)
        Map<String, Double> served = new HashMap<>();
        served.put("calories", 320.0);
        served.put("carbohydrate", 54000.0);
        served.put("protein", 11000.0);
        served.put("fat", 6000.0);
        ConsumptionSample.Row porridge = ConsumptionSample.Row.fromNameAndCalories("Porridge", 320.0, "en");
        porridge.nutrients = new NutrientsBuilder().setNutrients(served).createNutrients();
        logged(porridge, MealType.BREAKFAST, today);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        RecyclerView list = find(pageOf(main, today).getView(), RecyclerView.class);
        View macros = list.findViewHolderForAdapterPosition(0).itemView;
        TextView carbs = macros.findViewById(R.id.text_amount_carbs);
        // 54000 mg / 1000 gives 54 g and 6000 mg gives 6 g. The nonzero width shows the text was
        // actually laid out.
        assertEquals("54g", carbs.getText().toString());
        assertTrue(carbs.getWidth() > 0);
        assertEquals("6g", ((TextView) macros.findViewById(R.id.text_amount_fat)).getText().toString());
        // the day's target in grams, from the allowance and the plan's split
        assertNotEquals("0g", ((TextView) macros.findViewById(R.id.text_recommended_amount_carbs)).getText().toString());
        // Finds the weight item's position, then scrolls and idles so its view holder is bound
        // before its button text is read.
        int at = 0;
        while (!(listOf(pageOf(main, today)).getItem(at) instanceof WeightUpdateItem)) at++;
        list.scrollToPosition(at);
        idle();
        assertEquals("Update weight", ((TextView) list.findViewHolderForAdapterPosition(at).itemView
                .findViewById(R.id.fragment_dialog_set_goal_cta)).getText().toString());
    }
}
