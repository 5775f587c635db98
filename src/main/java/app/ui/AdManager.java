/*
 * Runs one ad loader at a time. loadAds builds a loader with createLoader on a background thread.
 * attachLoader then runs on the main thread, stores that loader and starts its load with whatever
 * listener is set at that moment. getAd reads from the stored loader, so it needs a loadAds that
 * has already reached attachLoader. Calling setListener after the loader is attached does not
 * reach that loader.
 */
package app.ui;

import android.content.Context;
import android.os.AsyncTask;

public abstract class AdManager<T> {
    private AdLoadListener listener;
    private AdLoader2<T> loader;
    protected Context context;

    public AdManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setListener(AdLoadListener listener) {
        this.listener = listener;
    }

    synchronized public void loadAds() {
        new AsyncTask<Context, Void, AdLoader2>() {
            @Override
            protected AdLoader2 doInBackground(Context... params) {
                return createLoader();
            }

            @Override
            protected void onPostExecute(AdLoader2 adLoader) {
                attachLoader(adLoader);
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, context);
    }

    final void attachLoader(AdLoader2 adLoader) {
        loader = adLoader;
        loader.load(context, listener);
    }

    public interface AdLoadListener {
        void onAdLoaded(int index);

        void onAdLoadingError(AdLoader2 adloader, int index, int errorCode);
    }

    synchronized public T getAd(int i) {
        return loader.getAd(i);
    }

    protected abstract AdLoader2 createLoader();

}
