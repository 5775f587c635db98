/*
 * Contract that deep-link handling reads to get its route navigators, accepted hosts, a fallback
 * intent, and an optional per-activity handler.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;

/**
 * Defines the parameters for deep linking.
 */
public interface DeepLinkConfig {

    BaseNavigator[] getRoutes(final Context context);

    String[] getHosts();

    Intent getDefaultIntent();

    /**
     * Callers must handle null here, since an activity may have no handler.
     */
    @Nullable DeepLinkListener findHandler(final Activity activity);
}
