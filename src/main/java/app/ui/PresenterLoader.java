package app.ui;

import android.support.v4.app.FragmentActivity;

/**
 * Keeps an activity's presenter in a loader, so it survives a recreation; the callback creates it
 * once and receives it when ready.
 */
public class PresenterLoader extends PresenterLoaderCallbacks {

    public interface Callback extends PresenterLoaderCallbacks.PresenterFactory<Object> {
    }

    public PresenterLoader(FragmentActivity activity, Callback callback) {
        super(activity, (PresenterLoaderCallbacks.PresenterFactory) callback);
    }
}
