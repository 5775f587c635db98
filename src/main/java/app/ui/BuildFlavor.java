/*
 * Reads the two boolean flavor flags from resources once and caches them in volatile statics. The
 * getters initialize lazily through the application instance from RtApplication.getInstance().
 * Until a non-null context is available, both flags read false.
 */
package app.ui;

import com.dradatro.android.balance.lite.R;
import android.content.Context;
import android.content.res.Resources;

import com.dradatro.android.appcontextprovider.RtApplication;

public class BuildFlavor {

    private static volatile boolean initialized = false;

    private static volatile boolean developmentBuild = false;

    private static volatile boolean chinaBuild = false;

    public static synchronized void initialize(Context context) {

        // A null context returns without setting initialized, so the next getter call tries again
        // instead of locking in the default false values.
        if (initialized || context == null)
            return;

        Resources resources = context.getResources();
        developmentBuild = resources.getBoolean(R.bool.flavor_development_build);
        chinaBuild = resources.getBoolean(R.bool.flavor_china_build);

        initialized = true;
    }

    private static synchronized void initialize() {
        if (initialized)
            return;

        initialize(RtApplication.getInstance());
    }

    public static boolean isDevelopmentBuild() {

        initialize();

        return developmentBuild;
    }

    public static boolean isChinaBuild() {

        initialize();

        return chinaBuild;
    }

}
