package app.ui;

import android.app.Activity;

/**
 * Posted on the EventBus (EventPublisher.postEvent) when an activity reaches a behaviour: the
 * activity, the behaviour id and the rules that may run for it.
 */
public class BehaviourEvent {
    private final Activity activity;
    private final long behaviourId;
    private final BaseTracker[] rules;

    public BehaviourEvent(Activity activity, long behaviourId, BaseTracker... rules) {
        this.activity = activity;
        this.behaviourId = behaviourId;
        this.rules = rules;
    }

    public Activity getActivity() {
        return activity;
    }

    public long getBehaviourId() {
        return behaviourId;
    }

    public BaseTracker[] getRules() {
        return rules;
    }
}
