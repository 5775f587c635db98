/*
 * Base for ad loaders that keeps the ad unit ids it was given. load only forwards to the
 * subclass's loadInternal, and getAd returns a loaded ad by index.
 */
package app.ui;

import android.content.Context;

public abstract class AdLoader2<T> {
    private final String[] adUnitIds;

    public AdLoader2(String[] adUnitIds) {
        this.adUnitIds = adUnitIds;
    }

    public void load(Context context, AdManager.AdLoadListener listener) {
        loadInternal(context, listener);
    }

    public String[] getAdUnitIds() {
        return adUnitIds;
    }

    protected abstract void loadInternal(Context context, AdManager.AdLoadListener listener);

    public abstract T getAd(int i);
}
