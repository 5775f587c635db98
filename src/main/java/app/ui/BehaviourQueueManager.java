package app.ui;

import android.app.Activity;

/**
 * The behaviour queue state of one activity: visible between resume and pause, cleared when the
 * activity is destroyed.
 */
public class BehaviourQueueManager {
    private boolean queueVisible;

    public static BehaviourQueueManager createForActivity(Activity activity) {
        return new BehaviourQueueManager();
    }

    public void setQueueVisible(boolean visible) {
        queueVisible = visible;
    }

    public void clearQueue() {
        queueVisible = false;
    }
}
