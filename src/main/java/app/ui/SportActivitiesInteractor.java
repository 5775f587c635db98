/*
 * Passes sport activity reads and writes straight to the repository and wraps each list it emits
 * for a day in SportActivitiesData. A count and a day are kept in a private preferences file, so
 * they outlive the process. The count and the day are stored separately and nothing here ties them
 * together, so callers set both. The deletion request and its undo only write a debug log line.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

import com.dradatro.android.balance.features.sportactivities.SportActivitiesContract;
import com.dradatro.android.balance.features.sportactivities.data.SportActivity;

import org.threeten.bp.LocalDate;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * Reads and changes sport activities through SportActivitiesRepository and keeps the notice count
 * (the calories burned last shown) with its day in the app's preferences.
 */
public final class SportActivitiesInteractor implements SportActivitiesContract.Interactor {

    /**
     * Name of the private preferences file; renaming it or either key below makes values stored
     * earlier read back as their defaults.
     */
    private static final String PREFERENCES = "sport_activities";
    private static final String KEY_NOTIFICATION_COUNT = "notificationCount";
    private static final String KEY_NOTIFICATION_DATE = "notificationDate";

    private final SportActivitiesRepository repository;
    private final SharedPreferences preferences;

    public SportActivitiesInteractor(Context context, SportActivitiesRepository repository) {
        this.repository = repository;
        this.preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    @Override
    public Observable<SportActivitiesData> getSportActivities(LocalDate date) {
        // Each list the repository emits becomes one SportActivitiesData, so the returned stream
        // emits as often as the repository's does and fails when it fails.
        return repository.getSportActivities(date).map(new Function<List<SportActivity>, SportActivitiesData>() {
            @Override
            public SportActivitiesData apply(List<SportActivity> sportActivities) {
                return new SportActivitiesData(sportActivities);
            }
        });
    }

    @Override
    public Completable saveSportActivity(SportActivity sportActivity) {
        return repository.saveSportActivity(sportActivity);
    }

    @Override
    public Completable deleteSportActivity(SportActivity sportActivity) {
        return repository.deleteSportActivity(sportActivity);
    }

    @Override
    public void requestDeletion() {
        LogFacade.debug("SportActivitiesInteractor", "sport activity deletion requested");
    }

    @Override
    public void undoDeletion() {
        LogFacade.debug("SportActivitiesInteractor", "sport activity deletion undone");
    }

    @Override
    public int getNotificationCount() {
        // Zero until a count has been set.
        return preferences.getInt(KEY_NOTIFICATION_COUNT, 0);
    }

    @Override
    public void setNotificationCount(int count) {
        preferences.edit().putInt(KEY_NOTIFICATION_COUNT, count).apply();
    }

    @Override
    public LocalDate getNotificationDate() {
        // Long.MIN_VALUE marks a date never stored; it lies far outside the epoch days LocalDate
        // accepts, so it cannot clash with a real day.
        long epochDay = preferences.getLong(KEY_NOTIFICATION_DATE, Long.MIN_VALUE);
        return epochDay == Long.MIN_VALUE ? null : LocalDate.ofEpochDay(epochDay);
    }

    /**
     * The date must not be null, since toEpochDay is called on it. It is stored as its epoch-day
     * count, so the day after the epoch is 1 and the day before is -1. apply writes to disk in the
     * background, but a following get already sees the new value.
     */
    @Override
    public void setNotificationDate(LocalDate date) {
        preferences.edit().putLong(KEY_NOTIFICATION_DATE, date.toEpochDay()).apply();
    }
}
