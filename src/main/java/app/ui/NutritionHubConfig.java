/*
 * Supplies network settings for the nutrition hub client: base URL, access token and app headers.
 * It returns no bookmarks and no user id, and keeps logging off.
 */
package app.ui;

import android.content.Context;
import android.support.annotation.Nullable;

import java.util.List;

public class NutritionHubConfig implements NetworkConfiguration {
    private static String stagingFallbackUrl = "https://staging-nutrition1-staging-hubs.staging.example/";
    private static String stagingUrl = "https://staging-nutrition1-staging-hubs.example/";
    private final Context context;

    @Override
    @Nullable
    public List<HostMapping> getBookmarks() {
        return null;
    }

    @Override
    @Nullable
    public String getUserId() {
        return null;
    }

    @Override
    public boolean isLoggingEnabled() {
        return false;
    }

    @Override
    public RequestConfiguration getSettings() {
        // Headers are rebuilt from the stored context on every call.
        return new RequestConfiguration.AppHeadersBuilder(this.context).build();
    }

    public NutritionHubConfig(Context context) {
        this.context = context;
    }

    @Override
    public String getUrl() {
        // Resolved through EndpointUrls each time it is requested.
        return EndpointUrls.getHubsUrl();
    }

    @Override
    public String getAccessToken() {
        // Read on every call, so a token stored later is picked up without rebuilding this config.
        return UserPreferences.getInstance().getAccessToken2(this.context);
    }
}
