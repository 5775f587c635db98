package app.ui;

import android.database.Cursor;

import com.dradatro.android.contentProvider.sample.SampleFacade;
import com.dradatro.android.contentProvider.sample.tables.ConsumptionSample;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.Calendar;

import kotlin.Metadata;
import kotlin.collections.ArraysKt;

import app.ui.Hc;

import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeFormatter;

@Metadata(mv = {1, 1, 13}, d1 = "\0F\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000b\n\0\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\t\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0007\u0018\0 \u001b2\u00020\u0001:\u0001\u001bB\u0015\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\u0002\u0010\u0006J\u0014\u0010\u0007\u001a\u00020\b2\f\u0010\t\u001a\b\u0012\u0004\u0012\u00020\u000b0\nJ\u000e\u0010\f\u001a\b\u0012\u0004\u0012\u00020\u000b0\nH\u0007J\"\u0010\r\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u000b0\n0\u000e2\u0006\u0010\u000f\u001a\u00020\u00102\u0006\u0010\u0011\u001a\u00020\u0012J\u0014\u0010\u0013\u001a\b\u0012\u0004\u0012\u00020\u00100\u000e2\u0006\u0010\u000f\u001a\u00020\u0010J\u001a\u0010\u0014\u001a\u00020\u00152\u0006\u0010\u000f\u001a\u00020\u00102\b\b\u0002\u0010\u0016\u001a\u00020\u0010H\u0007J\u0016\u0010\u0017\u001a\u00020\u00152\u0006\u0010\u000f\u001a\u00020\u00102\u0006\u0010\u0018\u001a\u00020\u0010J\u0010\u0010\u0019\u001a\u0004\u0018\u00010\u000b2\u0006\u0010\u000f\u001a\u00020\u0010J\u0014\u0010\u001a\u001a\u00020\b2\f\u0010\t\u001a\b\u0012\u0004\u0012\u00020\u000b0\nR\u000e\u0010\u0004\u001a\u00020\u0005X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u001c", d2 = {"Lcom/dradatro/android/balance/features/food/data/ConsumptionContentProviderManager;", "Lcom/dradatro/android/balance/data/database/BalanceContentProviderManager;", "context", "Landroid/content/Context;", "sampleContentProviderManager", "Lcom/dradatro/android/contentProvider/sample/SampleContentProviderManager;", "(Landroid/content/Context;Lcom/dradatro/android/contentProvider/sample/SampleContentProviderManager;)V", "deleteConsumptionSamples", "", "samples", "", "Lcom/dradatro/android/contentProvider/sample/tables/ConsumptionSample$Row;", "getAllConsumptions", "getConsumptions", "Lio/reactivex/Observable;", "userId", "", "date", "Lorg/threeten/bp/LocalDate;", "getFirstConsumptionTrackedAtTime", "getFoodLogActivityCount", "", "fromTimestamp", "getFoodLogActivityStreaks", "maxStreaksInPast", "getLastActivityConsumption", "insertOrUpdateConsumptionSamples", "Companion", "app_productionRelease"})
public final class ConsumptionContentProviderManager extends app.ui.BalanceContentProviderManager {
    private final app.ui.SampleContentProviderManager sampleContentProviderManager;
    private static final java.lang.String TAG = "ConsumptionContentProviderManager";
    public static final app.ui.ConsumptionContentProviderManager.Companion Companion = new app.ui.ConsumptionContentProviderManager.Companion();
    
