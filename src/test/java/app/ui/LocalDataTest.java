/*
 * Exercises the local consumption store and the sample sync against a local test backend.
 * Consumptions are written, read by local day, changed and deleted through
 * ConsumptionContentProviderManager. A hand-built version-8 database is opened through
 * BalanceSqliteOpenHelper to check the upgrade. The sync tests start the backend, seed it with
 * sample JSON, run one sync the way the app does, and then read the backend store, its request log
 * and the provider. The user field is shared: backend() replaces its default with the backend
 * user's id, so consumptions for sync tests are built after that call.
 */
package app.ui;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dradatro.android.contentProvider.sample.SampleFacade;
import com.dradatro.android.contentProvider.sample.tables.ConsumptionSample;
import com.dradatro.android.network.base.data.Attributes;
import com.dradatro.android.network.base.data.Resource;
import com.dradatro.android.network.sample.data.base.SampleAttributes;
import com.dradatro.android.network.sample.data.base.SampleType;
import com.dradatro.android.network.sample.data.communication.FilterParameters;
import com.dradatro.android.network.sample.data.communication.IncludedType;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.threeten.bp.LocalDate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubs.server.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = LocalDataTestApplication.class)
public class LocalDataTest {
    /** 2019-03-01 23:30 UTC, which is 2019-03-02 00:30 at +01:00. */
    private static final long LATE_EVENING = 1551483000000L;

    private Context context;
    /**
     * This is the default owner of local rows; backend() overwrites it with the backend user's id.
     */
    private long user = 7L;

    @Before
    public void openProvider() throws Exception {
        // the test Application opens the stores fresh for each test's database
        context = RuntimeEnvironment.application;
    }

    @After
    public void resetPaging() {
        // Clears the page-size limit set in the paging test so it does not carry into other tests.
        PageSizeConfig.maxPageSizeOverride = null;
    }

    /** the schema is made on first use; consumptions are written, read by local day, changed and deleted through the provider. */
    @Test
    public void consumptionsAreStoredAndSelectedByLocalDay() {
        ConsumptionContentProviderManager store = new ConsumptionContentProviderManager(context, RelationshipProvider.getInstance(context));
        // A one-hour offset (3600000 ms) moves LATE_EVENING from 2019-03-01 23:30 UTC to a local
        // 2019-03-02 00:30, the day the row is filed under.
        ConsumptionSample.Row apple = consumption("apple", LATE_EVENING, 3600000);

        assertTrue(store.insertOrUpdateConsumptionSamples(Collections.singletonList(apple)));
        // March 1 holds nothing although the UTC time falls on it, so days are chosen by local
        // time.
        assertEquals(Collections.emptyList(), store.getConsumptions(user, LocalDate.of(2019, 3, 1)).blockingFirst());
        List<ConsumptionSample.Row> day = store.getConsumptions(user, LocalDate.of(2019, 3, 2)).blockingFirst();
        assertEquals("apple", day.get(0).foodName);

        ConsumptionSample.Row stored = day.get(0);
        stored.foodName = "green apple";
        // The stored row keeps its id, so writing it again replaces the entry rather than adding a
        // second one.
        assertTrue(store.insertOrUpdateConsumptionSamples(Collections.singletonList(stored)));
        assertEquals("green apple", store.getConsumptions(user, LocalDate.of(2019, 3, 2)).blockingFirst().get(0).foodName);

        assertTrue(store.deleteConsumptionSamples(Collections.singletonList(stored)));
        assertEquals(Collections.emptyList(), store.getConsumptions(user, LocalDate.of(2019, 3, 2)).blockingFirst());
    }

