/*
 * Describes one notification as seven optional strings: a type, a url, a title, text, an image
 * url, and an action link with its display name. MeResponse carries a list of these. No field
 * depends on another in code, so a notification with only some fields set is accepted by this
 * class.
 */
package at.dradatro.server.comm.resources.data.notifications;

/**
 * A notification the server sends with the user (legacy API).
 */
public class Notification {
    /**
     * A free-form string, not an enum, so unknown types pass through unchanged and readers must
     * handle values they do not recognise.
     */
    private String notificationType;
    private String notificationUrl;
    private String notificationTitle;
    private String notificationText;
    private String notificationImageUrl;
    /**
     * Paired with actionLinkName below. The class does not require the two to be set together, so
     * either can be null while the other is set.
     */
    private String actionLink;
    private String actionLinkName;

    public String getNotificationType() {
        return notificationType;
    }

    public void setNotificationType(String notificationType) {
        this.notificationType = notificationType;
    }

    public String getNotificationUrl() {
        return notificationUrl;
    }

    public void setNotificationUrl(String notificationUrl) {
        this.notificationUrl = notificationUrl;
    }

    public String getNotificationTitle() {
        return notificationTitle;
    }

    public void setNotificationTitle(String notificationTitle) {
        this.notificationTitle = notificationTitle;
    }

    public String getNotificationText() {
        return notificationText;
    }

    public void setNotificationText(String notificationText) {
        this.notificationText = notificationText;
    }

    public String getNotificationImageUrl() {
        return notificationImageUrl;
    }

    public void setNotificationImageUrl(String notificationImageUrl) {
        this.notificationImageUrl = notificationImageUrl;
    }

    public String getActionLink() {
        return actionLink;
    }

    public void setActionLink(String actionLink) {
        this.actionLink = actionLink;
    }

    public String getActionLinkName() {
        return actionLinkName;
    }

    public void setActionLinkName(String actionLinkName) {
        this.actionLinkName = actionLinkName;
    }
}
