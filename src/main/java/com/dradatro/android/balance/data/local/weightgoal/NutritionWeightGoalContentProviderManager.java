/*
 * Reads and writes nutrition weight goal rows through the content resolver, as one
 * application-wide instance. Reads go through getActiveWeightGoal, which returns an observable of
 * the most recent goal whose start date is on or before a given day. The synchronous helpers block
 * on the first emission of that observable. Writes use insertOrUpdate, which tries an update first
 * and inserts only when no row matched, with begin and commit around the work and rollback on
 * failure. Goals stored under user id -1 are unassigned, and setUnassignedWeightGoalToUser moves
 * them to a real user.
 */
package com.dradatro.android.balance.data.local.weightgoal;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.VisibleForTesting;

import com.dradatro.android.balance.data.local.weightgoal.tables.NutritionWeightGoal;
import com.dradatro.android.common.contentProvider.BaseContentProviderManager;

import java.util.UUID;

import app.ui.LogFacade;
import com.dradatro.android.common.util.TimeZones;
import o.rN;
import o.rP;
import o.rU;
import rx.functions.Func1;
import rx.Observable;
import rx.observables.BlockingObservable;

import rx.schedulers.Schedulers;

public class NutritionWeightGoalContentProviderManager extends BaseContentProviderManager {

    private static final String TAG = "NutritionWeightGoalContentProviderManager";
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance.
     */
    private static volatile NutritionWeightGoalContentProviderManager instance;
    private final Context context;
    private final ContentResolver contentResolver;
    private final rP sqlBriteResolver;

    private NutritionWeightGoalContentProviderManager(final Context context) {
        this.context = context;
        contentResolver = this.context.getContentResolver();
        // The query object used by getActiveWeightGoal is built here from the content resolver and
        // Schedulers.io().
        final rU sqlBrite = new rU.u2ca().ॱ();
        sqlBriteResolver = sqlBrite.ˊ(contentResolver, Schedulers.io());
        sqlBriteResolver.ˊ();
    }

    public static NutritionWeightGoalContentProviderManager getInstance(final Context context) {
        if (instance == null) {
            synchronized (NutritionWeightGoalContentProviderManager.class) {
                if (instance == null) {
                    // Only the application context is kept, so the instance holds no shorter-lived
                    // context; later calls ignore their context argument.
                    instance = new NutritionWeightGoalContentProviderManager(context.getApplicationContext());
                }
            }
        }

        return instance;
    }

    public Observable<NutritionWeightGoal.Row> getActiveWeightGoal(final long userId, final long date) {
        // The requested time is first turned into a day value by TimeZones.toLocalDay, and
        // startDate is compared against that value.
        final long currentDate = TimeZones.toLocalDay(date);

        final String[] selectionArgs = new String[2];
        selectionArgs[0] = String.valueOf(userId);
        selectionArgs[1] = String.valueOf(currentDate);

        // LIMIT 1 is appended to the sort order, so the query returns at most one row: the goal
        // with the latest start date not after the requested day. For example, with goals starting
        // on days 10 and 20, a query for day 15 gives the day-10 goal.
        final String sortOrder =
                "startDate" + " DESC" +
                        " LIMIT 1";

        final rN query = sqlBriteResolver.ˏ(NutritionWeightGoalFacade.CONTENT_URI_NUTRITION_WEIGHT_GOAL,
                NutritionWeightGoal.Table.COLUMNS,
                "userId=? AND startDate<=?",
                selectionArgs,
                sortOrder);

        // Each result the query emits is turned into a single Row, or null when nothing matches.
        final Func1 mapper = source -> readWeightGoal(userId, (rU.u2cb) source);
        final Observable nutritionWeightGoalRowObservable = query.map(mapper);

        // If the subscriber falls behind, only the newest mapped goal is kept.
        return nutritionWeightGoalRowObservable.onBackpressureLatest();
    }

    /**
     * Reads only the first cursor row. A null or empty cursor, or any exception while reading,
     * gives null, and the exception is logged rather than thrown. The try-with-resources closes
     * the cursor in every case.
     */
    static NutritionWeightGoal.Row readWeightGoal(long userId, rU.u2cb source) {
        NutritionWeightGoal.Row currentWeightGoal = null;

        try (Cursor cursor = source.ˋ()) {

            if (cursor != null && cursor.moveToNext()) {
                currentWeightGoal = NutritionWeightGoal.Row.fromCursor(cursor);
            }
        } catch (Exception e) {
            LogFacade.e(TAG, "Getting weight goal for user '" + userId + "' failed! Error: " + e.getMessage());
        }
        return currentWeightGoal;
    }

    public boolean hasUserWeightGoalAssigned(final long userId) {
        // True when the user has some goal that starts on or before the current day.
        return getLatestWeightGoalData(userId) != null;
    }

