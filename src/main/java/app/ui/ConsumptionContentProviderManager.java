/*
 * Reads and writes consumption samples for one user through the consumption content URI, always
 * restricted to rows whose deletedAt is -1. Reactive reads go through the inherited SqlBrite
 * resolver and re-emit when the provider reports changes. The count, streak and last-entry lookups
 * query the content resolver once, close the cursor and log failures, returning 0 or null. Writes
 * are passed unchanged to the injected RelationshipProvider.
 */
package app.ui;

import android.database.Cursor;

import com.dradatro.android.contentProvider.sample.SampleFacade;
import com.dradatro.android.contentProvider.sample.tables.ConsumptionSample;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.Calendar;

import kotlin.collections.ArraysKt;

import com.squareup.sqlbrite3.SqlBrite;

import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeFormatter;

public final class ConsumptionContentProviderManager extends app.ui.BalanceContentProviderManager {
    /**
     * Receives every insert, update and delete; this class itself only runs queries.
     */
    private final app.ui.RelationshipProvider sampleContentProviderManager;
    private static final java.lang.String TAG = "ConsumptionContentProviderManager";
    public static final app.ui.ConsumptionContentProviderManager.Companion Companion = new app.ui.ConsumptionContentProviderManager.Companion();
    
    public ConsumptionContentProviderManager(@org.jetbrains.annotations.NotNull()
    android.content.Context context, @org.jetbrains.annotations.NotNull()
    app.ui.RelationshipProvider sampleContentProviderManager) {
        super(context);
        this.sampleContentProviderManager = sampleContentProviderManager;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final io.reactivex.Observable<java.util.List<com.dradatro.android.contentProvider.sample.tables.ConsumptionSample.Row>> getConsumptions(long userId, @org.jetbrains.annotations.NotNull()
    org.threeten.bp.LocalDate date) {
        LogFacade.d(TAG, "Getting consumptions for " + date);
        // The order matches the placeholders: the ISO yyyy-MM-dd form of date, then userId, then
        // -1 for deletedAt.
        String[] selectionArgs = {date.format(DateTimeFormatter.ISO_LOCAL_DATE), String.valueOf(userId), String.valueOf(-1L)};
        // The extra projected column converts startTime plus its zone offset, both in
        // milliseconds, to seconds and then to SQLite's yyyy-MM-dd text. The selection can
        // therefore compare each sample's local calendar day with the requested date. Rows are
        // sorted by _id.
        return getSqlBriteResolver().createQuery(SampleFacade.CONTENT_URI_CONSUMPTION,
                ArraysKt.plus(ConsumptionSample.ConsumptionTable.COLUMNS, "date( startTime / 1000 + startTimeZoneOffset / 1000, 'unixepoch')  AS date"),
                "date = ? AND userId = ? AND deletedAt=?", selectionArgs, "_id", false)
                .mapToList(new Function<Cursor, ConsumptionSample.Row>() {
                    @Override
                    public ConsumptionSample.Row apply(Cursor it) {
                        return ConsumptionSample.Row.fromCursor(it, getContext());
                    }
                });
    }
    
    public final boolean deleteConsumptionSamples(@org.jetbrains.annotations.NotNull()
    java.util.List<? extends com.dradatro.android.contentProvider.sample.tables.ConsumptionSample.Row> samples) {
        return sampleContentProviderManager.deleteConsumptionSamples((java.util.List<ConsumptionSample.Row>) samples);
    }
    
    public final boolean insertOrUpdateConsumptionSamples(@org.jetbrains.annotations.NotNull()
    java.util.List<? extends com.dradatro.android.contentProvider.sample.tables.ConsumptionSample.Row> samples) {
        // The boolean returned by the provider's insert call is passed back as is.
        return sampleContentProviderManager.insertConsumptionSamples((java.util.List<ConsumptionSample.Row>) samples);
    }
    
    /**
     * @return [io.reactivex.Observable] that emits the tracked at timestamp of the oldest consumption.
     * emits 0 if there is no consumption
     */
    @org.jetbrains.annotations.NotNull()
    public final io.reactivex.Observable<java.lang.Long> getFirstConsumptionTrackedAtTime(long userId) {
        String[] projection = {"MIN(trackedAt) AS oldestTrackedAt"};
        String[] selectionArgs = {String.valueOf(userId), String.valueOf(-1L)};
        Observable query = (Observable) getSqlBriteResolver().createQuery(SampleFacade.CONTENT_URI_CONSUMPTION, projection, "userId = ? AND deletedAt = ?", selectionArgs, null, false);
        Long defaultValue = 0L;
        // Maps the single result row through OldestTrackedAtMapper, and emits defaultValue only
        // when the query returns no row at all.
        return query.lift(SqlBrite.Query.mapToOneOrDefault(new FunctionMapper<Cursor, Long>(OldestTrackedAtMapper.instance), defaultValue));
    }
    
    public final int getFoodLogActivityCount(long userId, long fromTimestamp) {
        int count = 0;
        // Distinct trackedAt values, so samples that share one tracked timestamp count as one
        // activity.
        String[] projection = {"DISTINCT trackedAt"};
        String[] selectionArgs = {String.valueOf(userId), String.valueOf(-1L), String.valueOf(fromTimestamp)};
        try (Cursor cursor = getContext().getContentResolver()
                .query(SampleFacade.CONTENT_URI_CONSUMPTION, projection, "userId=? AND deletedAt=? AND startTime>=?", selectionArgs,
                null)) {
            // With no rows, a null cursor or any exception, count stays 0; otherwise it is the
            // number of distinct rows.
            if (cursor != null && cursor.moveToFirst()) {
                count = cursor.getCount();
            }
        } catch (Exception e) {
            LogFacade.e(TAG, "Failed to retrieve food log activity count", e);
        }
        return count;
    }
    
    public final int getFoodLogActivityStreaks(long userId, long maxStreaksInPast) {
        int streaks = 0;
        String[] projection = {"DISTINCT date(startTime/1000 + startTimeZoneOffset/1000, 'unixepoch') as startTimeAsDate"};
        String[] selectionArgs = new String[3];
        selectionArgs[0] = String.valueOf(userId);
        selectionArgs[1] = String.valueOf(-1L);
        Calendar calendar = Calendar.getInstance();
        // 86400000 ms = one day
        selectionArgs[2] = String.valueOf(DateExtensionsKt.toStartOfDayMillis(BalanceDateUtils.toLocalDate(calendar.getTimeInMillis() - (maxStreaksInPast - 1L) * 86400000L)));
        try (Cursor cursor = getContext().getContentResolver()
                .query(SampleFacade.CONTENT_URI_CONSUMPTION, projection, "userId=? AND deletedAt=? AND startTime>=?", selectionArgs,
                "startTime DESC")) {
            if (cursor != null) {
                // Counts consecutive logged days, starting today or at the latest logged day if that lies before today
                LocalDate day = LocalDate.now();
                while (cursor.moveToNext()) {
                    LocalDate date = LocalDate.parse(cursor.getString(cursor.getColumnIndexOrThrow("startTimeAsDate")),
                            DateTimeFormatter.ISO_LOCAL_DATE);
                    // Example, with today the 10th and rows for the 9th, 8th and 6th: the first
                    // row moves day to the 9th and counts 1, the 8th is one day earlier and counts
                    // 2, and the 6th breaks the run, giving 2. A first row dated after today
                    // matches neither branch and returns 0.
                    if (cursor.isFirst() && date.isBefore(day)) {
                        day = date;
                    }
                    // Equality covers today itself and the first-row case above.
                    if (day.equals(date)) {
                        streaks++;
                    } else if (day.minusDays(1L).equals(date)) {
                        day = day.minusDays(1L);
                        streaks++;
                    } else {
                        break;
                    }
                }
            }
        } catch (Exception e) {
            LogFacade.e(TAG, "Failed to retrieve food log activity streaks", e);
        }
        return streaks;
    }
    
    @org.jetbrains.annotations.Nullable()
    public final com.dradatro.android.contentProvider.sample.tables.ConsumptionSample.Row getLastActivityConsumption(long userId) {
        ConsumptionSample.Row row = null;
        String[] selectionArgs = {String.valueOf(userId), String.valueOf(-1L)};
        try (Cursor cursor = getContext().getContentResolver()
                .query(SampleFacade.CONTENT_URI_CONSUMPTION, ConsumptionSample.ConsumptionTable.COLUMNS,
                "userId=? AND deletedAt=?", selectionArgs, "startTime DESC LIMIT 1")) {
            if (cursor != null && cursor.moveToFirst()) {
                row = ConsumptionSample.Row.fromCursor(cursor, getContext());
            }
        } catch (Exception e) {
            // A failure is logged as a warning and leaves row null, the same result as having no
            // samples.
            LogFacade.warning(TAG, "Failed to retrieve last consumption", e);
        }
        return row;
    }
    
    // Uses the current time as fromTimestamp when bit 2 of mask is set
    public static int getFoodLogActivityCount$default(app.ui.ConsumptionContentProviderManager manager, long userId, long fromTimestamp, int mask, java.lang.Object ignored) {
        return manager.getFoodLogActivityCount(userId, (mask & 2) != 0 ? System.currentTimeMillis() : fromTimestamp);
    }
    
    public static final class Companion {
        
        private Companion() {
            super();
        }
    }
}
