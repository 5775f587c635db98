/*
 * Robolectric tests under AppStartApplication of the app's notification paths.
 * NotificationReceiver builds a notification from prefixed intent extras and posts it under a
 * fixed tag and id, or posts nothing when no title is given. DebugOverlayService, started without
 * the draw-over-apps permission, posts a notification whose channel must exist. A WorkManager job
 * running NotificationSchedulerWorker creates the builder class named in its input data and posts
 * that builder's notification under the id it was given. Posted notifications are read back
 * through the shadow NotificationManager.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.NotificationCompat;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerInitializer;

import com.dradatro.android.appstart.AppStartApplication;
import com.dradatro.android.common.behaviour2.rules.NotificationSchedulerWorker;
import com.dradatro.android.common.notification.NotificationReceiver;
import com.dradatro.android.crm.overlay.DebugOverlayService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartApplication.class)
public class NotificationJobsTest {
    /**
     * This is the prefix every receiver extra key is built from, such as EXTRA + "Title".
     */
    private static final String EXTRA = "com.dradatro.android.common.notification.";

    /** A builder the scheduled work names by its class. */
    public static class ReminderBuilder implements NotificationBuilder {
        @Override
        public Notification buildNotification(Context context) {
            // The worker receives only this class's name; because the class is public and static,
            // it can be constructed without an outer test instance.
            return new NotificationCompat.Builder(context).setContentTitle("Reminder").setSmallIcon(android.R.drawable.ic_dialog_info).build();
        }
    }

    private NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void localNotificationIsBuiltFromItsExtrasAndOpensItsTarget() {
        Context app = RuntimeEnvironment.getApplication();
        // The extras give the channel, title, text, small icon and the activity that a tap opens.
        Intent intent = new Intent(app, NotificationReceiver.class)
                .putExtra(EXTRA + "NotificationChannelId", "reminders").putExtra(EXTRA + "Title", "Lunch").putExtra(EXTRA + "Subtitle", "Log your lunch")
                .putExtra(EXTRA + "SmallIconId", android.R.drawable.ic_dialog_info)
                .putExtra(EXTRA + "ContentIntentClassName", MainActivity.class.getName());
        // onReceive is called directly rather than through a broadcast, so the notification is
        // posted synchronously.
        new NotificationReceiver().onReceive(app, intent);

        // The notification is looked up by the tag and id that the receiver posts under.
        Notification posted = shadowOf(notifications()).getNotification("dradatroNotification", 786);
        assertNotNull(posted);
        assertEquals("Lunch", shadowOf(posted).getContentTitle().toString());
        assertEquals("Log your lunch", shadowOf(posted).getContentText().toString());
        // The saved intent behind the content PendingIntent must target MainActivity.
        Intent opens = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());
    }

    @Test
    public void notificationWithoutTitleIsNotPosted() {
        Context app = RuntimeEnvironment.getApplication();
        // The subtitle and icon are given but no title or channel, so nothing may be posted under
        // the receiver's tag and id.
        new NotificationReceiver().onReceive(app, new Intent().putExtra(EXTRA + "Subtitle", "text")
                .putExtra(EXTRA + "SmallIconId", android.R.drawable.ic_dialog_info));
        assertNull(shadowOf(notifications()).getNotification("dradatroNotification", 786));
    }

    @Test
    public void theOverlaysPermissionNotificationIsPostedOnTheAppsChannel() {
        Context app = RuntimeEnvironment.getApplication();
        // without the permission to draw over other apps, the overlay asks for it
        Robolectric.buildService(DebugOverlayService.class, new Intent(app, DebugOverlayService.class)).create().startCommand(0, 1);
        Notification posted = shadowOf(notifications()).getNotification(0);
        // The channel named by the notification must have been created on the manager.
        assertNotNull(notifications().getNotificationChannel(posted.getChannelId()));
    }

    @Test
    public void scheduledWorkBuildsTheNotificationOfItsBuilderClass() throws Exception {
        // the provider the platform creates before the app starts
        Robolectric.setupContentProvider(WorkManagerInitializer.class);
        // The input data names ReminderBuilder and id 5; the notification is polled for under that
        // same id below.
        WorkManager.getInstance().enqueue(new OneTimeWorkRequest.Builder(NotificationSchedulerWorker.class)
                .setInputData(new Data.Builder().putString("notificationBuilderClassExtra", ReminderBuilder.class.getName())
                        .putInt("notificationIdExtra", 5).build()).build());
        Notification posted = null;
        // The work runs off the main thread, so this polls up to 300 rounds of idle plus 10 ms,
        // about 3 s.
        for (int i = 0; i < 300 && posted == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            posted = shadowOf(notifications()).getNotification(5);
        }
        assertNotNull(posted);
        assertEquals("Reminder", shadowOf(posted).getContentTitle().toString());
    }
}