    /** A deleted consumption no longer counts as the oldest one tracked. */
    @Test
    public void deletedConsumptionIsNotTheOldestTracked() {
        ConsumptionContentProviderManager store = new ConsumptionContentProviderManager(context, RelationshipProvider.getInstance(context));
        // With offset 0, apple falls on 2019-02-28 23:30 and banana on 2019-03-01 23:30, one local
        // day each.
        store.insertOrUpdateConsumptionSamples(Arrays.asList(consumption("apple", LATE_EVENING - 86400000L, 0), consumption("banana", LATE_EVENING, 0)));

        // Deletes only apple, the older of the two.
        store.deleteConsumptionSamples(store.getConsumptions(user, LocalDate.of(2019, 2, 28)).blockingFirst());

        // The oldest tracked time is now banana's, so the deleted row is left out of the minimum.
        assertEquals(LATE_EVENING, (long) store.getFirstConsumptionTrackedAtTime(user).blockingFirst());
    }

    /** An installed version-8 database is upgraded step by step and keeps its data. */
    @Test
    public void upgradesVersion8DatabaseStepByStep() {
        // Writes the old schema straight into the file the helper opens, so the helper finds
        // version 8 instead of creating a new database.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("balance_db"), null);
        old.execSQL("CREATE TABLE Food (_id TEXT PRIMARY KEY, name TEXT)");
        old.execSQL("INSERT INTO Food (_id, name) VALUES ('f1', 'apple')");
        old.execSQL("CREATE TABLE Relationship (_id INTEGER PRIMARY KEY AUTOINCREMENT, sampleId TEXT, sampleType TEXT, relationshipType TEXT)");
        old.execSQL("CREATE TABLE Data (_id INTEGER PRIMARY KEY AUTOINCREMENT, relationshipId INTEGER, sampleId TEXT, sampleType TEXT)");
        old.execSQL("CREATE TABLE FacadeVersion (name TEXT PRIMARY KEY, version INTEGER NOT NULL)");
        // The facade's own version is recorded as 5, apart from the database version.
        old.execSQL("INSERT INTO FacadeVersion VALUES ('SampleFacade', 5)");
        old.execSQL("INSERT INTO Relationship (_id, sampleId, sampleType) VALUES (1, 'd1', 'daily_session'), (2, 'c1', 'consumption_sample')");
        // The Data rows point at relationship 1, the daily session, and at relationship 2, the
        // consumption.
        old.execSQL("INSERT INTO Data (relationshipId, sampleId) VALUES (1, 'x'), (2, 'y')");
        old.setVersion(8);
        old.close();

        // Opening the helper runs each upgrade step from 8 to 12 in turn.
        SQLiteDatabase db = new BalanceSqliteOpenHelper(context).getWritableDatabase();

        assertEquals(12, db.getVersion());
        // The existing food row keeps its name and gets downloadedAt 0 from the upgrade.
        assertEquals(Collections.singletonList("apple|0"), rows(db.rawQuery("SELECT name || '|' || downloadedAt FROM Food", null)));
        assertTrue(rows(db.rawQuery("SELECT name FROM sqlite_master WHERE type='table'", null)).containsAll(Arrays.asList("FoodSuggestion", "Nutrition")));
        // the daily session's relationship and its data are gone, the consumption's stay
        assertEquals(Collections.singletonList("c1"), rows(db.rawQuery("SELECT sampleId FROM Relationship", null)));
        // The Data row of relationship 1 goes with it, so only "y" remains.
        assertEquals(Collections.singletonList("y"), rows(db.rawQuery("SELECT sampleId FROM Data", null)));
    }

    /** the sync uploads the new consumption and stores what the backend returns. */
    @Test
    public void syncUploadsConsumptionsAndStoresReturnedOnes() throws Exception {
        SampleCommunication communication = backend();
        // The backend already holds banana, updated 2 s ago, as if it had been tracked on another
        // device.
        serverConsumption(communication, "banana", System.currentTimeMillis() - 2000L);
        new ConsumptionContentProviderManager(context, RelationshipProvider.getInstance(context))
                .insertOrUpdateConsumptionSamples(Collections.singletonList(consumption("apple", LATE_EVENING, 0)));

        // One sync both sends apple and brings banana down.
        assertTrue(sync(communication));

        Map<String, JsonObject> onServer = BackendStandIn.store().samples.get(user);
        // The two samples are the uploaded apple and banana.
        assertEquals(2, onServer.size());
        // Banana was written locally by the resource listener set in backend().
        assertTrue(storedNames().containsAll(Arrays.asList("apple", "banana")));
        // the uploaded consumption is no longer waiting for upload
        assertEquals(0, RelationshipProvider.getInstance(context).getConsumptionSamplesToUpload(user).size());
    }

