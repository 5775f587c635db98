/*
 * Resolves colour and string resources for code that holds no Context, through the application
 * context taken at construction.
 */
package app.ui;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;

/**
 * The app's colours and strings for classes that hold no Context (interactors).
 */
public class ResourceProvider {
    private final Context context;

    public ResourceProvider(Context context) {
        // Holding the application context avoids keeping an activity alive; colours and strings
        // are resolved against it.
        this.context = context.getApplicationContext();
    }

    public int getColor(@ColorRes int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public String getString(@StringRes int stringRes) {
        return context.getString(stringRes);
    }
}
