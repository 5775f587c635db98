package app.ui;

import io.reactivex.Observable;

import org.threeten.bp.LocalDate;

import java.util.List;

public interface SportSessionsStore {

	void deleteSportSession(SportSession.Row sportSession);

	/**
	 * Returns a boolean whose meaning is left to the implementation.
	 */
	boolean saveSportSession(SportSession.Row sportSession);

	SportSession.Row getSportSession(String sampleId);

	/**
	 * Emits the list of one user's sessions for one date.
	 */
	Observable<List<SportSession.Row>> getSportSessions(long userId, LocalDate date);
}
