/*
 * Handles the draw-over-other-apps permission. canDrawOverlays treats releases before API 23 as
 * always allowed. createOverlayNotification registers an app-ops watcher for the system alert
 * window op, then returns a notification builder whose tap opens the overlay permission screen for
 * this package. Once the watcher sees the permission granted, it unregisters itself and posts
 * onGranted to the main looper.
 */
package com.dradatro.android.crm.overlay;

import android.app.AppOpsManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.NotificationCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The permission to draw the debug overlay over other apps. */
public final class OverlayHelper {
    private OverlayHelper() {
    }

    /**
     * The watcher registered last; it clears this field itself after the grant, and a later call
     * uses it to stop the earlier watcher.
     */
    private static AppOpsManager.OnOpChangedListener sWatcher;

    public static boolean canDrawOverlays(Context context) {
        return Build.VERSION.SDK_INT < 23 || Settings.canDrawOverlays(context);
    }

    /**
     * A notification that opens the overlay permission settings; onGranted runs on the main thread
     * once the permission is given.
     */
    public static NotificationCompat.Builder createOverlayNotification(final Context context, final Function0<Unit> onGranted) {
        final Context appContext = context.getApplicationContext();
        final AppOpsManager appOps = (AppOpsManager) appContext.getSystemService(Context.APP_OPS_SERVICE);
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        final AppOpsManager.OnOpChangedListener watcher = new AppOpsManager.OnOpChangedListener() {
            @Override
            public void onOpChanged(String op, String packageName) {
                // Op changes that leave the permission off, such as a revocation, are ignored, and
                // the watcher keeps listening.
                if (canDrawOverlays(appContext)) {
                    appOps.stopWatchingMode(this);
                    synchronized (OverlayHelper.class) {
                        // Clears the slot only if no newer call has replaced this watcher, so the
                        // newer one stays stoppable.
                        if (sWatcher == this) {
                            sWatcher = null;
                        }
                    }
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            onGranted.invoke();
                        }
                    });
                }
            }
        };
        // Stopping the earlier watcher means its onGranted will not run, and repeated calls do not
        // pile up listeners.
        synchronized (OverlayHelper.class) {
            if (sWatcher != null) {
                appOps.stopWatchingMode(sWatcher);
            }
            sWatcher = watcher;
        }
        appOps.startWatchingMode(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, appContext.getPackageName(), watcher);
        Intent settings = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + context.getPackageName()))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across calls. The
        // builder is returned without being posted; the caller shows it.
        return new NotificationCompat.Builder(context, app.ui.NotificationHelper.CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_dialog_alert)
                .setContentTitle("Debug overlay")
                .setContentText("Allow drawing over other apps")
                .setContentIntent(PendingIntent.getActivity(context, 0, settings, PendingIntent.FLAG_UPDATE_CURRENT));
    }
}
