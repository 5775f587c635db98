/*
 * Reads and writes the app's local food, serving and consumption data through a ContentResolver,
 * shared as a single instance per process. The reactive queries build SQL selections and map each
 * emitted cursor into domain objects, and they keep only the newest result when the subscriber
 * falls behind. The blocking queries count logging activity and streaks and fetch the latest
 * consumption. Writes wrap their provider calls in begin, commit and rollback, which send
 * transaction commands to the provider's transaction URI. Most reads skip soft-deleted rows by
 * matching deletedAt against -1.
 */
package com.dradatro.android.balance.data.local.food;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;

import com.dradatro.android.balance.data.local.BalanceContentProvider;
import com.dradatro.android.balance.data.local.food.tables.Food;
import com.dradatro.android.balance.data.local.food.tables.Serving;
import com.dradatro.android.balance.data.local.plan.NutritionPlanFacade;
import com.dradatro.android.balance.data.local.weightgoal.NutritionWeightGoalFacade;
import com.dradatro.android.common.contentProvider.BaseContentProviderManager;
import com.dradatro.android.contentProvider.sample.SampleFacade;
import com.dradatro.android.contentProvider.sample.tables.ConsumptionSample;
import com.dradatro.android.network.nutrition.domain.FoodDetail;
import com.dradatro.android.network.sample.data.base.SampleType;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import com.dradatro.android.balance.data.local.Defaults;
import com.dradatro.android.balance.data.local.LocalDate;
import com.dradatro.android.common.contentProvider.ProjectionUtils;
import com.dradatro.android.common.util.TimeZones;
import o.rN;
import o.rP;
import o.rU;
import rx.functions.Func1;
import rx.Observable;
import app.ui.LogFacade;

import rx.schedulers.Schedulers;

public class FoodContentProviderManager extends BaseContentProviderManager {
    private static final String TAG = "FCPM";

    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a reference
     * to an object whose constructor has not finished.
     */
    private static volatile FoodContentProviderManager instance;

    private final Context context;
    private final ContentResolver contentResolver;
    private final rP sqlBriteResolver;

    private FoodContentProviderManager(Context context) {
        // Keeps the application context rather than the caller's, because the singleton outlives
        // any Activity that first requests it.
        this.context = context.getApplicationContext();
        this.contentResolver = this.context.getContentResolver();
        this.sqlBriteResolver = new rU.u2ca().ॱ().ˊ(contentResolver, Schedulers.io());
        sqlBriteResolver.ˊ();
    }

    /**
     * Only the first call's context is used. Later calls return the existing instance and ignore
     * their argument.
     */
    public static FoodContentProviderManager getInstance(Context context) {
        if (instance == null) {
            synchronized (FoodContentProviderManager.class) {
                if (instance == null) {
                    instance = new FoodContentProviderManager(context);
                }
            }
        }

        return instance;
    }

    /**
     * Emits the undeleted consumptions linked to the user's daily session for one calendar day,
     * sorted by _id. The subquery goes from DailySession through Relationship to Data rows of the
     * consumption sample type, and the sampleIds it collects pick out the Consumption rows.
     */
    public Observable<List<ConsumptionSample.Row>> getConsumptions(long userId, LocalDate date) {
        LogFacade.debug(TAG, "Getting consumptions for " + date);
        String selection = "Consumption.sampleId IN (" +
                "  SELECT Data.sampleId" +
                " FROM DailySession" +
                " INNER JOIN Relationship ON" +
                " Relationship.sampleId=DailySession.sampleId" +
                " INNER JOIN Data ON" +
                " Data.relationshipId=Relationship._id" +
                " WHERE DailySession.userId =?" +
                " AND DailySession.calendarYear =?" +
                " AND DailySession.calendarMonth =?" +
                " AND DailySession.calendarDay =?" +
                " AND Data.sampleType=?" +
                ") AND Consumption.deletedAt=?";
        // The order must match the six placeholders: user, year, month, day, sample type, then -1
        // for not deleted. The date fields are compared as is, so DailySession must store them
        // with the same numbering as LocalDate.
        String[] selectionArgs = new String[]{String.valueOf(userId), String.valueOf(date.year), String.valueOf(date.month), String.valueOf(date.day), String.valueOf(SampleType.CONSUMPTION_SAMPLE), String.valueOf(-1)};
        String sortOrder = "_id";
        rN query = sqlBriteResolver.ˏ(SampleFacade.CONTENT_URI_CONSUMPTION, ConsumptionSample.ConsumptionTable.COLUMNS, selection, selectionArgs, sortOrder);
        // Builds a new list for every emitted result. A null cursor gives an empty list, and
        // try-with-resources closes the cursor after each read.
        Func1<rU.u2cb, List<ConsumptionSample.Row>> mapper = input -> {
            List<ConsumptionSample.Row> consumptions = new ArrayList<>();
            try (Cursor cursor = input.ˋ()) {
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        consumptions.add(ConsumptionSample.Row.fromCursor(cursor, context));
                    }
                }
            }

