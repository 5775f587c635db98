package app.ui;

import android.content.Context;

/**
 * The language of the app's current locale, as the ad requests target it.
 */
public final class LocaleHelper {
    private LocaleHelper() {
    }

    public static String getLanguage(Context context) {
        return context.getResources().getConfiguration().locale.getLanguage();
    }
}
