package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.TimeUnit;

/**
 * Helpers for server-sent notifications and experiments: the mobile form of a notification URL,
 * a notification's image, and the days since the app was first used.
 */
public final class ExperimentHelper {
    private ExperimentHelper() {
    }

    /**
     * Marks a notification URL as opened from the app, so the web page serves its mobile form.
     */
    public static String processMobileUrl(Context context, String url) {
        if (url == null) {
            return null;
        }
        return Uri.parse(url).buildUpon().appendQueryParameter("mobile", "true").build().toString();
    }

    /**
     * Loads the image at the URL; null when there is none or it cannot be loaded.
     */
    public static Drawable downloadDrawable(String imageUrl) {
        if (imageUrl == null || imageUrl.isEmpty()) {
            return null;
        }
        try (InputStream in = new URL(imageUrl).openStream()) {
            return Drawable.createFromStream(in, imageUrl);
        } catch (Exception e) {
            LogFacade.e("ExperimentHelper", "downloadDrawable failed: " + imageUrl, e);
            return null;
        }
    }

    public static int getDaysSinceFirstUse() {
        long firstStart = AppSettingsHolder.getSettings().firstAppStart.get();
        if (firstStart <= 0L) {
            return 0;
        }
        return (int) TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - firstStart);
    }
}
