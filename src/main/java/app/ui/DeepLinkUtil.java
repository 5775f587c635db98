/*
 * Reads a deep link from a push intent. Callers test for the push extra with hasPushExtra, then
 * call getPushDeepLink, which parses the extra's JSON and takes its "open_url" string. A missing
 * key, malformed JSON or an empty value all end in null.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import org.json.JSONException;

@Instrumented
public class DeepLinkUtil {

    /**
     * Null-safe, so it can guard getPushDeepLink, which itself dereferences the intent without
     * checking it.
     */
    public static boolean hasPushExtra(Intent intent) {
        return intent != null && intent.hasExtra("PUSH_RECEIVE_EVENT");
    }

    @Nullable
    public static Uri getPushDeepLink(Intent intent) {
        String deepLink = parseOpenUrl(intent.getStringExtra("PUSH_RECEIVE_EVENT"));
        // An empty string here means parsing failed or the value was blank, and both cases give
        // null instead of an empty Uri.
        if (!TextUtils.isEmpty(deepLink)) {
            return Uri.parse(deepLink);
        } else {
            return null;
        }
    }

    @NonNull
    private static String parseOpenUrl(@Nullable String pushEventJson) {
        final String openUrlTagName = "open_url";
        try {
            return JSONObjectInstrumentation.init(pushEventJson).getString(openUrlTagName);
        } catch (JSONException e) {
            LogFacade.error("DeepLinkUtil", "Could not parse deeplink-json inside intent: " + pushEventJson);
        }
        return "";
    }
}
