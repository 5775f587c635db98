/*
 * Null-tolerant emptiness check plus case conversion fixed to Locale.US.
 */
package app.ui;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.Locale;

public class StringUtils2 {

    public static boolean isEmpty(@Nullable CharSequence str) {
        return str == null || str.length() == 0;
    }

    @NonNull
    public static String toLowerCase(@NonNull String s) {
        // Locale.US stops device rules, such as Turkish mapping "I" to dotless ı, from changing
        // results.
        return s.toLowerCase(Locale.US);
    }

    @NonNull
    public static String toUpperCase(@NonNull String s) {
        return s.toUpperCase(Locale.US);
    }

}
