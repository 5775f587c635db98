package app.ui;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * Start-time tamper check (AppStartHandler.hasTamperIssue): a nonzero result means the installed
 * app was altered; bit 0: a release build that is debuggable.
 */
public final class TamperDetector {
    private TamperDetector() {
    }

    public static int detect(Context context) {
        boolean debuggable = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        return debuggable && !BuildFlavor.isDevelopmentBuild() ? 1 : 0;
    }
}
