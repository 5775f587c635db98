/*
 * Reads and writes sport sessions through RelationshipProvider and the content resolver, always
 * against the application context. getSportSessions returns an Observable that, on each
 * subscription, registers a ContentObserver on the sport session URI. It emits the day's list at
 * once, emits it again on every change under that URI, and unregisters the observer when the
 * subscription is disposed.
 */
package app.ui;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;

import com.dradatro.android.contentProvider.sample.SampleFacade;

import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeFormatter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Cancellable;

/**
 * The sport sessions of the sample store: a user's sessions of a day (again after each change),
 * and save and delete through RelationshipProvider, which marks them for the next sync.
 */
public final class ContentSportSessionsStore implements SportSessionsStore {

    private final Context context;

    public ContentSportSessionsStore(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public void deleteSportSession(SportSessionDb.SportSessionRow sportSession) {
        RelationshipProvider.getInstance(context).deleteSportSession(sportSession);
    }

    @Override
    public boolean saveSportSession(SportSessionDb.SportSessionRow sportSession) {
        // An insert result of -1 counts as failure; any other value counts as saved.
        return RelationshipProvider.getInstance(context).insertSportSession(sportSession) != -1;
    }

    @Override
    public SportSessionDb.SportSessionRow getSportSession(String sampleId) {
        return RelationshipProvider.getInstance(context).getSportSession(sampleId);
    }

    @Override
    public Observable<List<SportSessionDb.SportSessionRow>> getSportSessions(final long userId, final LocalDate date) {
        final Callable<List<SportSessionDb.SportSessionRow>> query = new Callable<List<SportSessionDb.SportSessionRow>>() {
            @Override
            public List<SportSessionDb.SportSessionRow> call() {
                return querySportSessions(userId, date);
            }
        };
        return Observable.create(new ObservableOnSubscribe<List<SportSessionDb.SportSessionRow>>() {
            @Override
            public void subscribe(final ObservableEmitter<List<SportSessionDb.SportSessionRow>> emitter) throws Exception {
                // The observer is bound to the main looper, so each re-query after a change runs
                // on the main thread; a query that throws ends the stream with onError.
                final ContentObserver observer = new ContentObserver(new Handler(Looper.getMainLooper())) {
                    @Override
                    public void onChange(boolean selfChange) {
                        try {
                            emitter.onNext(query.call());
                        } catch (Exception e) {
                            emitter.onError(e);
                        }
                    }
                };
                // true also reports changes to URIs below the sport session URI.
                context.getContentResolver().registerContentObserver(SampleFacade.CONTENT_URI_SPORT_SESSION, true, observer);
                // Registered before the first emission, so disposing the subscription removes the
                // observer, including when the first query throws.
                emitter.setCancellable(new Cancellable() {
                    @Override
                    public void cancel() {
                        context.getContentResolver().unregisterContentObserver(observer);
                    }
                });
                emitter.onNext(query.call());
            }
        });
    }

    /** The user's sessions that are not deleted and start on the given local day. */
    private List<SportSessionDb.SportSessionRow> querySportSessions(long userId, LocalDate date) {
        // The three arguments fill the placeholders in order: the day as yyyy-MM-dd, the user id,
        // and -1 as the deletedAt value of rows that are not deleted.
        String[] selectionArgs = {date.format(DateTimeFormatter.ISO_LOCAL_DATE), String.valueOf(userId), String.valueOf(-1L)};
        List<SportSessionDb.SportSessionRow> sessions = new ArrayList<>();
        // The start time in milliseconds plus its zone offset, divided by 1000, gives local epoch
        // seconds, and SQLite's date() turns them into the local day. For example, a start at
        // 23:30 UTC with a +2 h offset (7200000 ms) falls on the next day. Rows come back ordered
        // by startTime.
        Cursor cursor = context.getContentResolver().query(SampleFacade.CONTENT_URI_SPORT_SESSION,
                SportSessionDb.SportSessionTable.COLUMNS,
                "date((startTime + startTimeZoneOffset) / 1000, 'unixepoch') = ? AND userId = ? AND deletedAt = ?",
                selectionArgs, "startTime");
        // A null cursor yields an empty list.
        if (cursor == null) {
            return sessions;
        }
        try {
            while (cursor.moveToNext()) {
                sessions.add(SportSessionDb.SportSessionRow.fromCursor(cursor));
            }
        } finally {
            cursor.close();
        }
        return sessions;
    }
}
