package app.ui;

import com.emarsys.mobileengage.inbox.model.NotificationInboxStatus;

/**
 * Listeners of the CRM message inbox.
 */
public final class CrmEmarsysInbox {
    private CrmEmarsysInbox() {
    }

    /** Gets the inbox status (its notifications and badge count) or the error of the request. */
    public abstract static class KotlinBadgeCountListener {
        public abstract void onSuccess(Object result);

        public abstract void onSuccess(NotificationInboxStatus result);

        public abstract void onError(Exception cause);
    }
}
