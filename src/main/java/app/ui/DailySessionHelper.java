package app.ui;

import android.content.Context;
import android.database.Cursor;

import com.dradatro.android.contentProvider.sample.SampleFacade;
import com.dradatro.android.contentProvider.sample.tables.ConsumptionSample;
import com.gojuno.koptional.Optional;

import org.threeten.bp.Instant;
import org.threeten.bp.LocalDate;
import org.threeten.bp.ZoneOffset;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * Keeps the DailySession table in step with the consumptions: every local day on which the user
 * tracked a consumption has the user's daily session. While connected, it follows the user's
 * consumption rows and does this on each change.
 */
public class DailySessionHelper {
    private static final String TAG = "DailySessionHelper";
    /** The end of a session is the last second of its day (end second included). */
    private static final long DAY_END_OFFSET = 86_399_000L;

    public final SessionCache sessionCache = new SessionCache();
    private final DailySessionContentProviderManager store;
    private Disposable connection;

    public DailySessionHelper(Context context) {
        this.store = new DailySessionContentProviderManager(context);
    }

    /**
     * Makes sure the day of each consumption, the local date of its start time at its own time
     * zone offset, has a daily session of the user; creates the missing ones.
     */
    public void updateSessions(long userId, List<ConsumptionSample.Row> consumptions) {
        for (ConsumptionSample.Row consumption : consumptions) {
            if (consumption.deletedAt != -1L || sessionCache.get(consumption.sampleId) != null) {
                continue;
            }
            LocalDate day = Instant.ofEpochMilli(consumption.startTime + consumption.startTimeZoneOffset)
                    .atZone(ZoneOffset.UTC).toLocalDate();
            Optional<DailySessions.DailySession> stored = store.getDailySession(userId, day).blockingFirst();
            DailySessions.DailySession session = stored.toNullable();
            if (session == null) {
                session = newSession(userId, day, consumption.startTimeZoneOffset);
                store.insertOrUpdate(session);
            }
            sessionCache.put(consumption.sampleId, session);
        }
    }

    /**
     * Follows the logged-in user's consumptions until disconnect.
     */
    public void connect() {
        disconnect();
        final long userId = UserPreferences.getInstance().userId.get();
        connection = store.getSqlBriteResolver()
                .createQuery(SampleFacade.CONTENT_URI_CONSUMPTION, ConsumptionSample.ConsumptionTable.COLUMNS,
                        "userId = ? AND deletedAt = ?", new String[] { String.valueOf(userId), String.valueOf(-1L) },
                        null, false)
                .mapToList(new Function<Cursor, ConsumptionSample.Row>() {
                    @Override
                    public ConsumptionSample.Row apply(Cursor cursor) {
                        return ConsumptionSample.Row.fromCursor(cursor, store.getContext());
                    }
                })
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<List<ConsumptionSample.Row>>() {
                    @Override
                    public void accept(List<ConsumptionSample.Row> rows) {
                        updateSessions(userId, rows);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) {
                        LogFacade.e(TAG, "connect", error);
                    }
                });
    }

    public void disconnect() {
        if (connection != null) {
            connection.dispose();
            connection = null;
        }
    }

    private static DailySessions.DailySession newSession(long userId, LocalDate day, int zoneOffset) {
        DailySessions.DailySession session = new DailySessions.DailySession();
        session.userId = userId;
        session.sampleId = UUID.randomUUID().toString();
        session.createdAt = ValueUtils.nowMillis();
        session.startTimestamp = day.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli() - zoneOffset;
        session.endTimestamp = session.startTimestamp + DAY_END_OFFSET;
        session.startTimestampZoneOffset = zoneOffset;
        session.endTimestampZoneOffset = zoneOffset;
        session.calendarDay = day.getDayOfMonth();
        session.calendarMonth = day.getMonthValue();
        session.calendarYear = day.getYear();
        return session;
    }

    /**
     * The daily session each consumption (by its sample id) was last found in.
     */
    public static final class SessionCache {
        private final Map<String, DailySessions.DailySession> sessions = new ConcurrentHashMap<>();

        DailySessions.DailySession get(String consumptionSampleId) {
            return sessions.get(consumptionSampleId);
        }

        void put(String consumptionSampleId, DailySessions.DailySession session) {
            sessions.put(consumptionSampleId, session);
        }

        public void removeSessions(Collection<String> consumptionSampleIds) {
            for (String sampleId : consumptionSampleIds) {
                sessions.remove(sampleId);
            }
        }
    }
}
