package app.ui;

import android.app.Activity;

import java.util.List;

/**
 * A listener for the given {@link Activity} that forwards the
 * {@link ActivityListener} callbacks of that activity to its delegates.
 */
public class ActivityScopedListener implements ActivityListener {

    private final Activity activity;
    /**
     * The list is kept as given, and delegates are called in its order.
     */
    private final List<ActivityListener> listeners;

    /**
     * Creates a new ActivityScopedListener that delegates all {@link ActivityListener}
     * callbacks to the provided listeners list.
     * @param activity The {@link Activity} to scope all callbacks to
     * @param listeners List of {@link ActivityListener} to delegate all callbacks to
     */
    public ActivityScopedListener(Activity activity, List<ActivityListener> listeners) {
        this.activity = activity;
        this.listeners = listeners;
    }

    /**
     * The dispatcher uses this to find the wrapper to remove when the activity is destroyed.
     */
    public Activity getActivity() {
        return activity;
    }

    @Override
    public void onCreate2(Activity activity) {
        for (ActivityListener listener : listeners) {
            // Events for any other activity instance are dropped. A recreated activity is a new
            // instance, so its events do not reach these delegates.
            if (this.activity == activity) {
                listener.onCreate2(activity);
            }
        }
    }

    @Override
    public void onResume(Activity activity) {
        for (ActivityListener listener : listeners) {
            if (this.activity == activity) {
                listener.onResume(activity);
            }
        }
    }

    @Override
    public void onPause(Activity activity) {
        for (ActivityListener listener : listeners) {
            if (this.activity == activity) {
                listener.onPause(activity);
            }
        }
    }

    @Override
    public void onStop2(Activity activity) {
        for (ActivityListener listener : listeners) {
            if (this.activity == activity) {
                listener.onStop2(activity);
            }
        }
    }

    @Override
    public void onStart2(Activity activity) {
        for (ActivityListener listener : listeners) {
            if (this.activity == activity) {
                listener.onStart2(activity);
            }
        }
    }

    @Override
    public void onDestroy2(Activity activity) {
        // Delegates receive onDestroy2 before the dispatcher drops this wrapper.
        for (ActivityListener listener : listeners) {
            if (this.activity == activity) {
                listener.onDestroy2(activity);
            }
        }
    }

}
