package app.ui;

import android.util.Base64;

/**
 * String helpers of the network and premium code.
 */
public final class StringUtils4 {
    private StringUtils4() {
    }

    public static boolean isNullOrEmpty(String text) {
        return text == null || text.isEmpty();
    }

    public static String base64Encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
