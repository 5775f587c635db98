package app.ui;

import android.webkit.JavascriptInterface;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata(mv = {1, 1, 11}, d1 = "\0\u0012\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\u0003\u001a\u00020\u0004H\u0007\u00a8\u0006\u0005", d2 = {"Lcom/example/android/crm/providers/pushwoosh/PushwooshJavascriptInterface;", "", "()V", "getUserEmail", "", "crm_release"})
public final class PushwooshJsBridge {
    @JavascriptInterface
    public final String getUserEmail() {
        Object obj = UserPreferences.getInstance().email.get();
        Intrinsics.checkExpressionValueIsNotNull(obj, "User.get().email.get()");
        return (String) obj;
    }
}
