package app.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.dradatro.android.content.react.modules.NotificationInboxModule;

/**
 * Keeps the notification bell's badge: it is on (1) while the inbox holds unseen messages. A click
 * on the bell opens the inbox.
 */
public final class NotificationBadgeHelper implements View.OnClickListener {
    private final Application application;
    private final ActivityProvider activityProvider;
    private int badgeCount;

    public NotificationBadgeHelper(Application application, ActivityProvider activityProvider) {
        this.application = application;
        this.activityProvider = activityProvider;
    }

    public int getBadgeCount() {
        return badgeCount;
    }

    public void updateBadge(Context context, boolean hasUnseenNotifications) {
        setBadgeCount(hasUnseenNotifications ? 1 : 0);
    }

    public void resetBadgeCount(Context context, boolean networkReset) {
        EmarsysHelper.INSTANCE.resetBadgeCount(context, networkReset);
        setBadgeCount(0);
    }

    /** Fetches the inbox status (at most once a minute) and updates the badge from it. */
    public void refresh() {
        EmarsysHelper.INSTANCE.fetchNotificationsGuarded(application, status -> {
            updateBadge(application, status.getBadgeCount() > 0);
            return kotlin.Unit.INSTANCE;
        });
    }

    private void setBadgeCount(int count) {
        if (badgeCount != count) {
            badgeCount = count;
            NotificationInboxModule.sendEventNotificationInboxBadgeCountUpdated(count);
        }
    }

    @Override
    public void onClick(View view) {
        Activity activity = activityProvider.getActivity();
        if (activity != null) {
            ReactManager.getInstance().getHost().openDeeplink(activity,
                    Uri.parse(activity.getPackageName() + "://" + NotificationInboxModule.INBOX_DEEPLINK_PREFIX));
        }
    }
}
