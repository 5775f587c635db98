package app.ui;

import com.emarsys.mobileengage.inbox.model.NotificationInboxStatus;

import kotlin.Metadata;
import kotlin.jvm.functions.Function1;

@Metadata(mv = {1, 1, 13}, d1 = "\0#\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0*\u0001\0\b\n\u0018\u00002\u00020\u0001J\u0018\u0010\u0002\u001a\u00020\u00032\u000e\u0010\u0004\u001a\n\u0018\u00010\u0005j\u0004\u0018\u0001`\u0006H\u0016J\u0012\u0010\u0007\u001a\u00020\u00032\b\u0010\b\u001a\u0004\u0018\u00010\tH\u0016\u00a8\u0006\n", d2 = {"com/dradatro/android/content/react/managers/notifications/EmarsysHelper$fetchNotifications$1", "Lcom/dradatro/android/crm/providers/emarsys/CrmEmarsysInbox$KotlinBadgeCountListener;", "onError", "", "cause", "Ljava/lang/Exception;", "Lkotlin/Exception;", "onSuccess", "result", "Lcom/emarsys/mobileengage/inbox/model/NotificationInboxStatus;", "content_release"}) public final class FetchNotificationsCallback extends CrmEmarsysInbox.KotlinBadgeCountListener {
    @Override
    public void onSuccess(Object result) {
        onSuccess((NotificationInboxStatus) result);
    }

    @Override
    public void onSuccess(NotificationInboxStatus result) {
        if (result == null) {
            return;
        }
        LogFacade.verbose(EmarsysHelper.getTag(EmarsysHelper.INSTANCE), "fetchNotifications fetched " + result.ᶦ());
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
