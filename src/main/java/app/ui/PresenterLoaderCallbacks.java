/*
 * A weak ActivitySource or FragmentSource supplies the context and loader manager and decides
 * whether a result may still be handed over. startLoader registers this object with the host's
 * loader manager. onCreateLoader asks the factory for a presenter and wraps it in a loader whose
 * background load returns it. onLoadFinished passes the presenter back to the factory through a
 * posted delivery that checks the host twice. Resetting the loader destroys the presenter.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.AsyncTaskLoader;
import android.support.v4.content.Loader;

/**
 * PresenterLoaderCallbacks is a convenience class for Fragments and Activities which keep
 * their presenter in a loader.
 * Implement PresenterFactory, instantiate PresenterLoaderCallbacks and call startLoader(int) e.g. from
 * onCreate(Bundle)
 */
public class PresenterLoaderCallbacks<T extends Presenter> implements LoaderManager.LoaderCallbacks {
    /**
     * Held weakly through the source, so this callbacks object does not keep the activity or
     * fragment alive.
     */
    private final LoaderHost host;
    private final PresenterFactory<T> presenterFactory;

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        deliverPresenter(loader, (T) data);
    }

    public PresenterLoaderCallbacks(FragmentActivity activity, PresenterFactory<T> presenterFactory) {
        this.host = new ActivitySource(activity);
        this.presenterFactory = presenterFactory;
    }

    public PresenterLoaderCallbacks(Fragment fragment, PresenterFactory<T> presenterFactory) {
        this.host = new FragmentSource(fragment);
        this.presenterFactory = presenterFactory;
    }

    public boolean load() {
        // Always uses loader id 0, so repeated load() calls on one host share a single loader.
        return startLoader(0);
    }

    public boolean startLoader(int id) {
        LoaderManager loaderManager = host.getLoaderManager();
        // A null loader manager means the host is gone; nothing is started and false is returned.
        if (loaderManager != null) {
            // initLoader reuses an existing loader with the same id and only swaps in these
            // callbacks. A retained loader therefore delivers its existing presenter instead of
            // building a new one.
            loaderManager.initLoader(id, null, this);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public Loader<T> onCreateLoader(int i, Bundle bundle) {
        // The factory's createPresenter only runs when no loader with this id exists yet.
        return new PresenterTaskLoader<>(host.getContext(), presenterFactory.createPresenter());
    }

    public void deliverPresenter(Loader<T> loader, final T presenter) {
        // Checking the host before posting skips the post entirely when the host is already
        // inactive.
        if (!host.isActive()) {
            return;
        }
        // the host may have become inactive before the posted runnable runs, so check again
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                if (!host.isActive()) {
                    return;
                }
                presenterFactory.onPresenterReady(presenter);
            }
        });
    }

    /**
     * Nothing to do here, because the loader's own onReset destroys the presenter.
     */
    @Override
    public void onLoaderReset(Loader loader) {

    }

    public interface PresenterFactory<T> {
        T createPresenter();

        void onPresenterReady(T presenter);
    }

    static class PresenterTaskLoader<T extends Presenter> extends AsyncTaskLoader {
        private T presenter;

        @Override
        public Object loadInBackground() {
            return getPresenter();
        }

        public PresenterTaskLoader(Context context, T presenter) {
            super(context);
            this.presenter = presenter;
            // Marking the content changed makes the first onStartLoading force one background
            // load. Later starts with no new change keep the delivered presenter without calling
            // the factory.
            onContentChanged();
        }

        public T getPresenter() {
            return presenter;
        }

        @Override
        public void onStartLoading() {
            super.onStartLoading();

            if (takeContentChanged()) {
                // request presenter again
                forceLoad();
            }
        }

        @Override
        public void onReset() {
            super.onReset();
            // Runs when the loader manager discards the loader, so the presenter is destroyed
            // exactly when its loader goes away.
            presenter.destroy();
        }
    }

    public static class FragmentPresenterHost<T extends Presenter> {
        private final LoaderHost host;

        public FragmentPresenterHost(Fragment fragment) {
            // Wraps the fragment in a weakly held FragmentSource.
            host = new FragmentSource(fragment);
        }
    }
}
