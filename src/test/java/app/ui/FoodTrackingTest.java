package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.net.ConnectivityManager;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dradatro.android.appstart.AppStart;
import com.dradatro.android.appstart.AppStartApplication;
import com.dradatro.android.balance.lite.R;
import com.dradatro.android.contentProvider.sample.tables.ConsumptionSample;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.instance.InstanceRequest;
import org.koin.core.parameter.ParameterListKt;
import org.koin.standalone.StandAloneContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.threeten.bp.LocalDate;
import org.threeten.bp.ZoneId;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import kotlin.jvm.internal.Reflection;
import stubs.server.BackendStandIn;
import stubs.server.Store;

/** Food tracking from the main screen's track tab, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartApplication.class, qualifiers = "w360dp-h640dp")
public class FoodTrackingTest {

    /**
     * Polls up to 300 times, running the main looper's pending tasks and sleeping 10 ms each
     * round, which is about three seconds of wall time. The last assertTrue fails the test if the
     * condition never held.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * The registry's request takes a Kotlin class, so Reflection turns the Java class into one. An
     * empty name and an empty parameter definition are passed.
     */
    static <T> T koin(Class<T> type) {
        return type.cast(StandAloneContext.getKoinContext().getInstanceRegistry().resolve(new InstanceRequest("",
            Reflection.getOrCreateKotlinClass(type), null, ParameterListKt.emptyParameterDefinition())));
    }

    /** A device creates the app's content provider at its start, Robolectric at its first use. */
    static void providerCreated() {
        // Acquiring a client for this authority makes Robolectric create the provider now, before
        // any code writes through it. The client is closed at once.
        org.robolectric.RuntimeEnvironment.getApplication().getContentResolver()
            .acquireContentProviderClient("com.dradatro.android.balance.lite.contentProvider.SQLite").close();
    }

    /** A user the stand-in knows, logged in with a device account as the login leaves it. */
    static long signIn() {
        providerCreated();
        // The friendship's receiver becomes the signed-in user's id.
        long user = BackendStandIn.store().addFriend(1L, "Eve", "accepted", true, 0L).receiverId;
        BackendStandIn.store().tokens.put("food-token", user);
        UserPreferences.getInstance().userId.set(user);
        UserPreferences.getInstance().loginType.set(1);
        // This must come after userId and loginType are set, so the account belongs to the user
        // already stored in the preferences.
        DeviceAccountHandler.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).addDeviceAccount("food-token");
        return user;
    }

    /** The dashboard as the main screen's track tab opens it. */
    static DashboardActivity openDashboard() throws Exception {
        signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup tabs = main.findViewById(R.id.main_tab_bar);
        // Clicking the track tab makes the main screen start the dashboard. AppStart.awaitStarted
        // returns that started intent, and the dashboard is built from it.
        tabs.getChildAt(MealTab.TRACK.getPosition()).performClick();
        return Robolectric.buildActivity(DashboardActivity.class, AppStart.awaitStarted(main)).setup().get();
    }

    static RecyclerView results(View view) {
        // Depth-first search in child order that returns the first RecyclerView other than the
        // header controls list. It returns null when there is none.
        if (view instanceof RecyclerView && view.getId() != R.id.listHeaderControls) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = results(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The shown view with this text (visible, with a size), or null. */
    static View withText(View view, String text) {
        // Invisible views and views without a size, and their whole subtrees, never match. A view
        // that has not been laid out yet counts as not shown, which is why layOut runs before the
        // checks.
        if (view.getVisibility() != View.VISIBLE || view.getWidth() == 0 || view.getHeight() == 0) {
            return null;
        }
        // contentEquals needs the whole text to match, so "78" does not match "78 kcal".
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static boolean hasText(Activity activity, String text) {
        return withText(activity.getWindow().getDecorView(), text) != null;
    }

    static boolean shows(DashboardActivity dashboard, String text) {
        // Lays out first, so views added since the last pass have a size and can match.
        layOut();
        return hasText(dashboard, text);
    }

    /** The layout pass of the windows, at the phone's size. */
    static void layOut() {
        // Idling runs the main looper's pending tasks, among them the windows' layout.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types the query and waits for the given number of rows. */
    static RecyclerView search(DashboardActivity dashboard, String query, int rows) throws Exception {
        ((TextView) dashboard.findViewById(R.id.query)).setText(query);
        // The list is searched after the text change. await then needs the exact row count, so
        // more rows or fewer both time out.
        RecyclerView list = results(dashboard.getWindow().getDecorView());
        await(() -> list.getAdapter().getItemCount() == rows);
        layOut();
        return list;
    }

    /** Taps the list's first row, makes the choice in its detail and saves it there; returns its result. */
    static Intent addFirstRow(DashboardActivity dashboard, RecyclerView list, String name, Consumer<FoodActivity> choice) throws Exception {
        // The click goes to the row's consumption_item child. findViewHolderForAdapterPosition
        // gives null if row 0 is not bound, and the height check makes sure the row was laid out.
        View row = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.consumption_item);
        assertTrue(row.getHeight() > 0);
        row.performClick();
        // The started intent must open FoodActivity, and the detail is built from that same
        // intent.
        Intent detail = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(FoodActivity.class.getName(), detail.getComponent().getClassName());
        FoodActivity food = Robolectric.buildActivity(FoodActivity.class, detail).setup().get();
        // Waits until the food's name is shown, so the detail has loaded before the choice is made
        // on it.
        await(() -> hasText(food, name));
        choice.accept(food);
        food.findViewById(R.id.action_food_save).performClick();
        // Saving must finish the detail.
        assertTrue(food.isFinishing());
        Intent result = shadowOf(food).getResultIntent();
        // The result goes back as RESULT_OK for the detail's intent. The dashboard then clears its
        // query, and that is the condition waited for below.
        shadowOf(dashboard).receiveResult(detail, Activity.RESULT_OK, result);
        await(() -> ((TextView) dashboard.findViewById(R.id.query)).length() == 0);
        return result;
    }

    static ConsumptionSample.Row stored(String name, String mealType, int daysAgo, long trackedAt) {
        providerCreated();
        // Each stored row is a 300 kcal entry on serving 5001 for the current preferences' user.
        ConsumptionSample.Row row = ConsumptionSample.Row.fromNameAndCalories(name, 300.0, "en");
        row.userId = UserPreferences.getInstance().userId.get();
        row.setServingId("5001");
        // Goes back daysAgo whole days from now: 1 means 86,400,000 ms earlier.
        row.startTime = System.currentTimeMillis() - daysAgo * 86400000L;
        // The system zone's current offset in milliseconds, for example +02:00 gives 7,200 s ×
        // 1000 = 7,200,000.
        row.startTimeZoneOffset = ZoneId.systemDefault().getRules().getOffset(org.threeten.bp.Instant.now()).getTotalSeconds() * 1000;
        row.trackedAt = trackedAt;
        row.mealType = mealType;
        // blockingAwait makes sure the row is stored before the caller goes on.
        koin(NutritionRepository.class).save(Collections.singletonList(row)).blockingAwait();
        return row;
    }

    static void offline() {
        Context app = org.robolectric.RuntimeEnvironment.getApplication();
        // With no active network info, the connectivity manager reports that the device is
        // offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    @Test
    public void searchAddAndBackStoresTheMealAtItsHour() throws Exception {
        DashboardActivity dashboard = openDashboard();
        // "apple" yields two rows, and the first is Apple. No choice is made, so the detail's
        // defaults are saved.
        addFirstRow(dashboard, search(dashboard, "apple", 2), "Apple", food -> { });
        // Back finishes the dashboard, and the stored row is then polled from the repository.
        dashboard.onBackPressed();
        assertTrue(dashboard.isFinishing());
        long user = (Long) UserPreferences.getInstance().userId.get();
        // A one-element array so the lambda in await can hand the found row out.
        ConsumptionSample.Row[] apple = new ConsumptionSample.Row[1];
        await(() -> (apple[0] = koin(NutritionRepository.class).getConsumptions(user, LocalDate.now()).blockingFirst().stream()
            .filter(row -> "Apple".equals(row.foodName)).findFirst().orElse(null)) != null);
        // Saved with no meal picked, the entry falls under breakfast, at breakfast's typical hour
        // today in the system zone.
        assertEquals("breakfast", apple[0].mealType);
        assertEquals("5001", apple[0].getServingId());
        assertEquals(78.0, apple[0].nutrients.getCalories(), 0.01);
        assertEquals(LocalDate.now().atTime(MealType.BREAKFAST.getConfig().getTypicalHour(), 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(),
            apple[0].startTime);
    }

    @Test
    public void copyMealAddsTheOtherDaysMealToToday() throws Exception {
        long user = signIn();
        // Yesterday's lunch holds Apple, tracked now.
        stored("Apple", "lunch", 1, System.currentTimeMillis());
        // The intent asks for lunch, yesterday's date and a copy.
        Intent copy = NutritionIntentExtrasKt.putCopyMeal(NutritionIntentExtrasKt.putDate(NutritionIntentExtrasKt.putMealType(
            new Intent(org.robolectric.RuntimeEnvironment.getApplication(), DashboardActivity.class), MealType.LUNCH), LocalDate.now().minusDays(1)), true);
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, copy).setup().get();
        // The dashboard lists yesterday's Apple. Back then adds it to today, where today's lunch
        // rows are polled.
        await(() -> shows(dashboard, "Apple"));
        dashboard.onBackPressed();
        ConsumptionSample.Row[] apple = new ConsumptionSample.Row[1];
        await(() -> (apple[0] = koin(NutritionRepository.class).getConsumptions(user, MealType.LUNCH, LocalDate.now()).blockingFirst().stream()
            .findFirst().orElse(null)) != null);
        assertEquals("5001", apple[0].getServingId());
    }

    @Test
    public void suggestionsComeFromTheServerAndFromTheStaleCacheWhenOffline() throws Exception {
        long user = signIn();
        JsonObject sample = new JsonObject();
        sample.addProperty("type", "consumption_sample");
        JsonObject attributes = new JsonObject();
        attributes.addProperty("meal_type", "breakfast");
        sample.add("attributes", attributes);
        JsonObject serving = new JsonObject();
        serving.add("data", new com.google.gson.JsonParser().parse("{\"type\":\"serving\",\"id\":\"5011\"}"));
        JsonObject relationships = new JsonObject();
        relationships.add("consumable", serving);
        sample.add("relationships", relationships);
        BackendStandIn.store().samples.put(user, new LinkedHashMap<>(Collections.singletonMap("s1", sample)));
        Intent breakfast = NutritionIntentExtrasKt.putMealType(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), DashboardActivity.class), MealType.BREAKFAST);

        DashboardActivity first = Robolectric.buildActivity(DashboardActivity.class, breakfast).setup().get();
        // The first dashboard shows the suggestion fetched from the server.
        await(() -> shows(first, "Rolled oats"));

        ContentValues stale = new ContentValues();
        // With a null selection, the update sets updatedAt to 0 on every cached suggestion, so
        // they count as stale. Going offline then makes the refresh fail, and the second dashboard
        // must still show the cached row.
        stale.put("updatedAt", 0L);
        first.getContentResolver().update(com.dradatro.android.balance.features.food.data.FoodFacade.CONTENT_URI_FOOD_SUGGESTION, stale, null, null);
        offline();
        DashboardActivity second = Robolectric.buildActivity(DashboardActivity.class, breakfast).setup().get();
        await(() -> shows(second, "Rolled oats"));
    }

    @Test
    public void foodDetailShowsTheNutrientsOfThePickedServingAndAmount() throws Exception {
        DashboardActivity dashboard = openDashboard();
        // "banana" yields a single row.
        Intent result = addFirstRow(dashboard, search(dashboard, "banana", 1), "Banana", food -> {
            // Picks the gram serving.
            withText(food.getWindow().getDecorView(), "gram").performClick();
            layOut();
            // a drag of the ruler by eight of its 24 dp steps (a quarter of the 100 g serving each) to 300 g; it settles by the view's polling
            ObservableScrollView2 ruler = ((ScrollableAmountPicker) food.findViewById(R.id.amount_picker)).getScrollView();
            // The scroll is framed by a down and an up touch, so the picker treats it as a drag.
            // For example, at density 2 the scroll is 8 × 24 × 2 = 384 px.
            ruler.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 180, 30, 0));
            ruler.scrollTo(ruler.getScrollX() + Math.round(8 * 24 * food.getResources().getDisplayMetrics().density), 0);
            ruler.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 180, 30, 0));
            // Gives the picker's polling up to 20 × 100 ms of looper time to settle.
            for (int i = 0; i < 20 && !hasText(food, "267 kcal"); i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            // 300 g of 89 kcal a 100 g is 3 × 89 = 267 kcal.
            assertTrue(hasText(food, "267 kcal") && hasText(food, "300"));
            ((TextView) food.findViewById(R.id.amount_picker_value)).setText("200");
            layOut();
            // 89 kcal and 23 g carbohydrate a 100 g
            assertTrue(hasText(food, "178 kcal") && hasText(food, "46g"));
        });
        // The result carries the saved row: 2 × 89 = 178 kcal on serving 5004, marked as created,
        // for food 1002.
        ConsumptionSample.Row row = NutritionIntentExtrasKt.getConsumptionExtra(result);
        assertEquals(178.0, row.nutrients.getCalories(), 0.01);
        assertEquals("5004", row.getServingId());
        assertEquals(EntityChangeType.CREATED, NutritionIntentExtrasKt.getEntityActionExtra(result).getChangeType());
        assertEquals("1002", NutritionIntentExtrasKt.getFoodIdExtra(result));
    }

    @Test
    public void premiumFoodDetailAlsoShowsTheMicronutrients() throws Exception {
        DashboardActivity dashboard = openDashboard();
        // The premium flag is reset in finally, so it is cleared even when an assertion fails.
        UserPreferences.getInstance().isGoldUser.set(true);
        // The carbs label is 84 / 88.3 ≈ 0.951, shown as 95%.
        try {
            // the macro donut: 78 kcal, 21 g carbohydrate (84 kcal) of 88.3 kcal from the macros
            addFirstRow(dashboard, search(dashboard, "apple", 2), "Apple", food -> assertTrue(hasText(food, "15.6g") && hasText(food, "2mg")
                && hasText(food, "78") && hasText(food, "95% carbs") && hasText(food, food.getString(R.string.food_detail_macro_ratio_caption))));
        } finally {
            UserPreferences.getInstance().isGoldUser.set(false);
        }
    }

    @Test
    public void searchPagesBy30AndLoadsTheNextPageByItsLink() throws Exception {
        // The store's food list is private, so it is reached by reflection and grown in place.
        Field field = Store.class.getDeclaredField("foods");
        field.setAccessible(true);
        @SuppressWarnings("unchecked") List<JsonObject> foods = (List<JsonObject>) field.get(BackendStandIn.store());
        // Adds 35 copies of the first food with ids "90" to "934" and names "Quince 0" to "Quince
        // 34". Each copy gets empty barcodes instead of the original's.
        for (int i = 0; i < 35; i++) {
            JsonObject food = foods.get(0).deepCopy();
            food.addProperty("id", "9" + i);
            food.getAsJsonObject("name").addProperty("en", "Quince " + i);
            food.add("barcodes", new JsonArray());
            foods.add(food);
        }
        DashboardActivity dashboard = openDashboard();
        // The first page brings 30 of the 35 matches. Scrolling to the end loads the next page
        // through its link, which brings the count to 35.
        RecyclerView list = search(dashboard, "quince", 30);
        list.scrollBy(0, 100000);
        await(() -> list.getAdapter().getItemCount() == 35);
    }

    @Test
    public void nothingFoundOffersAddingCaloriesManually() throws Exception {
        DashboardActivity dashboard = openDashboard();
        ((TextView) dashboard.findViewById(R.id.query)).setText("xylophone");
        // For a query with no match, the empty state offers adding calories, and its button starts
        // CalorieConsumptionActivity.
        String addCalories = dashboard.getString(R.string.dashboard_empty_state_cta_add_calories);
        await(() -> hasText(dashboard, addCalories));
        withText(dashboard.getWindow().getDecorView(), addCalories).performClick();
        Intent calories = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(CalorieConsumptionActivity.class.getName(), calories.getComponent().getClassName());
    }

    @Test
    public void offlineSearchShowsNoNetwork() throws Exception {
        DashboardActivity dashboard = openDashboard();
        // Going offline before typing makes the search fail, so the offline message shows.
        offline();
        ((TextView) dashboard.findViewById(R.id.query)).setText("apple");
        await(() -> hasText(dashboard, dashboard.getString(R.string.dashboard_error_offline)));
    }

    @Test
    public void mealDefaultsToTheFirstWithoutEntriesAndThePickedDayStaysInTheTrackedRange() throws Exception {
        // No sign-in here: the row is stored for user 7, set directly in the preferences.
        UserPreferences.getInstance().userId.set(7L);
        LocalDate tenDaysAgo = LocalDate.now().minusDays(10);
        // Today's breakfast has an entry whose trackedAt is ten days ago.
        stored("Oats", "breakfast", 0, tenDaysAgo.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli());
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // The fragment is found by its tag so its toolbar and presenter can be reached.
        DashboardFragment fragment = (DashboardFragment) dashboard.getSupportFragmentManager().findFragmentByTag("DashboardFragment");
        android.support.v7.widget.Toolbar toolbar = fragment.getView().findViewById(R.id.toolbar);
        // Breakfast already has an entry, so the title turns to lunch, the first meal without
        // entries.
        await(() -> dashboard.getString(MealType.LUNCH.getConfig().getTitleRes()).contentEquals(toolbar.getTitle()));
        shadowOf(Looper.getMainLooper()).idle();
        // A day 30 days back lies before the first tracked day, so the subtitle shows ten days ago
        // in its yyyy-MM-dd form.
        fragment.getPresenter().onDateSelected(LocalDate.now().minusDays(30));
        assertTrue(toolbar.getSubtitle().toString().startsWith(tenDaysAgo.toString()));
    }
}

