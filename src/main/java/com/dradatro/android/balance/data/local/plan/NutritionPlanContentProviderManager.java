/*
 * Reads and writes nutrition plan rows for a user through the content provider at
 * NutritionPlanFacade.CONTENT_URI_NUTRITION_PLAN, using one shared instance. The active plan is
 * read through a query on sqlBriteResolver. mapActivePlan turns each value that query emits into a
 * NutritionPlan.Row. When no started plan exists, mapActivePlan stores a BASIC plan via assign and
 * returns that row instead. Writes go through insertOrUpdate, which updates the row keyed on user
 * and start date and inserts only when nothing matched. A NutritionPlanFacade must have been
 * constructed before any call, because the content URI used here is a static field that its
 * constructor sets.
 */
package com.dradatro.android.balance.data.local.plan;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.VisibleForTesting;

import com.dradatro.android.balance.data.local.plan.tables.NutritionPlan;
import com.dradatro.android.common.contentProvider.BaseContentProviderManager;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import o.rN;
import o.rP;
import o.rU;
import rx.functions.Func1;
import rx.Observable;

import rx.schedulers.Schedulers;

import com.dradatro.android.balance.data.local.Defaults;
import com.dradatro.android.balance.data.local.LocalDate;
import app.ui.LogFacade;
import app.ui.NutritionPlanType;

public class NutritionPlanContentProviderManager extends BaseContentProviderManager {

    private static final String TAG = "NutritionPlanContentProviderManager";
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed manager
     * to other threads.
     */
    private static volatile NutritionPlanContentProviderManager instance;

    private final ContentResolver contentResolver;
    private final rP sqlBriteResolver;
    private final Context context;

    private NutritionPlanContentProviderManager(Context context) {
        // Only the application context is kept, so a passed-in Activity is not held by this
        // long-lived singleton.
        this.context = context.getApplicationContext();
        this.contentResolver = this.context.getContentResolver();
        // The resolver wrapper is built around contentResolver, with the RxJava IO scheduler
        // handed in.
        this.sqlBriteResolver = new rU.u2ca().ॱ().ˊ(this.contentResolver, Schedulers.io());
        this.sqlBriteResolver.ˊ();
    }

    /**
     * The context argument only matters on the first call; later calls return the existing
     * instance whatever context they pass.
     */
    public static NutritionPlanContentProviderManager getInstance(Context context) {
        if (instance == null) {
            synchronized (NutritionPlanContentProviderManager.class) {
                if (instance == null) {
                    instance = new NutritionPlanContentProviderManager(context);
                }
            }
        }
        return instance;
    }

    @NonNull
    public Observable<NutritionPlan.Row> getActivePlan(long userId) {

        String[] selectionArgs = new String[]{String.valueOf(userId)};

        // SQLite evaluates strftime('%s','now') * 1000 as the current epoch milliseconds at query
        // time, so a plan counts once its start date is not in the future; LIMIT 1 appended to the
        // descending sort order keeps only the most recently started plan.
        rN query = sqlBriteResolver
                .ˏ(NutritionPlanFacade.CONTENT_URI_NUTRITION_PLAN,
                        NutritionPlan.Table.COLUMNS,
                        NutritionPlan.Table.USER_ID + "=? AND " + NutritionPlan.Table.START_DATE + " <= " + "strftime('%s', 'now') * 1000 ",
                        selectionArgs,
                        NutritionPlan.Table.START_DATE + " DESC LIMIT 1");
        // Each value passed to the mapper is cast to rU.u2cb and resolved by mapActivePlan, which
        // needs userId for its fallback assignment.
        Func1 mapper = (cursor) -> mapActivePlan(userId, (rU.u2cb) cursor);
        Observable mapped = query.map(mapper);
        // onBackpressureLatest keeps only the newest mapped row when the subscriber lags, dropping
        // older ones.
        return mapped.onBackpressureLatest();
    }

    @NonNull
    public Observable<NutritionPlan.Row> getActivePlan(long userId, long timestamp) {

        // The timestamp is bound as a string argument and compared with startDate, so it must use
        // the same units as the stored start dates.
        String[] selectionArgs = new String[]{String.valueOf(userId), String.valueOf(timestamp)};

        rN query = sqlBriteResolver
                .ˏ(NutritionPlanFacade.CONTENT_URI_NUTRITION_PLAN,
                        NutritionPlan.Table.COLUMNS,
                        NutritionPlan.Table.USER_ID + "=? AND " + NutritionPlan.Table.START_DATE + "<=?",
                        selectionArgs,
                        NutritionPlan.Table.START_DATE + " DESC LIMIT 1");
        Func1 mapper = (cursor) -> mapActivePlan(userId, (rU.u2cb) cursor);
        Observable mapped = query.map(mapper);
        return mapped.onBackpressureLatest();
    }

