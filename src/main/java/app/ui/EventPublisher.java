/*
 * Sends behaviour events to the default EventBus by wrapping the activity, event value and
 * trackers in a BehaviourEvent, and records released behaviour use with BehaviourTracker.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;

import org.greenrobot.eventbus.EventBus;

public class EventPublisher {
    public static <T> void postEvent(long eventInfo, Activity context, BaseTracker... params) {
        EventBus.getDefault().post(new BehaviourEvent(context, eventInfo, params));
    }

    public static void releaseEvents(long released, Context context) {
        BehaviourTracker.recordBehaviourUse(released);
    }
}
