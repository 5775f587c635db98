package app.ui;

/**
 * The message inbox a CRM provider may offer (see CrmProvider.getInbox).
 */
public interface EmarsysInboxClient {
    /** Fetches the inbox status (notifications and badge count) for the listener. */
    void requestBadgeCount(CrmEmarsysInbox.KotlinBadgeCountListener listener);

    void resetBadge();
}
