package app.ui;

/**
 * The message inbox a CRM provider may offer (see CrmProvider.getInbox).
 */
public interface EmarsysInboxClient {
}
