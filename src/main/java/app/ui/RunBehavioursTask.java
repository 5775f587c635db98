/*
 * Loads the event's stored behaviours on a background thread, keeps only the rules whose
 * shouldTrack accepts them, and queues those rules on the main thread. doInBackground passes
 * behaviourId and the rules to the tracker's loadBehaviours. It then filters the rules against the
 * sparse array that call returns. onPostExecute wraps each kept rule in a RuleWrapper and adds it
 * to the activity state's handler. The activity state is read only after loading, so a screen that
 * was hidden or lost its handler in the meantime gets nothing queued.
 */
package app.ui;

import android.content.Context;
import android.os.AsyncTask;
import android.support.v4.util.LongSparseArray;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the stored behaviours of an event off the main thread, keeps the rules that should track
 * them and queues those on the activity's TaskQueue while the activity is still visible.
 */
class RunBehavioursTask extends AsyncTask<Void, Void, List<BaseTracker>> {
    private final BehaviourTracker tracker;
    private final BehaviourTracker.ActivityState activityState;
    private final long behaviourId;
    private final BaseTracker[] rules;
    private final Context context;

    RunBehavioursTask(BehaviourTracker tracker, BehaviourTracker.ActivityState activityState, long behaviourId, BaseTracker[] rules, Context context) {
        this.tracker = tracker;
        this.activityState = activityState;
        this.behaviourId = behaviourId;
        this.rules = rules;
        this.context = context;
    }

    @Override
    protected List<BaseTracker> doInBackground(Void... params) {
        // The same rules array goes to loadBehaviours and is filtered below, and each rule's
        // shouldTrack inspects the long-keyed map returned here.
        LongSparseArray<TrackedEvent> behaviours = tracker.loadBehaviours(context, behaviourId, rules);
        List<BaseTracker> tracked = new ArrayList<>();
        // When the rules array is null, the loop is skipped and an empty list reaches
        // onPostExecute, which then adds nothing.
        if (rules != null) {
            for (BaseTracker rule : rules) {
                if (rule.shouldTrack(behaviours)) {
                    tracked.add(rule);
                }
            }
        }
        return tracked;
    }

    @Override
    protected void onPostExecute(List<BaseTracker> tracked) {
        // This check runs on the main thread after loading, because visibility can change while
        // doInBackground works; when either condition fails, the computed list is dropped.
        if (!activityState.isVisible || activityState.handler == null) {
            return;
        }
        for (BaseTracker rule : tracked) {
            activityState.handler.add(new RuleWrapper(rule));
        }
    }
}