    public ConsumptionContentProviderManager(@org.jetbrains.annotations.NotNull()
    android.content.Context context, @org.jetbrains.annotations.NotNull()
    app.ui.SampleContentProviderManager sampleContentProviderManager) {
        super(context);
        this.sampleContentProviderManager = sampleContentProviderManager;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final io.reactivex.Observable<java.util.List<com.dradatro.android.contentProvider.sample.tables.ConsumptionSample.Row>> getConsumptions(long userId, @org.jetbrains.annotations.NotNull()
    org.threeten.bp.LocalDate date) {
        AppLogger.d(TAG, "Getting consumptions for " + date);
        String[] selectionArgs = {date.format(DateTimeFormatter.ISO_LOCAL_DATE), String.valueOf(userId), String.valueOf(-1L)};
        return getSqlBriteResolver().ˋ(SampleFacade.CONTENT_URI_CONSUMPTION,
                ArraysKt.plus(ConsumptionSample.ConsumptionTable.COLUMNS, "date( startTime / 1000 + startTimeZoneOffset / 1000, 'unixepoch')  AS date"),
                "date = ? AND userId = ? AND deletedAt=?", selectionArgs, "_id", false)
                .ˊ(new Function<Cursor, ConsumptionSample.Row>() {
                    @Override
                    public ConsumptionSample.Row apply(Cursor it) {
                        return ConsumptionSample.Row.fromCursor(it, getContext());
                    }
                });
    }
    
    public final boolean deleteConsumptionSamples(@org.jetbrains.annotations.NotNull()
    java.util.List<? extends com.dradatro.android.contentProvider.sample.tables.ConsumptionSample.Row> samples) {
        return sampleContentProviderManager.deleteConsumptionSamples(samples);
    }
    
    public final boolean insertOrUpdateConsumptionSamples(@org.jetbrains.annotations.NotNull()
    java.util.List<? extends com.dradatro.android.contentProvider.sample.tables.ConsumptionSample.Row> samples) {
        return sampleContentProviderManager.insertOrUpdateConsumptionSamples(samples);
    }
    
    /**
     * @return [io.reactivex.Observable] that emits the tracked at timestamp of the oldest consumption.
     * emits 0 if there is no consumption
     */
    @org.jetbrains.annotations.NotNull()
    public final io.reactivex.Observable<java.lang.Long> getFirstConsumptionTrackedAtTime(long userId) {
        String[] projection = {"MIN(trackedAt) AS oldestTrackedAt"};
        String[] selectionArgs = {String.valueOf(userId)};
        Observable query = (Observable) getSqlBriteResolver().ˋ(SampleFacade.CONTENT_URI_CONSUMPTION, projection, "userId = ?", selectionArgs, null, false);
        Long defaultValue = 0L;
        return query.lift(Hc.If.ˏ(new FunctionMapper<Cursor, Long>(OldestTrackedAtMapper.instance), defaultValue));
    }
    
    public final int getFoodLogActivityCount(long userId, long fromTimestamp) {
        int count = 0;
        String[] projection = {"DISTINCT trackedAt"};
        String[] selectionArgs = {String.valueOf(userId), String.valueOf(-1L), String.valueOf(fromTimestamp)};
        try (Cursor cursor = getContext().getContentResolver()
                .query(SampleFacade.CONTENT_URI_CONSUMPTION, projection, "userId=? AND deletedAt=? AND startTime>=?", selectionArgs,
                null)) {
            if (cursor != null && cursor.moveToFirst()) {
                count = cursor.getCount();
            }
        } catch (Exception e) {
            AppLogger.e(TAG, "Failed to retrieve food log activity count", e);
        }
        return count;
    }
    
    public final int getFoodLogActivityStreaks(long userId, long maxStreaksInPast) {
        int streaks = 0;
        String[] projection = {"DISTINCT date(startTime/1000, 'unixepoch') as startTimeAsDate"};
        String[] selectionArgs = new String[3];
        selectionArgs[0] = String.valueOf(userId);
        selectionArgs[1] = String.valueOf(-1L);
        Calendar calendar = Calendar.getInstance();
        // 86400000 ms = one day
        selectionArgs[2] = String.valueOf(TimeUtil.getStartOfDay(calendar.getTimeInMillis() - (maxStreaksInPast - 1L) * 86400000L));
        try (Cursor cursor = getContext().getContentResolver()
                .query(SampleFacade.CONTENT_URI_CONSUMPTION, projection, "userId=? AND deletedAt=? AND startTime>=?", selectionArgs,
                "startTime DESC")) {
            if (cursor != null) {
                // Counts consecutive logged days, starting today or at the latest logged day if that lies before today
                LocalDate day = LocalDate.now();
                while (cursor.moveToNext()) {
                    LocalDate date = LocalDate.parse(cursor.getString(cursor.getColumnIndexOrThrow("startTimeAsDate")),
                            DateTimeFormatter.ISO_LOCAL_DATE);
                    if (cursor.isFirst() && date.isBefore(day)) {
                        day = date;
                    }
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
            AppLogger.e(TAG, "Failed to retrieve food log activity streaks", e);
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
            AppLogger.w(TAG, "Failed to retrieve last consumption", e);
        }
        return row;
    }
    
    // Uses the current time as fromTimestamp when bit 2 of mask is set
    public static int getFoodLogActivityCount$default(app.ui.ConsumptionContentProviderManager manager, long userId, long fromTimestamp, int mask, java.lang.Object ignored) {
        return manager.getFoodLogActivityCount(userId, (mask & 2) != 0 ? TimeProvider.INSTANCE.now().toEpochMilli() : fromTimestamp);
    }
    
    @kotlin.Metadata(mv = {1, 1, 13}, d1 = "\0\u0012\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0\u00a8\u0006\u0005", d2 = {"Lcom/dradatro/android/balance/features/food/data/ConsumptionContentProviderManager$Companion;", "", "()V", "TAG", "", "app_productionRelease"})
    public static final class Companion {
        
        private Companion() {
            super();
        }
    }
}
