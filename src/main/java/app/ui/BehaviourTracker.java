/*
 * Tracks the lifecycle of activities that implement CallbackRegistrar and runs tutorial behaviours
 * for them. The tracker registers itself on the default EventBus when the first such activity is
 * created and unregisters when the last one is destroyed. Each BehaviourEvent for a tracked
 * activity starts a RunBehavioursTask on the AsyncTask thread pool, which loads behaviour records
 * from BehaviourContentProviderManager. Start and stop enable or disable the activity's TaskQueue,
 * and resume and pause toggle its queue visibility. Static helpers increment a behaviour's use
 * count, either in place or on a background task.
 */
package app.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.util.LongSparseArray;

import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.dradatro.android.common.contentProvider.behaviour.BehaviourContentProviderManager;
import com.dradatro.android.common.util.DradatroBaseApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Use this registered as {@link Application.ActivityLifecycleCallbacks} to enable showing of tutorials/behaviours.
 * Uses {@link EventBus} to subscribe {@link BehaviourEvent}s.
 *
 * Target {@link android.app.Activity activities} which should receive {@link BehaviourEvent}s should
 * implement {@link CallbackRegistrar}
 */
@Instrumented
public class BehaviourTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Keys are held weakly, so a collected activity drops out even if onActivityDestroyed never
     * ran. An emptiness check here decides when to register or unregister on the EventBus.
     */
    private final WeakHashMap<Activity, ActivityState> states = new WeakHashMap<>(2);

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (!(activity instanceof CallbackRegistrar)) {
            return;
        }
        // The check runs before the new state is added, so registration happens only for the first
        // tracked activity.
        if (states.isEmpty()) {
            EventBus.getDefault().register(this);
        }
        ActivityState activityState;
        // When an activity is already tracked, its existing state and queue are reused rather than
        // replaced.
        if (states.containsKey(activity)) {
            activityState = states.get(activity);
        } else {
            // The TaskQueue's Handler is built on the main thread that delivers lifecycle
            // callbacks. Tracking starts as not visible until onActivityStarted.
            activityState = new ActivityState(
                    activity,
                    BehaviourQueueManager.createForActivity(activity),
                    new TaskQueue(new Handler()),
                    false);
            states.put(activity, activityState);
        }
        final ActivityState s = activityState;
        ((CallbackRegistrar) activity).register2(new BehaviourCallback() { });
    }

    @Override
    public void onActivityStarted(Activity activity) {
        ActivityState activityState = states.get(activity);
        if (activityState == null) {
            return;
        }
        // Lifecycle calls for activities that were never registered find no state and return
        // early.
        if (activityState.handler != null) {
            activityState.handler.setEnabled(true);
        }
        activityState.isVisible = true;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        final ActivityState activityState = states.get(activity);
        if (activityState == null) {
            return;
        }
        activityState.provider.setQueueVisible(true);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        ActivityState state = states.get(activity);
        if (state == null) {
            return;
        }
        state.provider.setQueueVisible(false);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        ActivityState activityState = states.get(activity);
        if (activityState == null) {
            return;
        }
        // Pending tasks are dropped and the queue disabled before the state is marked invisible,
        // so nothing queued runs while the activity is stopped.
        if (activityState.handler != null) {
            activityState.handler.clear();
            activityState.handler.setEnabled(false);
        }
        activityState.isVisible = false;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        ActivityState activityState = states.remove(activity);
        if (activityState == null) {
            return;
        }
        // Dropping the activity reference lets a still-running RunBehavioursTask hold this state
        // without keeping the destroyed activity alive.
        activityState.provider.clearQueue();
        activityState.activity = null;
        if (states.isEmpty()) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void runBehaviours(@NonNull ActivityState activityState, long behaviourId, BaseTracker... rules) {
        // use the applicationContext here, as the activity reference is cleared when the activity is destroyed
        // while the async task may still be running.
        final Context context = activityState.activity.getApplicationContext();
        // Requires the activity to still be set: a state removed in onActivityDestroyed is no
        // longer found by onEvent, so it never gets here.
        RunBehavioursTask task = new RunBehavioursTask(this, activityState, behaviourId, rules, context);
        final Executor executor = AsyncTask.THREAD_POOL_EXECUTOR;
        final Void[] params = new Void[0];
        if (!(task instanceof AsyncTask)) {
            task.executeOnExecutor(executor, params);
        } else {
            AsyncTaskInstrumentation.executeOnExecutor((AsyncTask)task, executor, params);
        }
    }

    /**
     * Called with the pending ids of every rule plus the event's own id. For example, rules
     * pending {3, 5} and {5} with event id 9 query [3, 5, 5, 9]. Duplicates are not removed.
     */
    final LongSparseArray<TrackedEvent> loadBehaviours(Context context, long behaviourId, BaseTracker[] rules) {
        List<Long> ids = collectBehaviourIds(rules);
        ids.add(behaviourId);

        return BehaviourContentProviderManager.getInstance(context).getBehaviours(ids);
    }

    private List<Long> collectBehaviourIds(BaseTracker[] rules) {
        List<Long> ids = new ArrayList<>();
        // A null rules array yields only the event's own id in loadBehaviours.
        if (rules == null) {
            return ids;
        }

        for (BaseTracker rule : rules) {
            ids.addAll(Arrays.asList(rule.getPendingIds()));
        }

        return ids;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BehaviourEvent event) {
        // Runs on the main thread. Events for an activity that isn't tracked, or was already
        // destroyed, are ignored.
        ActivityState activityState = states.get(event.getActivity());
        if (activityState == null) {
            return;
        }
        runBehaviours(activityState, event.getBehaviourId(), event.getRules());
    }

    /**
     * Read, modify and write on the calling thread: the count goes up by one and lastUsed is set
     * to now in milliseconds. Two overlapping calls for the same id can both read the old count.
     */
    public static void recordBehaviourUse(long behaviourId) {
        BehaviourContentProviderManager behaviourProvider = BehaviourContentProviderManager.getInstance(DradatroBaseApplication.getInstance());
        TrackedEvent behaviour = behaviourProvider.getBehaviour(behaviourId);
        behaviour.incrementCount();
        behaviour.setLastUsed(System.currentTimeMillis());
        behaviourProvider.saveBehaviour(behaviour);
    }

    public static void recordBehaviourUseAsync(long behaviourId) {
        RecordUseTask task = new RecordUseTask(behaviourId);
        final Void[] params = new Void[0];
        if (!(task instanceof AsyncTask)) {
            task.execute(params);
        } else {
            AsyncTaskInstrumentation.execute((AsyncTask)task, params);
        }
    }

    @SuppressWarnings("WeakerAccess")
    class ActivityState {
        private Activity activity;
        private BehaviourQueueManager provider;
        TaskQueue handler;
        volatile boolean isVisible;

        public ActivityState(Activity activity, BehaviourQueueManager provider, TaskQueue handler, boolean isVisible) {
            this.activity = activity;
            this.provider = provider;
            this.handler = handler;
            this.isVisible = isVisible;
        }
    }

    /**
     * Activities must implement this to be tracked at all; onActivityCreated ignores any other
     * activity.
     */
    public interface CallbackRegistrar {

        void register2(BehaviourCallback behaviourCallback);
    }

    public interface BehaviourCallback {

    }
}
