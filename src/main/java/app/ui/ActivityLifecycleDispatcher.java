package app.ui;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.List;

/**
 * <h3>ActivityListeners</h3>
 * Classes that have the same lifecycle as an {@link Activity} and the requirement to
 * get notified about lifecycle events, should implement {@link ActivityListener} and
 * can be registered at the according {@link ActivityListenerProvider} implementation.
 * <p>
 * The lifecycle of {@link ActivityListener}s is managed by an instance of this class.
 * To create and configure a new {@link ActivityListener} register it in
 * {@link ActivityListenerProvider#getListeners()}. In order to register listeners
 * for a created activity overwrite
 * {@link ActivityListenerProvider#getActivityListeners(Activity)}; they are wrapped in an
 * {@link ActivityScopedListener} and removed again when that activity is destroyed.
 */
public class ActivityLifecycleDispatcher implements Application.ActivityLifecycleCallbacks {
    private final ActivityListenerProvider provider;
    /**
     * The provider's list is kept and changed in place, since scoped listeners are added to it and
     * removed from it. It must therefore be mutable.
     */
    private final List<ActivityListener> listeners;

    public ActivityLifecycleDispatcher(ActivityListenerProvider provider) {
        this.provider = provider;
        this.listeners = provider.getListeners();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Listeners for this activity are wrapped once and appended before the loop, so they also
        // receive this activity's onCreate2.
        List<ActivityListener> activityListeners = provider.getActivityListeners(activity);
        ActivityScopedListener scopedListener = new ActivityScopedListener(activity, activityListeners);

        listeners.add(scopedListener);

        // Every listener receives each event, including wrappers for other activities. Those
        // wrappers drop events that are not for their own activity.
        for (ActivityListener listener : listeners) {
            listener.onCreate2(activity);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        for (ActivityListener listener : listeners) {
            listener.onStart2(activity);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        for (ActivityListener listener : listeners) {
            listener.onResume(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        for (ActivityListener listener : listeners) {
            listener.onPause(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        for (ActivityListener listener : listeners) {
            listener.onStop2(activity);
        }
    }

    /**
     * Saving state is not forwarded, because ActivityListener has no callback for it.
     */
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // The loop walks backwards so that removing index i does not shift entries not yet
        // visited. Each listener receives onDestroy2 before its wrapper is removed.
        for (int i = listeners.size() - 1; i >= 0; i--) {
            ActivityListener listener = listeners.get(i);
            listener.onDestroy2(activity);

            if (listener instanceof ActivityScopedListener) {
                // The activity is compared by reference, so only the wrapper created for this
                // exact activity instance is removed.
                if (((ActivityScopedListener) listener).getActivity() == activity) {
                    listeners.remove(i);
                }
            }
        }
    }

    public interface ActivityListenerProvider {
        /**
         * Get a list of all listeners that are not scoped to a single {@link Activity}.
         * @return listeners that are not scoped to a single {@link Activity}
         */
        List<ActivityListener> getListeners();

        /**
         * Get a list of all listeners that are scoped to the given {@link Activity}.
         * @param activity {@link Activity} the listeners should be bound to
         * @return all listeners that are bound to the given {@link Activity}
         */
        List<ActivityListener> getActivityListeners(Activity activity);
    }
}
