/*
 * onCreateLoader wraps a model from the callback in a ModelLoader. That loader marks its content
 * changed at construction, so the first start forces a background load that just returns the
 * stored model. onLoadFinished routes the model through deliverResult, which checks the host
 * before posting and again when the post runs. onLoaderReset notifies the callback.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.AsyncTaskLoader;
import android.support.v4.content.Loader;

/**
 * Loader callbacks that keep a model in a loader and hand it to the callback
 * while the host is active.
 */
public class ModelLoaderCallbacks<T extends Model> implements
        LoaderManager.LoaderCallbacks {

    /**
     * callback and host are not assigned in this class. Both must be set before the loader manager
     * calls back, or these methods throw NullPointerException.
     */
    ModelCallback<T> callback;
    LoaderHost host;

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        // The cast holds because the loader created here only ever returns the model it was given.
        deliverResult(loader, (T) data);
    }

    @Override
    public Loader<T> onCreateLoader(int i, Bundle bundle) {
        return new ModelLoader<>(host.getContext(), callback.createModel());
    }

    public void deliverResult(Loader<T> loader, final T model) {
        // An inactive host gets nothing, so a model that finishes loading after teardown is
        // dropped.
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
                callback.onModelLoaded(model);
            }
        });
    }

    @Override
    public void onLoaderReset(Loader loader) {
        callback.onModelReset();
    }

    public interface ModelCallback<T> {
        T createModel();
        void onModelLoaded(T model);
        void onModelReset();
    }

    public static class ModelLoader<T extends Model> extends AsyncTaskLoader{
        private T model;

        @Override
        public Object loadInBackground() {
            return getModel();
        }

        public ModelLoader(Context context, T model) {
            super(context);
            this.model = model;
            // Flagging the content as changed makes the first onStartLoading call forceLoad. Later
            // starts with no new change keep the result already delivered.
            onContentChanged();
        }

        public T getModel() {
            return model;
        }

        @Override
        public void onStartLoading() {
            super.onStartLoading();

            if (takeContentChanged()) {
                // request model again
                forceLoad();
            }
        }

        @Override
        public void onReset() {
            super.onReset();
            // Reset only drops the reference; no method is called on the model.
            model = null;
        }
    }

    public static class FragmentHost<T extends Model> {
        private final LoaderHost host;

        public FragmentHost(Fragment fragment) {
            // Wraps the fragment in a weakly held FragmentSource.
            host = new FragmentSource(fragment);
        }
    }
}