            return consumptions;
        };

        Observable mapped = query.map(mapper);
        // The raw Observable makes this return unchecked. onBackpressureLatest drops intermediate
        // lists when the subscriber is slower than the updates.
        return mapped.onBackpressureLatest();
    }

    /**
     * Upserts the food row by its id, then its servings by their own ids. The result is true only
     * if something new was inserted, because insertOrUpdate returns -1 after a plain update and
     * bulkInsertOrUpdate counts only inserted rows. Re-saving an unchanged food with known
     * servings therefore returns false.
     */
    public boolean insertFoodDetail(@NonNull FoodDetail data) {
        Food.Row food = Food.Row.fromFoodDetail(data);
        // Greater than zero means a row id came back from an insert. -1 covers both an update of
        // an existing row and a failure that was rolled back.
        boolean hasUpdatedFood = insertOrUpdate(FoodFacade.CONTENT_URI_FOOD,
                food.toContentValues(),
                "id=?",
                new String[]{String.valueOf(food.id)}) > 0;

        int updateCount = 0;

        List<Serving.Row> servings = Serving.Row.fromFoodDetailEntity(data);
        // All servings run in one transaction. Ids already present are updated in place, and the
        // rest go through a single bulk insert.
        updateCount += bulkInsertOrUpdate(FoodFacade.CONTENT_URI_SERVING,
                Serving.Row.toContentValues(servings),
                "id=?",
                "id");

        return hasUpdatedFood || updateCount > 0;
    }

    public Observable<Long> getFirstConsumptionTrackedAtTime(long userId) {
        // MIN over no rows still yields one row holding NULL, which getLong reads as 0, so 0 means
        // no consumption. Deleted rows are left out.
        String[] projection = new String[]{"MIN(trackedAt) AS oldestTrackedAt"};
        String selection = "userId=? AND deletedAt=?";
        // The arguments fill userId and then the not-deleted marker -1. No sort order is needed
        // because MIN yields a single row.
        rN query = sqlBriteResolver.ˏ(SampleFacade.CONTENT_URI_CONSUMPTION, projection, selection, new String[]{String.valueOf(userId), "-1"}, null);
        Func1<rU.u2cb, Long> mapper = input -> {
            long trackedAt = 0L;
            // The value stays 0 when the cursor is null or has no first row, the same as for a
            // user with no consumptions.
            try (Cursor cursor = input.ˋ()) {
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        trackedAt = cursor.getLong(cursor.getColumnIndexOrThrow("oldestTrackedAt"));
                    }
                }
            }
            LogFacade.debug(TAG, "First consumption trackedAt timestamp: " + trackedAt);

            return trackedAt;
        };

        Observable mapped = query.map(mapper);
        return mapped.onBackpressureLatest();
    }

    /**
     * Emits the food that owns the given serving, together with all of that food's servings. The
     * subquery resolves the serving id to its food id, and the mapper treats each returned row as
     * the food's columns plus one serving's columns. The emitted value is null when no rows are
     * found.
     */
    public Observable<FoodDetail> getFoodByServingId(String servingId) {
        LogFacade.i(TAG, "Getting food for id " + servingId);

        String selection = "Food.id == (select Food.id from Food, Serving where Serving.foodId == Food.id and Serving.id == ?)";
        String[] foodColumns = ProjectionUtils.qualifyColumns("Food", Food.Table.COLUMNS);
        String[] servingColumns = ProjectionUtils.qualifyColumns("Serving", Serving.Table.COLUMNS);
        // food columns followed by serving columns
        String[] projection = (String[]) Array.newInstance(foodColumns.getClass().getComponentType(),
                foodColumns.length + servingColumns.length);
        System.arraycopy(foodColumns, 0, projection, 0, foodColumns.length);
        System.arraycopy(servingColumns, 0, projection, foodColumns.length, servingColumns.length);

        // Sorting by orderIndex fixes the order of the servings list. It also makes the first
        // serving by orderIndex the fallback selection.
        rN q = sqlBriteResolver.ˏ(FoodFacade.CONTENT_URI_FOOD_DETAIL, projection, selection, new String[]{servingId}, "orderIndex");
        Func1<rU.u2cb, FoodDetail> mapper = input -> {
            FoodDetail food = null;
            Food.Row foodRow = null;
            com.dradatro.android.network.nutrition.domain.Serving defaultServing = null;
            List<com.dradatro.android.network.nutrition.domain.Serving> servings = new ArrayList<>();
            try (Cursor c = input.ˋ()) {
                if (c != null) {
                    while (c.moveToNext()) {
                        // The food columns are read only from the first row, since every row
                        // carries the same food.
                        if (foodRow == null) {
                            foodRow = Food.Row.fromCursor(c);
                        }

                        Serving.Row servingRow = Serving.Row.fromCursor(c);
                        servings.add(servingRow.toFoodDetailServing());
                        // A second toFoodDetailServing call creates the default serving. It is a
                        // separate object from the one just added to the list.
                        if (foodRow.defaultServingId.equals(servingRow.id)) {
                            defaultServing = servingRow.toFoodDetailServing();
                        }
                    }

                    LogFacade.debug(TAG, "getFoodSearchResult cursor count: " + c.getCount());
                }

                // With no matching default, the first serving is selected. Example: servings s1
                // and s2 with defaultServingId "s9" selects s1.
                if (!servings.isEmpty() && foodRow != null) {
                    com.dradatro.android.network.nutrition.domain.Serving selectedServing =
                            defaultServing == null ? servings.get(0) : defaultServing;
                    food = new FoodDetail(foodRow.id,
                            foodRow.name,
                            foodRow.brand,
                            foodRow.language,
                            selectedServing,
                            servings,
                            foodRow.deletedAt);
                } else {
                    LogFacade.warning(TAG, "Servings for food with '" + servingId + "' are not available locally!", null);
                }
            }

            return food;
        };

        Observable mapped = q.map(mapper);
        return mapped.onBackpressureLatest();
    }

    public int getFoodLogActivityCount(long userId) {
        return getFoodLogActivityCount(userId, Defaults.INSTANCE.getStartTime());
    }

    /**
     * Counts distinct trackedAt values among undeleted consumptions starting at or after
     * startDate. For example, rows tracked at 100, 100 and 200 count as 2. An empty cursor, a null
     * cursor or any exception returns 0.
     */
    public int getFoodLogActivityCount(long userId, long startDate) {
        int activityCount = 0;

        String[] projection = {"DISTINCT trackedAt"};
        String selection = "userId=? AND deletedAt=? AND startTime>=?";
        String[] selectionArgs = new String[]{String.valueOf(userId), "-1", String.valueOf(startDate)};

        try (Cursor c = context.getContentResolver().query(SampleFacade.CONTENT_URI_CONSUMPTION, projection, selection, selectionArgs, null)) {
            if (c != null) {
                if (c.moveToFirst()) {
                    activityCount = c.getCount();
                }
            }
        } catch (Exception e) {
            LogFacade.e(TAG, "Failed to retrieve food log activity count", e);
        }

        return activityCount;
    }

    /**
     * Counts consecutive logged days ending today or yesterday, looking back over a window of
     * numDays. For example, numDays 7 moves the lower bound back 6 × 86400000 ms before that bound
     * is converted by TimeZones.toLocalTimestamp.
     */
    public int getFoodLogActivityStreaks(long userId, long numDays) {
        int streakCount = 0;

        // Turns millisecond start times into day strings in their stored zone, and DISTINCT leaves
        // one row per logged day, so each counted row is one day.
        String[] projection = {"DISTINCT date(startTime/1000 + startTimeZoneOffset/1000, 'unixepoch') as startTimeAsDate"};
        String selection = "userId=? AND deletedAt=? AND startTime>=?";

        String[] selectionArgs = new String[]{String.valueOf(userId), "-1",
                String.valueOf(TimeZones.toLocalTimestamp(Calendar.getInstance().getTimeInMillis() - (numDays - 1L) * 86400000L))};

        try (Cursor c = context.getContentResolver().query(SampleFacade.CONTENT_URI_CONSUMPTION, projection, selection, selectionArgs, "startTime DESC")) {
            if (c != null) {
                // count consecutive days going back from the most recent logged day
                LocalDate previousLocalDate = LocalDate.today();
                while (c.moveToNext()) {
                    String date = c.getString(c.getColumnIndexOrThrow("startTimeAsDate"));
                    // SQLite's date() returns year-month-day text, so index 0 is the year and
                    // index 2 the day. They are passed in day, month, year order here.
                    String[] dateArray = date.split("-");
                    LocalDate rowLocalDate = new LocalDate(Integer.parseInt(dateArray[2]), Integer.parseInt(dateArray[1]), Integer.parseInt(dateArray[0]));

                    // A newest row later than today, such as one stored in a zone ahead of the
                    // device, becomes the starting day so that it still counts.
                    if (c.isFirst() && rowLocalDate.toCalendar().after(previousLocalDate.toCalendar())) {
                        previousLocalDate = rowLocalDate;
                    }

                    // Trace with today D and rows D, D-1, D-3. D matches, so the count is 1. D-1
                    // matches after stepping back a day, so the count is 2. At D-3 the step only
                    // reaches D-2, so the loop stops with 2. When the newest row is D-1 the streak
                    // still counts, but when it is D-2 the result is 0.
                    if (!previousLocalDate.equals(rowLocalDate)) {
                        // Moves previousLocalDate back one day in place. Calendar.MONTH is
                        // zero-based, so 1 is added back when storing the month.
                        Calendar calendar = previousLocalDate.toCalendar();
                        calendar.add(Calendar.DATE, -1);
                        previousLocalDate.day = calendar.get(Calendar.DAY_OF_MONTH);
                        previousLocalDate.month = calendar.get(Calendar.MONTH) + 1;
                        previousLocalDate.year = calendar.get(Calendar.YEAR);

                        if (!previousLocalDate.equals(rowLocalDate)) {
                            break;
                        }
                    }

                    streakCount++;
                }
            }
        } catch (Exception e) {
            LogFacade.e(TAG, "Failed to retrieve food log activity streaks", e);
        }

        return streakCount;
    }

    /**
     * Returns the undeleted consumption with the latest startTime, or null if there is none or the
     * query fails. The row limit is passed inside the sort order string.
     */
    @Nullable
    public ConsumptionSample.Row getLastActivityConsumption(long userId) {
        ConsumptionSample.Row row = null;

        String selection = "userId=? AND deletedAt=?";
        String[] selectionArgs = new String[]{String.valueOf(userId), "-1"};

        try (Cursor c = context.getContentResolver().query(SampleFacade.CONTENT_URI_CONSUMPTION, ConsumptionSample.ConsumptionTable.COLUMNS, selection, selectionArgs, "startTime DESC LIMIT 1")) {
            if (c != null) {
                if (c.moveToFirst()) {
                    row = ConsumptionSample.Row.fromCursor(c, context);
                }
            }
        } catch (Exception e) {
            LogFacade.e(TAG, "Failed to retrieve last consumption", e);
        }

        return row;
    }

    /**
     * Deletes every row from the food, serving, consumption, daily session, plan and weight goal
     * tables, then from Data and Relationship. Only the first six delete counts are added, so the
     * result is true only when one of those six tables had rows.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.NONE)
    public Boolean clearBalanceDatabase() {
        int rows = 0;
        rows += contentResolver.delete(FoodFacade.CONTENT_URI_FOOD, null, null);
        rows += contentResolver.delete(FoodFacade.CONTENT_URI_SERVING, null, null);
        rows += contentResolver.delete(SampleFacade.CONTENT_URI_CONSUMPTION, null, null);
        rows += contentResolver.delete(SampleFacade.CONTENT_URI_DAILY_SESSION, null, null);
        rows += contentResolver.delete(NutritionPlanFacade.CONTENT_URI_NUTRITION_PLAN, null, null);
        rows += contentResolver.delete(NutritionWeightGoalFacade.CONTENT_URI_NUTRITION_WEIGHT_GOAL, null, null);

        contentResolver.delete(SampleFacade.CONTENT_URI_DATA, null, null);
        contentResolver.delete(SampleFacade.CONTENT_URI_RELATIONSHIP, null, null);

        return rows > 0;
    }

    @NonNull
    @VisibleForTesting
    public List<ConsumptionSample.Row> getAllConsumptions() {
        List<ConsumptionSample.Row> consumptions = new ArrayList<>();

        try (Cursor c = contentResolver.query(SampleFacade.CONTENT_URI_CONSUMPTION, ConsumptionSample.ConsumptionTable.COLUMNS, null, null, "startTime")) {
            if (c != null) {
                while (c.moveToNext()) {
                    consumptions.add(ConsumptionSample.Row.fromCursor(c, context));
                }
            }
        } catch (Exception e) {
            LogFacade.e(TAG, "Getting all consumption rows failed! Error: " + e.getMessage());
        }

        return consumptions;
    }

    /**
     * Nothing is deleted until the Observable is subscribed to. It then emits the combined count
     * of deleted food and serving rows, on the subscriber's thread, because no scheduler is set
     * here.
     */
    public Observable<Integer> clearFoodCache() {
        return Observable.fromCallable(() -> contentResolver.delete(FoodFacade.CONTENT_URI_FOOD, null, null) + contentResolver.delete(FoodFacade.CONTENT_URI_SERVING, null, null));
    }

    @Override
    protected void begin() {
        // The transaction command travels as the first selection argument of a query to the
        // transaction URI, and the returned cursor is ignored. commit and rollback follow the same
        // pattern.
        contentResolver.query(BalanceContentProvider.CONTENT_URI_TRANSACTION, null, null, new String[]{"beginTransaction"}, null);
    }

    @Override
    protected void commit() {
        contentResolver.query(BalanceContentProvider.CONTENT_URI_TRANSACTION, null, null, new String[]{"commitTransaction"}, null);
    }

    @Override
    protected void rollback() {
        contentResolver.query(BalanceContentProvider.CONTENT_URI_TRANSACTION, null, null, new String[]{"rollbackTransaction"}, null);
    }

    /**
     * Tries an update first and inserts only when no row matched the selection, all inside one
     * transaction. The id is parsed from the whole inserted URI string, so the provider must
     * return a bare number. Otherwise the parse throws and the transaction is rolled back. Returns
     * -1 after an update, a null insert result or a failure.
     */
    private long insertOrUpdate(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        long insertedId = -1;

        try {
            begin();
            if (contentResolver.update(uri, values, selection, selectionArgs) == 0) {
                Uri insertedUri = contentResolver.insert(uri, values);
                if (insertedUri != null) {
                    insertedId = Long.parseLong(insertedUri.toString());
                }
            }
            commit();
        } catch (Exception e) {
            rollback();
            LogFacade.e(TAG, "UpdateOrInsert for " + uri.toString() + " failed with error " + e.getMessage());
        }

        return insertedId;
    }

    /**
     * identifier names the column read from each ContentValues to fill the single placeholder in
     * selection. The return value counts only bulk-inserted rows. For example, 3 servings of which
     * 2 already exist give 2 updates, 1 insert and a result of 1 if the provider reports it. Any
     * exception rolls back the whole batch and returns 0.
     */
    private int bulkInsertOrUpdate(Uri uri, ContentValues[] values, String selection, String identifier) {
        int count = 0;

        try {
            begin();
            List<ContentValues> toInsert = new ArrayList<>();

            for (ContentValues serving : values) {
                String[] selectionArgs = new String[]{serving.getAsString(identifier)};
                if (contentResolver.update(uri, serving, selection, selectionArgs) == 0) {
                    toInsert.add(serving);
                }
            }

            if (!toInsert.isEmpty()) {
                count = contentResolver.bulkInsert(uri, toInsert.toArray(new ContentValues[toInsert.size()]));
            }
            commit();
        } catch (Exception e) {
            rollback();
            LogFacade.e(TAG, "BulkInsertOrUpdate for " + uri.toString() + " failed with error " + e.getMessage());
        }

        return count;
    }

    /**
     * Inserts one row inside its own transaction and parses the id from the returned URI string.
     * It returns -1 when the insert returns null or fails.
     */
    private long insert(Uri uri, ContentValues values) {
        long insertedId = -1;

        try {
            begin();

            Uri insertedUri = contentResolver.insert(uri, values);
            if (insertedUri != null) {
                insertedId = Long.parseLong(insertedUri.toString());
            }

            commit();
        } catch (Exception e) {
            rollback();
            LogFacade.e(TAG, "Insert for " + uri.toString() + " failed with error " + e.getMessage());
        }

        return insertedId;
    }

    /**
     * Package-private helper that returns undeleted consumptions with a positive startTime, oldest
     * first. It logs a failure and returns the rows read so far.
     */
    @VisibleForTesting
    List<ConsumptionSample.Row> getAllValidConsumptions() {
        List<ConsumptionSample.Row> consumptions = new ArrayList<>();

        String selection = "startTime>? AND deletedAt=?";
        String[] selectionArgs = new String[]{"0", "-1"};

        try (Cursor c = contentResolver.query(SampleFacade.CONTENT_URI_CONSUMPTION, ConsumptionSample.ConsumptionTable.COLUMNS, selection, selectionArgs, "startTime")) {
            if (c != null) {
                while (c.moveToNext()) {
                    consumptions.add(ConsumptionSample.Row.fromCursor(c, context));
                }
            }
        } catch (Exception e) {
            LogFacade.e(TAG, "Getting all consumptions failed! Error: " + e.getMessage());
        }

        return consumptions;
    }
}
