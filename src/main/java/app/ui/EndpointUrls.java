/*
 * Chooses the base address for web services, hubs and the web portal, and derives a short host
 * label from the web-services address. Each getter uses the same precedence. A non-empty custom
 * address from AppSettingsHolder wins only while expert mode is enabled. Otherwise a
 * non-development build gets the fixed production address, and a development build gets the
 * ProjectConfiguration staging override when it is non-null, or else the fixed test address.
 * getHostName reads its address through getWebServicesUrl, so it follows the same precedence.
 */
package app.ui;

import android.net.Uri;
import android.text.TextUtils;

import com.dradatro.android.common.ProjectConfiguration;
import com.dradatro.android.common.ui.activities.ExpertModeProviderActivity;
import com.dradatro.android.common.util.DradatroBaseApplication;

public class EndpointUrls {
    /**
     * Returns "production" when the resolved address equals the production one, even when a custom
     * address holds that exact value; otherwise it returns the parsed host, or "unknown" if
     * parsing throws.
     */
    public static String getHostName() {
        String webserviceUrl = getWebServicesUrl();
        if (webserviceUrl.equals("https://api.example/webapps/services")) {
            return "production";
        }
        try {
            return Uri.parse(webserviceUrl).getHost();
        } catch (Exception e) {
            return "unknown";
        }
    }

    public static String getWebServicesUrl() {
        String customEndpoint = AppSettingsHolder.getSettings().customWebServicesUrl.get();
        if (!TextUtils.isEmpty(customEndpoint) && ExpertModeProviderActivity.isExpertModeEnabled(DradatroBaseApplication.getInstance())) {
            return customEndpoint;
        }
        ProjectConfiguration config = ProjectConfiguration.getInstance();
        if (!BuildFlavor.isDevelopmentBuild()) {
            return "https://api.example/webapps/services";
        }
        // Only null falls through to the test address; an empty override string is returned as it
        // is.
        String stagingEndpoint = config.getCustomStagingGlassfishEndpoint();
        if (stagingEndpoint != null) {
            return stagingEndpoint;
        }
        return "https://api-test.example/webapps/services";
    }

    public static String getHubsUrl() {
        String customEndpoint = AppSettingsHolder.getSettings().customHubsUrl.get();
        if (!TextUtils.isEmpty(customEndpoint) && ExpertModeProviderActivity.isExpertModeEnabled(DradatroBaseApplication.getInstance())) {
            return customEndpoint;
        }
        ProjectConfiguration config = ProjectConfiguration.getInstance();
        if (!BuildFlavor.isDevelopmentBuild()) {
            return "https://content.example";
        }
        String stagingEndpoint = config.getCustomStagingHubsEndpoint();
        if (stagingEndpoint != null) {
            return stagingEndpoint;
        }
        return "https://content-test.example";
    }

    public static String getWebPortalUrl() {
        String customEndpoint = AppSettingsHolder.getSettings().customWebPortalUrl.get();
        if (!TextUtils.isEmpty(customEndpoint) && ExpertModeProviderActivity.isExpertModeEnabled(DradatroBaseApplication.getInstance())) {
            return customEndpoint;
        }
        ProjectConfiguration config = ProjectConfiguration.getInstance();
        if (!BuildFlavor.isDevelopmentBuild()) {
            // Only the production portal address goes through NetworkUtils.resolveUrl; custom,
            // staging and test addresses are returned unchanged.
            return NetworkUtils.resolveUrl(DradatroBaseApplication.getInstance(), "https://portal.example");
        }
        String stagingEndpoint = config.getCustomStagingWebPortal();
        if (stagingEndpoint != null) {
            return stagingEndpoint;
        }
        return "https://portal-test.example";
    }
}
