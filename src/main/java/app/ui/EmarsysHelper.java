/*
 * Serves the notification inbox badge status from the Emarsys inbox client, with at most one
 * network request per minute. fetchNotificationsGuarded returns the cached lastStatus when the
 * last request started less than a minute ago. Otherwise it calls fetchNotifications, which also
 * needs network, the host's inbox flag and the canSeeNotificationInbox ability before it asks the
 * client for the badge count. The answer comes back through FetchNotificationsCallback, which
 * stores it with setLastStatus, and resetBadgeCount sets the cached count to zero. All state lives
 * in static fields shared by every caller.
 */
package app.ui;

import android.content.Context;

import com.emarsys.mobileengage.inbox.model.NotificationInboxStatus;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

 public final class EmarsysHelper {

    /**
     * 60 000 ms. Because lastFetchTime starts at 0, the first guarded fetch after process start is
     * allowed.
     */
    private static final int REFRESH_GUARD_MS = 1000 * 60 * 1;

    private static long lastFetchTime;

    private static String TAG = "EmarsysHelper";

    public static final EmarsysHelper INSTANCE = new EmarsysHelper();

    /**
     * Cached result handed to callers whenever no request is made. It starts as an empty list with
     * a badge count of 0, so early callers get a zero count rather than nothing.
     */
    private static NotificationInboxStatus lastStatus;

    static {
        lastStatus = new NotificationInboxStatus(CollectionsKt.emptyList(), 0);
    }

    private EmarsysHelper() {
    }

    public static final String getTag(EmarsysHelper helper) {
        return TAG;
    }

    public static final void setLastStatus(EmarsysHelper helper, NotificationInboxStatus status) {
        lastStatus = status;
    }

    public final boolean refreshIsAllowed() {
        long currentTime = System.currentTimeMillis();
        // Example: a fetch stamped at t = 100 000 ms blocks refreshes until t = 160 000 ms, and
        // from that instant on a refresh is allowed again.
        return currentTime >= (lastFetchTime + REFRESH_GUARD_MS);
    }

    public final void fetchNotificationsGuarded(Context context, Function1<? super NotificationInboxStatus, Unit> onSuccessCallback) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(onSuccessCallback, "onSuccessCallback");
        if (!refreshIsAllowed()) {
            //since last fetch is reltively close return last fetched badge count
            LogFacade.verbose(TAG, "fetchNotificationsGuarded guard, fetch denied");
            onSuccessCallback.invoke(lastStatus);
        } else {
            LogFacade.verbose(TAG, "fetchNotificationsGuarded guard, fetch granted");
            fetchNotifications(context, onSuccessCallback);
        }
    }

    public final void fetchNotifications(Context context, Function1<? super NotificationInboxStatus, Unit> onSuccessCallback) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(onSuccessCallback, "onSuccessCallback");
        // Each early return below leaves the callback uninvoked and lastFetchTime untouched. The
        // next guarded call therefore tries again instead of waiting out the minute.
        if (!NetworkUtils2.isNetworkAvailable(context)) {
            LogFacade.verbose(TAG, "fetchNotifications no-connection, fetch denied");
            return;
        }
        ReactManager instance = ReactManager.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(instance, "DradatroReactManager.getInstance()");
        if (!instance.getHost().shouldShowNotificationInbox()) {
            LogFacade.verbose(TAG, "fetchNotifications ContentConfig.shouldShowNotificationInbox false");
            return;
        }
        if (!AbilityStore.getInstance().hasAbility("canSeeNotificationInbox")) {
            LogFacade.verbose(TAG, "fetchNotifications no-ability, fetch denied");
            return;
        }
        // Stamped before the request goes out, so a request that later fails still blocks guarded
        // fetches for a minute. It is also stamped when no inbox client exists.
        lastFetchTime = System.currentTimeMillis();
        EmarsysInboxClient mgr;
        if ((mgr = TrackingManager.INSTANCE.getEmarsysInbox()) == null) {
            // Without an inbox client, the cached status is delivered synchronously.
            onSuccessCallback.invoke(lastStatus);
        } else {
            LogFacade.verbose(TAG, "Emarsys Request: fetchNotifications");
            // The callback runs later, and only on a non-null success, after the listener has
            // replaced lastStatus.
            mgr.requestBadgeCount((CrmEmarsysInbox.KotlinBadgeCountListener)new FetchNotificationsCallback( onSuccessCallback));
        }
    }

    /**
     * Unlike fetchNotifications, this method has no ability check. When networkReset is true, it
     * also asks the inbox client, when one exists, to reset the server-side badge.
     */
    public final void resetBadgeCount(Context context, boolean networkReset) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        //check for network connectivity
        if (!NetworkUtils2.isNetworkAvailable(context)) {
            LogFacade.verbose(TAG, "resetBadgeCount no-network, reset denied");
            return;
        }
        ReactManager instance = ReactManager.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(instance, "DradatroReactManager.getInstance()");
        if (!instance.getHost().shouldShowNotificationInbox()) {
            LogFacade.verbose(TAG, "fetchNotifications ContentConfig.shouldShowNotificationInbox false");
            return;
        }
        //decide if network or local only reset
        if (networkReset) {
            LogFacade.verbose(TAG, "Emarsys Request: resetBadgeCount");
            EmarsysInboxClient mgr;
            if ((mgr = TrackingManager.INSTANCE.getEmarsysInbox()) != null) {
                mgr.resetBadge();
            }
        }
        // Runs for both kinds of reset and keeps the notification list. The next throttled fetch
        // therefore reports a count of 0 until a real fetch replaces it.
        lastStatus = new NotificationInboxStatus(lastStatus.getNotifications(), 0);
    }
}
