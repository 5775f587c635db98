package app.ui;

import android.content.Context;
import android.support.v4.app.LoaderManager;

/**
 * Abstracts an activity or fragment that supplies a context, a loader manager and whether results
 * may still be delivered.
 */
public interface LoaderHost {
    Context getContext();

    LoaderManager getLoaderManager();

    boolean isActive();
}