    public void setUnassignedWeightGoalToUser(final long userId) {
        // check if we have a non-assigned weight goal. If yes, use it
        final NutritionWeightGoal.Row unassignedWeightGoal = getLatestWeightGoalData(-1);
        if (unassignedWeightGoal == null) {
            return;
        }

        // check if user already has a weight goal
        NutritionWeightGoal.Row weightGoalToSet = getLatestWeightGoalData(userId);
        // When the user already has a goal, only the key, the two weights and the calorie offset
        // are copied from the unassigned goal; the user's row keeps its own id. The unassigned
        // rows are then deleted.
        if (weightGoalToSet != null) {
            weightGoalToSet.key = unassignedWeightGoal.key;
            weightGoalToSet.startWeightKg = unassignedWeightGoal.startWeightKg;
            weightGoalToSet.targetWeightKg = unassignedWeightGoal.targetWeightKg;
            weightGoalToSet.calorieAllowanceOffset = unassignedWeightGoal.calorieAllowanceOffset;

            deleteUnassignedWeightGoal();
        } else {
            // Otherwise the unassigned row itself is given the user id; because the update below
            // matches its id, the row moves to the user instead of being copied.
            unassignedWeightGoal.userId = userId;
            weightGoalToSet = unassignedWeightGoal;
        }

        // The update matches on the row's id, so the insert branch of insertOrUpdate is reached
        // only if no row with that id is left.
        insertOrUpdate(NutritionWeightGoalFacade.CONTENT_URI_NUTRITION_WEIGHT_GOAL, weightGoalToSet.toContentValues(),
                "id=?", new String[]{String.valueOf(weightGoalToSet.id)});
    }

    public void insertOrUpdateWeightGoalData(final long userId, final long date,
                                             final WeightGoalType weightGoalType, final float startWeight, final float targetWeight,
                                             final int calorieOffset) {
        // Each new goal gets a random UUID as its key.
        insertOrUpdateWeightGoalData(userId, date, weightGoalType, startWeight, targetWeight, calorieOffset, UUID.randomUUID().toString());
    }

    @VisibleForTesting
    public long insertOrUpdateWeightGoalData(final long userId, final long date,
                                             final WeightGoalType weightGoalType, final float startWeight, final float targetWeight,
                                             final int calorieOffset, @NonNull final String key) {
        final NutritionWeightGoal.Row row = NutritionWeightGoal.Row.fromWeightGoal(userId, weightGoalType, startWeight, targetWeight, calorieOffset, date, key);

        // Through this method a user has at most one goal per start date, so a second call with
        // the same start date overwrites the first.
        final String whereClause = "startDate=? AND userId=?";

        final String[] args = new String[2];
        args[0] = String.valueOf(row.startDate);
        args[1] = String.valueOf(userId);

        // Returns the new row id, or -1 when an existing row was updated.
        return insertOrUpdate(NutritionWeightGoalFacade.CONTENT_URI_NUTRITION_WEIGHT_GOAL, row.toContentValues(), whereClause, args);
    }

    private NutritionWeightGoal.Row getLatestWeightGoalData(final long userId) {
        // Blocks the calling thread until the query emits. A missing goal arrives as null from
        // readWeightGoal, so this returns null in that case.
        final BlockingObservable weightBlockingRunner = BlockingObservable.from(getActiveWeightGoal(userId, System.currentTimeMillis()));

        return (NutritionWeightGoal.Row) weightBlockingRunner.first();
    }

    private int deleteUnassignedWeightGoal() {

        int rowsDeleted = 0;

        try {
            begin();
            // User id -1 marks unassigned goals, and every such row is removed.
            rowsDeleted = contentResolver.delete(NutritionWeightGoalFacade.CONTENT_URI_NUTRITION_WEIGHT_GOAL,
                    "userId=?", new String[]{"-1"});
            commit();
        } catch (Exception e) {
            rollback();
            LogFacade.e(TAG, "deletion of unassigned weight goal failed with error " + e.getMessage());
            // Only unchecked exceptions can reach here, so the rethrow needs no throws clause.
            throw e;
        }

        return rowsDeleted;
    }

    private long insertOrUpdate(final Uri table, final ContentValues contentValues, final String whereClause, final String[] whereArgs) {
        long insertedId = -1;
        try {
            begin();

            // Update first; an insert is attempted only when no row matched the where clause.
            int updatedRows = contentResolver.update(table, contentValues, whereClause, whereArgs);
            if (updatedRows == 0) {
                Uri createdUri = contentResolver.insert(table, contentValues);
                if (createdUri != null) {
                    // The whole string of the returned URI is parsed as the id, so the provider
                    // must return a bare number. Anything else throws NumberFormatException, which
                    // is rolled back and rethrown.
                    insertedId = Long.parseLong(createdUri.toString());
                }
            }

            commit();
        } catch (Exception e) {
            // On any failure the work begun above is rolled back, the error is logged with the
            // table URI, and the exception is passed on to the caller.
            rollback();
            LogFacade.e(TAG, "insertOrUpdate for " + table.toString() + " failed with error " + e.getMessage());
            throw e;
        }

        return insertedId;
    }
}
