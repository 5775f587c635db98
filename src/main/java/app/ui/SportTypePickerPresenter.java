/*
 * Presenter that loads sport types from the interactor and hands them to the view. Each type is
 * wrapped in a SportTypeItem carrying a click reference back to this presenter. Loading runs on
 * the io scheduler and delivery on viewScheduler. Each new query replaces the previous
 * subscription, and destroy disposes all of them.
 */
package app.ui;

import com.dradatro.android.balance.features.sportactivities.sporttypepicker.SportTypePickerContract;
import com.dradatro.android.balance.features.sportactivities.sporttypepicker.view.SportTypeItem;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import kotlin.collections.CollectionsKt;
import io.reactivex.schedulers.Schedulers;

public final class SportTypePickerPresenter extends SportTypePickerContract.Presenter {

    private final SportTypePickerContract.Interactor interactor;
    private final Scheduler viewScheduler;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public SportTypePickerPresenter(SportTypePickerContract.Interactor interactor, Scheduler viewScheduler) {
        this.interactor = interactor;
        this.viewScheduler = viewScheduler;
        // Loads the unfiltered list with a null query as soon as the presenter is built.
        loadSportTypes(null);
    }

    // Lets SportTypeClickReference reach the private click handler.
    public static void handleSportTypeClick(SportTypePickerPresenter presenter, int sportType) {
        presenter.onSportTypeClicked(sportType);
    }

    private void loadSportTypes(String query) {
        // Disposes the subscription of an earlier query, so a slower earlier result can no longer
        // overwrite the newer one. Unlike after destroy, the container stays usable for the add
        // below.
        disposables.clear();
        disposables.add(interactor.getAllSportTypes(query)
                .map(it -> {
                    // Presizes the list to the input's size when it is a collection, otherwise to
                    // 10.
                    List<SportTypeItem> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(it, 10));
                    for (Number sportType : it) {
                        items.add(new SportTypeItem(sportType.intValue(), new SportTypeClickReference(this)));
                    }
                    return items;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(viewScheduler)
                .subscribe(it ->
                        view.showSportTypes(it)
                )
        );
    }

    private void onSportTypeClicked(int sportType) {
        view.onSportTypeSelected(sportType);
    }

    @Override
    public void onQueryTextChange(String query) {
        loadSportTypes(query);
    }

    @Override
    public void destroy() {
        disposables.dispose();
    }
}