    /** While the backend has more data, the sync asks for the next page. */
    @Test
    public void syncPagesWhileMoreDataIsAvailable() throws Exception {
        SampleCommunication communication = backend();
        serverConsumption(communication, "banana", System.currentTimeMillis() - 2000L);
        serverConsumption(communication, "cherry", System.currentTimeMillis() - 1000L);
        // With one sample per page, the two backend samples need two sync requests.
        PageSizeConfig.maxPageSizeOverride = 1;

        assertTrue(sync(communication));

        // Counted from the backend's request log.
        assertEquals(2, syncRequests());
        assertTrue(storedNames().containsAll(Arrays.asList("banana", "cherry")));
    }

    /** A server error fails the sync and backs off: the next sync does not reach the backend. */
    @Test
    public void serverErrorBacksOff() throws Exception {
        SampleCommunication communication = backend();
        // The sample has empty attributes, and the test expects the sync to fail on it.
        JsonObject broken = new JsonObject();
        broken.addProperty("type", "consumption_sample");
        broken.add("attributes", new JsonObject());
        BackendStandIn.store().samples.get(user).put("broken", broken);

        assertFalse(sync(communication));
        // The second sync also fails, and the request count below shows that it never reached the
        // backend.
        assertFalse(sync(communication));

        // Only the first sync's request arrived, so the failure made the next sync hold off.
        assertEquals(1, syncRequests());
    }

    /** A sample changed on the backend since this device got it comes back as a version conflict, which keeps its deletion here. */
    @Test
    public void versionConflictKeepsALocalDeletion() throws Exception {
        SampleCommunication communication = backend();
        ConsumptionContentProviderManager store = new ConsumptionContentProviderManager(context, RelationshipProvider.getInstance(context));
        store.insertOrUpdateConsumptionSamples(Collections.singletonList(consumption("apple", LATE_EVENING, 0)));
        assertTrue(sync(communication));
        // After the upload, the backend copy is changed as if edited elsewhere, with a higher
        // version and a later updated_at.
        JsonObject changedElsewhere = BackendStandIn.store().samples.get(user).values().iterator().next().getAsJsonObject("attributes");
        changedElsewhere.addProperty("version", 5);
        changedElsewhere.addProperty("updated_at", System.currentTimeMillis() + 1000L);
        // Apple falls on 2019-03-01 because its offset is 0.
        store.deleteConsumptionSamples(store.getConsumptions(user, LocalDate.of(2019, 3, 1)).blockingFirst());

        // The sync returns false because the conflicting sample comes back as a sync error or a
        // failure.
        assertFalse(sync(communication));

        // The conflict does not restore the backend copy here, so apple stays deleted.
        assertEquals(Collections.emptyList(), store.getConsumptions(user, LocalDate.of(2019, 3, 1)).blockingFirst());
    }

    private SampleCommunication backend() throws Exception {
        // Starts the test server and returns its base URL.
        final String base = BackendStandIn.start();
        // The new friend's receiverId becomes the user for every later row and request.
        user = BackendStandIn.store().addFriend(1L, "Eve", "accepted", true, 0L).receiverId;
        BackendStandIn.store().tokens.put("token", user);
        // Each test starts with no samples for this user, and the LinkedHashMap keeps them in
        // insertion order.
        BackendStandIn.store().samples.put(user, new LinkedHashMap<String, JsonObject>());
        // Only the access token and URL are given; the other settings are null or off.
        SampleCommunication communication = new SampleCommunication(new NetworkConfiguration() {
            public List<HostMapping> getBookmarks() { return null; }
            public String getAccessToken() { return "token"; }
            public boolean isLoggingEnabled() { return false; }
            public String getUrl() { return base + "/"; }
            public RequestConfiguration getSettings() { return null; }
            public String getUserId() { return null; }
        });
        // Resources the sync returns are written to the local database through this listener.
        communication.setResourceListener(new BalanceSyncDbInterface(context));
        return communication;
    }

