/*
 * Builds the Intent that starts WebViewActivity. A fluent Builder collects the title, url,
 * optional access token and in-app flag, and build() copies them into extras under the keys "url",
 * "title", "inApp" and "accessToken".
 */
package app.ui;

import android.content.Context;
import android.content.Intent;

import com.dradatro.android.balance.features.settings.WebViewActivity;

/**
 * Intents that open a web page (e.g. a friend's profile) in the app's web view screen.
 */
public final class SupportIntentFactory {

    /**
     * Private constructor, so the nested Builder is the only way in.
     */
    private SupportIntentFactory() {
    }

    public static final class Builder {
        private final Context context;
        private String title;
        private String url;
        private String accessToken;
        private boolean inApp;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setAccessToken(String accessToken) {
            this.accessToken = accessToken;
            return this;
        }

        /** Whether the page is shown as part of the app. */
        public Builder setFlag(boolean inApp) {
            this.inApp = inApp;
            return this;
        }

        public Intent build() {
            Intent intent = new Intent(context, WebViewActivity.class);
            // The url and title are put even when they were never set; an unset in-app flag goes
            // out as false.
            intent.putExtra("url", url);
            intent.putExtra("title", title);
            intent.putExtra("inApp", inApp);
            // The token extra is added only when a token was set, so otherwise the key is absent
            // rather than mapped to null.
            if (accessToken != null) {
                intent.putExtra("accessToken", accessToken);
            }
            return intent;
        }
    }
}
