// Stand-in for Emarsys MobileEngage (com.emarsys.mobileengage.inbox.model.NotificationInboxStatus): inbox messages and badge count.
package com.emarsys.mobileengage.inbox.model;

import java.util.List;

public class NotificationInboxStatus {
    private final List<Notification> notifications;
    private final int badgeCount;

    public NotificationInboxStatus(List<Notification> notifications, int badgeCount) {
        this.notifications = notifications;
        this.badgeCount = badgeCount;
    }

    public List<Notification> getNotifications() {
        return notifications;
    }

    public int getBadgeCount() {
        return badgeCount;
    }
}
