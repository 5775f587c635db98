/*
 * Builds the app's notifications on top of a NotificationCompat.Builder. Static helpers create the
 * notification channel and the debug overlay notification, whose tap and Stop action both target
 * DebugOverlayService and are told apart by isStopIntent. An instance owns one builder and picks a
 * delegate by API level: from 16 the compat delegate writes straight to the builder, and below 16
 * a RemoteViews layout is filled instead. Callers set icon, title, text, actions and content
 * intent through the instance, then call build, which lets the delegate attach its content before
 * the builder produces the Notification.
 */
package app.ui;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.view.View;
import android.widget.RemoteViews;

import com.dradatro.android.balance.lite.R;

public class NotificationHelper {

    private NotificationCompat.Builder builder;
    private NotificationDelegate delegate;

    /**
     * Action that marks the Stop intent; isStopIntent compares an incoming intent's action against
     * it.
     */
    private static final String ACTION_STOP_OVERLAY = "com.dradatro.android.crm.overlay.STOP";

    /** The channel of the app's notifications, created at the app's start (Android 8+ drops a notification without one). */
    public static final String CHANNEL_ID = "dradatro";

    public static void createChannel(Context context) {
        // NotificationChannel exists only from API 26, so below that nothing is created and the
        // builder's channel id has no effect.
        if (Build.VERSION.SDK_INT >= 26) {
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(new NotificationChannel(
                    CHANNEL_ID, context.getString(R.string.notification_channel_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
    }

    /** The debug overlay's notification: a tap toggles its logging, its action stops it. */
    public static NotificationCompat.Builder createNotificationBuilder(Context context, boolean loggingEnabled) {
        // The tap intent carries no action, so when it arrives at the service isStopIntent returns
        // false for it.
        android.content.Intent toggle = new android.content.Intent(context, com.dradatro.android.crm.overlay.DebugOverlayService.class);
        // Copy of the tap intent with the stop action added; the request codes 0 and 1 keep the
        // two PendingIntents separate, and FLAG_UPDATE_CURRENT replaces the extras of an existing
        // one.
        android.content.Intent stop = new android.content.Intent(toggle).setAction(ACTION_STOP_OVERLAY);
        return new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle("Debug overlay")
                .setContentText(loggingEnabled ? "Logging on" : "Logging off")
                .setContentIntent(PendingIntent.getService(context, 0, toggle, PendingIntent.FLAG_UPDATE_CURRENT))
                .addAction(0, "Stop", PendingIntent.getService(context, 1, stop, PendingIntent.FLAG_UPDATE_CURRENT));
    }

    public static boolean isStopIntent(android.content.Intent intent) {
        // A null action gives false rather than an exception, because the constant is the receiver
        // of equals.
        return ACTION_STOP_OVERLAY.equals(intent.getAction());
    }

    public NotificationHelper(Context context) {
        builder = new NotificationCompat.Builder(context, CHANNEL_ID);
        builder.setColor(context.getResources().getColor(R.color.primary));

        // From API 16 the builder's own title, text and actions are used; older versions fill the
        // custom layout instead.
        if (Build.VERSION.SDK_INT >= 16) {
            delegate = new CompatNotificationDelegate();
        } else {
            delegate = new RemoteNotificationDelegate(context);
        }
    }

    interface NotificationDelegate {

        void setSmallIcon(int iconResId);

        void addAction(int iconResId, String title, PendingIntent intent);

        void setTitle(String description);

        void setContentIntent(PendingIntent pendingIntent);

        void setText(String string);

        void applyContent();
    }

    class CompatNotificationDelegate implements NotificationDelegate {

        /**
         * Nothing to do: NotificationHelper.setSmallIcon has already set the icon on the builder
         * before it calls the delegate.
         */
        @Override
        public void setSmallIcon(int iconResId) {

        }

        @TargetApi(16)
        @Override
        public void addAction(int iconResId, String title, PendingIntent intent) {
            // Only reached from API 16 up, since the constructor chooses this delegate only there.
            builder.addAction(iconResId, title, intent);
        }

        @Override
        public void setTitle(String description) {
            builder.setContentTitle(description);
        }

        @Override
        public void setContentIntent(PendingIntent pendingIntent) {
            builder.setContentIntent(pendingIntent);
        }

        @Override
        public void setText(String string) {
            builder.setContentText(string);
        }

        /**
         * The builder already holds every field, so no custom content is attached.
         */
        @Override
        public void applyContent() {
        }
    }

    class RemoteNotificationDelegate implements NotificationDelegate {

        private RemoteViews remoteViews;
        /**
         * Counts addAction calls. Only the first two fill the layout's two buttons; later actions
         * are dropped, though the counter keeps rising.
         */
        private int buttonIndex = 0;
        private int buttonIds[] = new int[] {R.id.notification_button1, R.id.notification_button2};

        public RemoteNotificationDelegate(Context context) {
            // Inflates R.layout.notification from this package; the setters fill it and
            // applyContent hands it to the builder.
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification);
        }

        @Override
        public void setSmallIcon(int iconResId) {
            remoteViews.setImageViewResource(R.id.notification_icon, iconResId);
        }

        @Override
        public void addAction(int iconResId, String title, PendingIntent intent) {
            if (buttonIndex < buttonIds.length) {
                remoteViews.setOnClickPendingIntent(buttonIds[buttonIndex], intent);
                remoteViews.setImageViewResource(buttonIds[buttonIndex], iconResId);
                remoteViews.setViewVisibility(buttonIds[buttonIndex], View.VISIBLE);
            }
            buttonIndex++;
        }

        @Override
        public void setTitle(String description) {
            remoteViews.setTextViewText(R.id.notification_title, description);
            // Title and text views become visible only once set, so unset ones keep the layout's
            // own visibility.
            remoteViews.setViewVisibility(R.id.notification_title, View.VISIBLE);
        }

        @Override
        public void setContentIntent(PendingIntent pendingIntent) {
            // The content intent goes on the builder, because it applies to the whole notification
            // rather than to one view.
            builder.setContentIntent(pendingIntent);
        }

        @Override
        public void setText(String string) {
            remoteViews.setTextViewText(R.id.notification_text, string);
            remoteViews.setViewVisibility(R.id.notification_text, View.VISIBLE);
        }

        @Override
        public void applyContent() {
            builder.setContent(remoteViews);
        }
    }

    public void setSmallIcon(int iconResId) {
        // The builder gets the icon for both delegates; the remote delegate additionally shows it
        // inside its layout.
        builder.setSmallIcon(iconResId);
        delegate.setSmallIcon(iconResId);
    }

    public void addAction(int iconResId, String title, PendingIntent intent) {
        delegate.addAction(iconResId, title, intent);
    }

    public void setTitle(String description) {
        delegate.setTitle(description);
    }

    public void setContentIntent(PendingIntent pendingIntent) {
        delegate.setContentIntent(pendingIntent);
    }

    public void setText(String string) {
        delegate.setText(string);
    }

    public Notification build() {
        // applyContent runs first so the remote layout, with every earlier setter's change, is
        // attached to the builder before it builds.
        delegate.applyContent();
        return builder.build();
    }


}
