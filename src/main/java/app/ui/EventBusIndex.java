/*
 * Precomputed subscriber index for EventBus. A static map from subscriber class to its handler
 * methods is filled once in the static initializer, so the bus can find handlers without scanning
 * each class by reflection. AppStartHandler adds this index to the default bus before registering.
 * getSubscriberInfo returns the map entry or null, and on null EventBus falls back to its own
 * reflective lookup for that class.
 */
package app.ui;

import com.dradatro.android.gold.events.GoldPurchaseVerificationDoneEvent;
import com.dradatro.android.gold.events.GoldPurchasedEvent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.SubscriberExceptionEvent;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

public class EventBusIndex implements SubscriberInfoIndex {
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        // This is a plain HashMap, written only during class initialization and only read after
        // that.
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        // The boolean true makes EventBus also check the subscriber's superclasses.
        // Must stay in step with onEventMainThread in AppStartHandler.
        addSubscriberInfo(new SimpleSubscriberInfo(AppStartHandler.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("onEventMainThread", SubscriberExceptionEvent.class, ThreadMode.MAIN),
        }));

        // Method names and event types must match the subscriber's real methods, because EventBus
        // resolves them by name when a class registers.
        addSubscriberInfo(new SimpleSubscriberInfo(MaterialDrawerActivity.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("onEventMainThread", DrawerRefreshEvent.class, ThreadMode.MAIN),
        }));

        // The extra arguments give priority 0 and mark the handler sticky, so on registration it
        // also receives the last sticky event posted for that type.
        addSubscriberInfo(new SimpleSubscriberInfo(SharingFragment.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("onEventMainThread", FailureResult.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onEventMainThread", SocialPostResult.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onEventMainThread", ShareCallbackHolder.class, ThreadMode.MAIN, 0, true),
        }));

        addSubscriberInfo(new SimpleSubscriberInfo(MvpBasePurchaseFragment.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("onEventMainThread", GoldPurchasedEvent.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onEventMainThread", GoldPurchaseVerificationDoneEvent.class, ThreadMode.MAIN, 0, true),
        }));

        addSubscriberInfo(new SimpleSubscriberInfo(IntentArgs.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("onEventMainThread", GoldSections.class, ThreadMode.MAIN, 0, true),
        }));

        // Without the extra arguments, this handler uses the default priority and is not sticky.
        addSubscriberInfo(new SimpleSubscriberInfo(BehaviourTracker.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("onEvent", BehaviourEvent.class, ThreadMode.MAIN),
        }));

    }

    private static void addSubscriberInfo(SubscriberInfo info) {
        // The map is keyed by subscriber class, so a second entry for the same class would replace
        // the first one.
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // Classes with no entry get null, which tells EventBus to look them up itself.
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
