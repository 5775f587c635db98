package app.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

/**
 * Keeps an activity's presenter in a loader, so it survives a recreation; the callback creates it
 * once and receives it when ready.
 */
public class PresenterLoader<T extends Presenter> extends PresenterLoaderCallbacks<T> {

    public interface Callback extends PresenterLoaderCallbacks.PresenterFactory<Object> {
    }

    public PresenterLoader(FragmentActivity activity, Callback callback) {
        super(activity, (PresenterLoaderCallbacks.PresenterFactory) callback);
    }

    public PresenterLoader(Fragment fragment, Callback callback) {
        super(fragment, (PresenterLoaderCallbacks.PresenterFactory) callback);
    }
}
