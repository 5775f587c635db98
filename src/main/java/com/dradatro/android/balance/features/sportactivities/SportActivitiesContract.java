package com.dradatro.android.balance.features.sportactivities;

import app.ui.SportActivitiesData;

import com.dradatro.android.balance.features.sportactivities.data.SportActivity;

import org.threeten.bp.LocalDate;

import io.reactivex.Completable;
import io.reactivex.Observable;

/**
 * Sport activities as the diary uses them: a day's activities, their deletion, and the stored
 * count behind the "new activity" notice.
 */
public interface SportActivitiesContract {

    interface Interactor {

        Observable<SportActivitiesData> getSportActivities(LocalDate date);

        Completable saveSportActivity(SportActivity sportActivity);

        Completable deleteSportActivity(SportActivity sportActivity);

        void requestDeletion();

        void undoDeletion();

        int getNotificationCount();

        void setNotificationCount(int count);

        LocalDate getNotificationDate();

        void setNotificationDate(LocalDate date);
    }
}
