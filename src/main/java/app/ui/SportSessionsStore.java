/*
 * Declares local storage for sport session rows: save, delete, lookup by sample id, and a stream
 * of a user's sessions on a date.
 */
package app.ui;

import io.reactivex.Observable;

import org.threeten.bp.LocalDate;

import java.util.List;

public interface SportSessionsStore {

	void deleteSportSession(SportSessionDb.SportSessionRow sportSession);

	boolean saveSportSession(SportSessionDb.SportSessionRow sportSession);

	SportSessionDb.SportSessionRow getSportSession(String sampleId);

	Observable<List<SportSessionDb.SportSessionRow>> getSportSessions(long userId, LocalDate date);
}
