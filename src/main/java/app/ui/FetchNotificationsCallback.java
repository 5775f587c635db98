/*
 * Receives the badge count answer for EmarsysHelper.fetchNotifications. A non-null status is
 * logged, cached as the helper's lastStatus and passed to the wrapped callback. A null status or
 * an error only logs and leaves the callback uninvoked.
 */
package app.ui;

import com.emarsys.mobileengage.inbox.model.NotificationInboxStatus;

import kotlin.jvm.functions.Function1;

 public final class FetchNotificationsCallback extends CrmEmarsysInbox.KotlinBadgeCountListener {
    @Override
    public void onSuccess(Object result) {
        // Untyped entry point that casts and delegates, so a result of any other type throws
        // ClassCastException.
        onSuccess((NotificationInboxStatus) result);
    }

    @Override
    public void onSuccess(NotificationInboxStatus result) {
        if (result == null) {
            return;
        }
        LogFacade.verbose(EmarsysHelper.getTag(EmarsysHelper.INSTANCE), "fetchNotifications fetched " + result.getBadgeCount());
        EmarsysHelper.setLastStatus(EmarsysHelper.INSTANCE, result);
        onSuccessCallback.invoke(result);
    }

    @Override
    public void onError(Exception cause) {
        LogFacade.e(EmarsysHelper.getTag(EmarsysHelper.INSTANCE), cause != null && cause.getMessage() != null ? cause.getMessage() : "fetchNotifications onError, fetch failed");
    }

    FetchNotificationsCallback(Function1 onSuccessCallback) {
        this.onSuccessCallback = onSuccessCallback;
    }
    final Function1 onSuccessCallback;
}
