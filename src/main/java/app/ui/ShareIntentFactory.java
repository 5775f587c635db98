package app.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Builds the ACTION_SEND intent for a chosen share target and the text it carries.
 */
public final class ShareIntentFactory {

    private ShareIntentFactory() {
    }

    /**
     * The share text: the message when the share carries text, otherwise nothing.
     */
    public static String decorateText(String text, boolean sendText) {
        if (!sendText || text == null) {
            return "";
        }
        return text.trim();
    }

    /**
     * The light theme sends the image at options.imageUri, otherwise plain text; the text itself is
     * added once the server's post arrives.
     */
    public static Intent createShareIntent(Context context, ShareTarget target, ShareData data, ShareOptions options) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setClassName(target.getPackageName(), target.getClassName());
        if (data != null && !TextUtils.isEmpty(data.getSubject())) {
            intent.putExtra(Intent.EXTRA_SUBJECT, data.getSubject());
        }
        if (options.useLightTheme && options.imageUri != null) {
            Uri uri = Uri.parse(options.imageUri);
            intent.setType("image/png");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent.setType("text/plain");
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}
