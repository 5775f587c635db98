/*
 * Copies the sharing screen's extras into an arguments Bundle under the same keys.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;

/**
 * Reads the sharing screen's arguments (share data, options, image share) from its start intent.
 */
public final class ShareIntentParser {

    private ShareIntentParser() {
    }

    public static Bundle parseIntent(Intent intent) {
        Bundle args = new Bundle();
        args.putSerializable("sharingInfo", intent.getSerializableExtra("sharingInfo"));
        // sharingOptions is copied only when the extra is present, while sharingInfo is always
        // put, possibly as null.
        if (intent.hasExtra("sharingOptions")) {
            args.putSerializable("sharingOptions", intent.getSerializableExtra("sharingOptions"));
        }
        args.putBoolean("allowImageShare", intent.getBooleanExtra("allowImageShare", false));
        // Unlike allowImageShare, a missing extra defaults to true here, so the bubble stays
        // hidden unless the caller sets it to false.
        args.putBoolean("hideBubbleOnboarding", intent.getBooleanExtra("hideBubbleOnboarding", true));
        return args;
    }
}
