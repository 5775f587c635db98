/*
 * Wraps the sport type search in an Observable that runs it lazily, once per subscription, on
 * whichever scheduler the subscriber chooses.
 */
package app.ui;

import android.content.Context;

import com.dradatro.android.balance.features.sportactivities.sporttypepicker.SportTypePickerContract;

import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Observable;

/**
 * The sport types the picker lists, found by their names in the app's language.
 */
public final class SportTypeInteractor implements SportTypePickerContract.Interactor {

    private final Context context;

    public SportTypeInteractor(Context context) {
        // The application context outlives any screen, so holding it keeps no activity alive.
        this.context = context.getApplicationContext();
    }

    @Override
    public Observable<List<Integer>> getAllSportTypes(final String query) {
        // fromCallable delays the lookup until subscription, and an exception thrown by the search
        // reaches onError.
        return Observable.fromCallable(new Callable<List<Integer>>() {
            @Override
            public List<Integer> call() {
                return SportType.getAllSportTypes(context, query);
            }
        });
    }
}
