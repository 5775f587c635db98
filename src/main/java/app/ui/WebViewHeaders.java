/*
 * Builds the HTTP headers sent with web view requests from values that init stores once: app key,
 * branch, feature set and language. The locale is read again on every getHeaders call, so a
 * language change reaches the next request.
 */
package app.ui;

import android.support.annotation.Nullable;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class WebViewHeaders {
    private static String appBranch;
    private static String appKey;
    private static String featureSet;
    private static String locale;

    public static void init(String appKey, String appBranch, boolean isPro) {
        WebViewHeaders.appKey = appKey;
        WebViewHeaders.appBranch = appBranch;
        if (isPro) {
            featureSet = "pro";
        } else {
            featureSet = "lite";
        }
        updateLocale();
    }

    public static Map<String, String> getHeaders(@Nullable String accessToken) {
        Map<String, String> headers = new HashMap();
        // Throws only when all three values are still null.
        if (appKey == null && appBranch == null && featureSet == null) {
            throw new RuntimeException("WebViewHeaders not initialized.");
        }
        // When StringUtils2.isEmpty judges the token empty, no Authorization header is added.
        if (!StringUtils2.isEmpty(accessToken)) {
            headers.put("Authorization", "Bearer " + accessToken);
        }
        headers.put("x-app-key", appKey);
        headers.put("x-app-branch", appBranch);
        headers.put("x-app-platform", "android");
        headers.put("x-app-featureset", featureSet);
        updateLocale();
        headers.put("x-app-locale", locale);
        return headers;
    }

    private static void updateLocale() {
        locale = Locale.getDefault().getLanguage().toLowerCase();
        // For Chinese on Lollipop or later, the script is appended; for example, script "Hans"
        // gives "zh-Hans".
        if (SdkVersion.isAtLeastLollipop() && locale.equals(new Locale("zh").getLanguage().toLowerCase())) {
            locale += "-" + Locale.getDefault().getScript();
        }
    }
}
