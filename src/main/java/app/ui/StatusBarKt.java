/*
 * Lets an activity's layout draw behind the status bar and colors the bar with a scrim, only on
 * API 21 and later, where Window.setStatusBarColor exists.
 */
package app.ui;

import com.dradatro.android.balance.lite.R;
import android.app.Activity;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;

public final class StatusBarKt {
    public static final void setTranslucentStatusBar(Activity activity) {
        // This check is equivalent to SDK_INT >= 21.
        if (Build.VERSION.SDK_INT > 21 || Build.VERSION.SDK_INT == 21) {
            Window window = activity.getWindow();
            View decorView = window.getDecorView();
            // SYSTEM_UI_FLAG_LAYOUT_STABLE | SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            decorView.setSystemUiVisibility(1280);
            window = activity.getWindow();
            window.setStatusBarColor(ContextCompat.getColor((activity), R.color.status_bar_scrim));
        }

    }
}
