package app.ui;

import android.app.Notification;
import android.content.Context;

/** Builds a local notification; named by its class in scheduled notification work, so it needs a no-argument constructor. */
public interface NotificationBuilder {
    Notification buildNotification(Context context);
}
