/*
 * Sends the app's CRM events to Emarsys as custom events, with their parameters as text. Setup,
 * attributes and the user are left to EmarsysContactProvider, so those calls here complete at
 * once.
 */
package app.ui;

import android.app.Application;

import com.emarsys.mobileengage.MobileEngage;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Completable;

/**
 * CRM provider for the Emarsys session: sends the app's events as custom events with their
 * parameters as text. The contact and its attributes are EmarsysContactProvider's.
 */
public class EmarsysSessionProvider extends CrmProvider {

    @Override
    public void init(Application app) {
    }

    @Override
    public Completable sendAttributes(CrmAttributes attributes) {
        return Completable.complete();
    }

    @Override
    public Completable sendEvent(final CrmEvent event) {
        // Deferred: nothing is built or sent until the Completable is subscribed.
        return Completable.fromAction(() -> {
            Map<String, String> eventAttributes = new HashMap<>();
            Map<String, Object> parameters = event.getParameters();
            if (parameters != null) {
                for (Map.Entry<String, Object> entry : parameters.entrySet()) {
                    // Each value becomes text through String.valueOf, so 3 becomes "3" and a null
                    // value becomes "null".
                    eventAttributes.put(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
            // With no parameters the event still goes out, with an empty attribute map.
            MobileEngage.trackCustomEvent(event.getAction(), eventAttributes);
        });
    }

    @Override
    public Completable setUser(String uidt) {
        return Completable.complete();
    }

    @Override
    public Completable clearUser() {
        return Completable.complete();
    }
}
