/*
 * Reads the app link data bundle from a fixed extra key of an intent.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;

public final class AppLinkIntentReader {

    public static Bundle getAppLinkData(final Intent intent) {
        return intent.getBundleExtra("al_applink_data");
    }
}
