/*
 * Fetches the Google Play advertising ID when run, sets it as the New Relic device ID, then passes
 * it to the optional listener and to WebService.setUdid. The ID lookup blocks, so run it off the
 * main thread.
 */
package app.ui;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

public class AdvertiserIdRunnable implements Runnable {

    private Context context;
    private AdvertiserIdListener listener;

    public interface AdvertiserIdListener {
        void onAdvertiserIdLoaded(String advertiserId);
    }

    public AdvertiserIdRunnable(Context context, final AdvertiserIdListener listener) {
        setup(context, listener);
    }

    private final void setup(Context context, final AdvertiserIdListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void run() {
        // Stays null if the lookup fails, and the listener and WebService still receive that null.
        String advertiserId = null;
        try {
            advertiserId = AdvertisingIdClient.getAdvertisingIdInfo(context).getId();
            NewRelicReporter.setDeviceId(advertiserId);
        } catch (Exception e) {
            LogFacade.e("AdvertiserIdRunnable", "run", e);
        }
        if (listener != null) {
            listener.onAdvertiserIdLoaded(advertiserId);
        }
        WebService.setUdid(advertiserId);
    }
}
