/*
 * Exposes the stored user email to JavaScript running in a WebView via @JavascriptInterface.
 */
package app.ui;

import android.webkit.JavascriptInterface;

import kotlin.jvm.internal.Intrinsics;

public final class PushwooshJsBridge {
    @JavascriptInterface
    public final String getUserEmail() {
        Object obj = UserPreferences.getInstance().email.get();
        // Throws if the stored email is null, so the script call fails instead of receiving null.
        Intrinsics.checkExpressionValueIsNotNull(obj, "User.get().email.get()");
        return (String) obj;
    }
}