    // Falls back to assigning the basic plan when no plan row is found.
    @NonNull
    private NutritionPlan.Row mapActivePlan(long userId, rU.u2cb cursorSource) {
        Cursor cursor = null;
        NutritionPlan.Row row = null;
        try {
            // The cursor is closed in finally even if fromCursor throws; only the first row is
            // read, which matches the LIMIT 1 in both queries.
            cursor = cursorSource.ˋ();
            if (cursor != null && cursor.moveToFirst()) {
                row = NutritionPlan.Row.fromCursor(cursor);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        if (row == null) {
            // The fallback inserts a row as a side effect of mapping, so a user with no started
            // plan ends up with a stored BASIC plan at the default date.
            row = assign(NutritionPlanType.BASIC, userId, Defaults.DEFAULT_DATE);
        }
        return row;
    }

    /**
     * assign a new plan with the provided {@link PlanType} to the given user, starting from given date
     */
    public NutritionPlan.Row assign(@NonNull NutritionPlanType plan, long userId, @NonNull LocalDate startDate) {
        // A new random UUID is made on every call; if a row for this user and start date already
        // exists, the update overwrites its id with this new one, since toContentValues includes
        // the id column.
        return assign(plan, userId, startDate, UUID.randomUUID().toString());
    }

    /**
     * Synchronized on the manager, so two assigns through this instance cannot interleave their
     * update-then-insert and both insert a row for the same user and start date.
     */
    @VisibleForTesting
    public synchronized NutritionPlan.Row assign(@NonNull NutritionPlanType plan, long userId, @NonNull LocalDate startDate, @NonNull String id) {
        NutritionPlan.Row newPlanRow = NutritionPlan.Row.fromPlan(plan, userId, startDate, id);

        String where = NutritionPlan.Table.START_DATE + "=? AND " + NutritionPlan.Table.USER_ID + "=?";
        // The match uses newPlanRow.startDate, which fromPlan has already shifted by the timezone
        // offset; the same LocalDate assigned under a different offset therefore matches nothing
        // and inserts a second row.
        String[] selectionArgs = new String[]{String.valueOf(newPlanRow.startDate), String.valueOf(userId)};
        insertOrUpdate(NutritionPlanFacade.CONTENT_URI_NUTRITION_PLAN, newPlanRow.toContentValues(), where, selectionArgs);

        return newPlanRow;
    }

    @VisibleForTesting
    public List<NutritionPlan.Row> getAllPlans() {
        List<NutritionPlan.Row> rows = new ArrayList<>();

        try {
            Cursor cursor = null;

            try {
                // No selection is given, so rows for every user come back, ordered by start date
                // ascending.
                cursor = contentResolver.query(NutritionPlanFacade.CONTENT_URI_NUTRITION_PLAN,
                        NutritionPlan.Table.COLUMNS,
                        null,
                        null,
                        NutritionPlan.Table.START_DATE);

                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        rows.add(NutritionPlan.Row.fromCursor(cursor));
                    }
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        } catch (Exception ex) {
            // Any failure, even mid-iteration, is only logged; rows read before it stay in the
            // returned list, and a null cursor yields an empty list.
            String msg = "Getting all rows failed! Error: " + ex.getMessage();
            LogFacade.e(TAG, msg);
        }

        return rows;
    }

    private long insertOrUpdate(Uri uri, ContentValues contentValues, String where,
                                String[] selectionArgs) {
        try {
            begin();
            // When the update matches a row, all its columns are replaced and resultId stays -1;
            // the insert runs only when zero rows matched.
            int updatedCount = contentResolver.update(uri, contentValues, where, selectionArgs);
            long resultId = -1;

            if (updatedCount == 0) {
                Uri insertUri = contentResolver.insert(uri, contentValues);

                if (insertUri != null) {
                    resultId = Long.parseLong(insertUri.toString());
                }
            }

            commit();
            return resultId;
        } catch (Exception ex) {
            // The update and any insert share one begin/commit pair; on an exception rollback() is
            // called, the error is logged and rethrown, so assign returns no row in that case.
            rollback();
            String msg = "insertOrUpdate for " + uri.toString() + " failed with error " + ex.getMessage();
            LogFacade.e(TAG, msg);
            throw ex;
        }
    }
}
