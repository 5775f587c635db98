package app.ui;

import android.view.View;

import java.lang.ref.WeakReference;

/**
 * Holds the view in-app messages are anchored to (the notification bell), without keeping it alive.
 */
public final class TriggerRegistry {
    public static final TriggerRegistry INSTANCE = new TriggerRegistry();
    private WeakReference<View> trigger = new WeakReference<>(null);

    private TriggerRegistry() {
    }

    public void bindToTrigger(View view) {
        trigger = new WeakReference<>(view);
    }

    public View getTrigger() {
        return trigger.get();
    }
}
