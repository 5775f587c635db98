package app.ui;

import android.content.Context;

import com.emarsys.mobileengage.inbox.model.NotificationInboxStatus;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

@Metadata(mv = {1, 1, 13}, d1 = "\0D\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\b\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0010\t\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000b\n\u0002\b\u0003\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J&\u0010\u000b\u001a\u00020\f2\u0006\u0010\r\u001a\u00020\u000e2\u0016\u0010\u000f\u001a\u0012\u0012\u0004\u0012\u00020\n\u0012\u0004\u0012\u00020\f0\u0010j\u0002`\u0011J&\u0010\u0012\u001a\u00020\f2\u0006\u0010\r\u001a\u00020\u000e2\u0016\u0010\u000f\u001a\u0012\u0012\u0004\u0012\u00020\n\u0012\u0004\u0012\u00020\f0\u0010j\u0002`\u0011J\u0006\u0010\u0013\u001a\u00020\u0014J\u0018\u0010\u0015\u001a\u00020\f2\u0006\u0010\r\u001a\u00020\u000e2\b\b\u0002\u0010\u0016\u001a\u00020\u0014R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082D\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0006X\u0082D\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\t\u001a\u00020\nX\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\u0017", d2 = {"Lcom/dradatro/android/content/react/managers/notifications/EmarsysHelper;", "", "()V", "REFRESH_GUARD_MS", "", "TAG", "", "lastInboxRequestTimestamp", "", "lastStatus", "Lcom/emarsys/mobileengage/inbox/model/NotificationInboxStatus;", "fetchNotifications", "", "context", "Landroid/content/Context;", "onSuccessCallback", "Lkotlin/Function1;", "Lcom/dradatro/android/content/react/managers/notifications/EmarsysHelperOnSuccessCallback;", "fetchNotificationsGuarded", "refreshIsAllowed", "", "resetBadgeCount", "networkReset", "content_release"}) public final class EmarsysHelper {

    private static final int REFRESH_GUARD_MS = 1000 * 60 * 1;

    private static long lastFetchTime;

    private static String TAG = "EmarsysHelper";

    public static final EmarsysHelper INSTANCE = new EmarsysHelper();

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
        lastFetchTime = System.currentTimeMillis();
        EmarsysInbox mgr;
        if ((mgr = TrackingManager.INSTANCE.getEmarsysInbox()) == null) {
            onSuccessCallback.invoke(lastStatus);
        } else {
            LogFacade.verbose(TAG, "Emarsys Request: fetchNotifications");
            mgr.requestBadgeCount((CrmEmarsysInbox.KotlinBadgeCountListener)new FetchNotificationsCallback( onSuccessCallback));
        }
    }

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
            EmarsysInbox mgr;
            if ((mgr = TrackingManager.INSTANCE.getEmarsysInbox()) != null) {
                mgr.resetBadge();
            }
        }
        lastStatus = new NotificationInboxStatus(lastStatus.getNotifications(), 0);
    }
}