    /**
     * Reads the user field at call time, so rows built before backend() belong to the default user
     * 7.
     */
    private ConsumptionSample.Row consumption(String name, long startTime, int zoneOffset) {
        // Every row is 52 kcal at breakfast, tracked at its start time.
        ConsumptionSample.Row row = ConsumptionSample.Row.fromNameAndCalories(name, 52d, "en");
        row.userId = user;
        row.startTime = startTime;
        row.startTimeZoneOffset = zoneOffset;
        row.trackedAt = startTime;
        row.mealType = "breakfast";
        return row;
    }

    /** A consumption the user tracked on another device, as the backend holds it. */
    private void serverConsumption(SampleCommunication communication, String name, long updatedAt) {
        // The row is built only to produce the JSON and is not stored locally.
        Resource<SampleAttributes> resource = consumption(name, LATE_EVENING, 0).toResource(context);
        // Serialised with the communication's own Gson, so the backend holds the same JSON shape
        // the sync reads back.
        JsonObject sample = communication.getGson().toJsonTree(resource).getAsJsonObject();
        // Version 1 and the given updated_at mark it as a sample already on the server.
        sample.getAsJsonObject("attributes").addProperty("version", 1);
        sample.getAsJsonObject("attributes").addProperty("updated_at", updatedAt);
        // Keyed by the resource's id, like the samples the sync uploads.
        BackendStandIn.store().samples.get(user).put(resource.getId(), sample);
    }

    /** One sync as BalanceSampleSync runs it; true when it succeeded without sync errors. */
    private boolean sync(SampleCommunication communication) {
        List<Resource<SampleAttributes>> created = new ArrayList<>();
        List<Resource<Attributes>> included = new ArrayList<>();
        // Fills created and included with the user's consumption and run samples that are waiting
        // for upload.
        new SampleSyncHelper(context, user, SampleType.CONSUMPTION_SAMPLE, SampleType.RUN_SESSION).addTraces(created, included);
        // An array holds the outcome because the anonymous callback can only write through an
        // effectively final variable.
        final boolean[] succeeded = new boolean[1];
        // The flag is read as soon as syncSamples returns and starts false, so a callback that has
        // not run by then counts as a failed sync.
        communication.syncSamples(context, user, IncludedType.createIncludedRequestString(IncludedType.APPLICATION),
                new FilterParameters().toMap(), created, included, new SyncCallback() {
                    @Override
                    public void onSyncSuccess(SyncResponseData response) {
                        // A response that arrived but reports sync errors, such as a version
                        // conflict, still counts as a failure.
                        succeeded[0] = !response.isHasSyncErrors();
                    }

                    @Override
                    public void onSyncFailure(SyncResponseData response) {
                        succeeded[0] = false;
                    }
                });
        return succeeded[0];
    }

    private int syncRequests() {
        int count = 0;
        for (BackendStandIn.Received request : BackendStandIn.received()) {
            // Only requests to the sample sync endpoint count; other calls to the backend are
            // ignored.
            count += request.path.endsWith("/samples/sync") ? 1 : 0;
        }
        return count;
    }

    private List<String> storedNames() {
        List<String> names = new ArrayList<>();
        // Reads through the content provider filtered to this user, and try-with-resources closes
        // the cursor.
        try (Cursor cursor = context.getContentResolver().query(SampleFacade.CONTENT_URI_CONSUMPTION, null, "userId=?",
                new String[]{String.valueOf(user)}, null)) {
            while (cursor.moveToNext()) {
                names.add(ConsumptionSample.Row.fromCursor(cursor, context).foodName);
            }
        }
        return names;
    }

    /**
     * Collects the first column of every row as text and closes the cursor even if reading fails.
     */
    private static List<String> rows(Cursor cursor) {
        List<String> values = new ArrayList<>();
        try (Cursor c = cursor) {
            while (c.moveToNext()) {
                values.add(c.getString(0));
            }
        }
        return values;
    }
}
