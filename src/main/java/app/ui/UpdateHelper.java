/*
 * Starts the update service when settings and the user's abilities allow it, and sends the user to
 * the system overlay-permission screen when needed. updateIfEnabled checks the app setting first;
 * startUpdateService then requires the news-feed ability and a logged-in user.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.widget.Toast;

import com.dradatro.android.content.rna.updateService.RnaUpdateService;

public abstract class UpdateHelper {
    public static void updateIfEnabled(Context context, String str, String str2) {
        if (!AppSettings3.instance.isEnabled(context)) {
            return;
        }
        startUpdateService(context, str, str2);
    }

    public static void startUpdateService(Context context, String str, String str2) {
        if (canSeeNewsFeed() && UserPreferences.getInstance().isLoggedInUser()) {
            RnaUpdateService.Companion.start();
        }
    }

    public static void requestOverlayPermission(Context context, boolean z) {
        // canDrawOverlays exists only from API 23, so the version check must come first; nothing
        // happens when z is false or permission is already granted.
        if (z && Build.VERSION.SDK_INT >= 23 && !Settings.canDrawOverlays(context)) {
            Toast.makeText(context, "Please give permission to draw over other apps", 1).show();
            Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION");
            // Required because the context may not be an activity, and starting an activity from
            // outside one needs a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse("package:" + context.getPackageName()));
            context.startActivity(intent);
        }
    }

    public static boolean canSeeNewsFeed() {
        return AbilityStore.getInstance().hasAbility("canSeeNewsFeed");
    }
}
