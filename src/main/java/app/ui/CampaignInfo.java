/*
 * Turns a deep-link Uri into a scheme label, a path and five utm_ query values, using fixed
 * defaults for any query parameter that is missing. fromUri picks the scheme label and the path
 * prefix from DeepLinkScheme.parse. It then wraps each query lookup in a UtmParam, whose getValue
 * falls back to the default. The resulting object never changes after construction.
 */
package app.ui;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.dradatro.android.deeplinking.engine.data.DeepLinkScheme;

public class CampaignInfo {

    private final String campaign;
    private final String content;
    private final String medium;
    private final String source;
    private final String term;
    private final String path;
    private final String scheme;

    private CampaignInfo(String scheme, String path, UtmParam source, UtmParam medium, UtmParam campaign, UtmParam content, UtmParam term) {
        this.scheme = scheme;
        this.path = path;
        this.source = source.getValue();
        this.medium = medium.getValue();
        this.campaign = campaign.getValue();
        this.content = content.getValue();
        this.term = term.getValue();
    }

    public static CampaignInfo fromUri(Context context, Uri uri) {
        String scheme = "";
        String path = "";
        // For NONE and PACKAGE the host becomes the first path segment, so host "offers" with path
        // "/x" gives "/offers/x". For HTTP and HTTPS the host is dropped and only the path is
        // kept.
        switch (DeepLinkScheme.parse(context, uri.getScheme())) {
            case NONE:
                path = TextUtils.isEmpty(uri.getHost()) ? "" : ("/" + uri.getHost());
                break;
            case PACKAGE:
                scheme = "android";
                path = TextUtils.isEmpty(uri.getHost()) ? "" : ("/" + uri.getHost());
                break;
            case HTTP:
                scheme = "http";
                break;
            case HTTPS:
                scheme = "https";
                break;
            case OTHER:
                // OTHER keeps the raw scheme string from the Uri instead of a fixed label.
                scheme = uri.getScheme();
                break;
            default:
                break;
        }
        path += uri.getPath();

        // Example: "?utm_source=mail" yields source "mail", medium "unknown", and "not_set" for
        // campaign, content and term.
        final UtmParam source = createParam(uri, "utm_source", "referral");
        final UtmParam medium = createParam(uri, "utm_medium", "unknown");
        final UtmParam campaign = createParam(uri, "utm_campaign", "not_set");
        final UtmParam content = createParam(uri, "utm_content", "not_set");
        final UtmParam term = createParam(uri, "utm_term", "not_set");
        return new CampaignInfo(scheme, path, source, medium, campaign, content, term);
    }

    private static UtmParam createParam(Uri uri, final String utmParam, final String defaultValue) {
        if (uri == null) {
            return new UtmParam(defaultValue, null);
        } else {
            return new UtmParam(defaultValue, uri.getQueryParameter(utmParam));
        }
    }

    @Nullable
    public String getScheme() {
        return scheme;
    }

    @Nullable
    public String getPath() {
        return path;
    }

    @Nullable
    public String getSource() {
        return source;
    }

    @Nullable
    public String getMedium() {
        return medium;
    }

    @Nullable
    public String getCampaign() {
        return campaign;
    }

    @Nullable
    public String getContent() {
        return content;
    }

    @Nullable
    public String getTerm() {
        return term;
    }

    static class UtmParam {
        private String defaultValue;
        private String value;

        UtmParam(String defaultValue, String value) {
            this.defaultValue = defaultValue;
            this.value = value;
        }

        /**
         * Only a missing parameter (null) falls back to the default. A parameter present with an
         * empty value, such as "utm_term=", stays an empty string.
         */
        String getValue() {
            return value == null ? defaultValue : value;
        }
    }


}
