package app.ui;

import android.net.Uri;

/**
 * A path of the legacy web services API, relative to the web services URL. "%s" marks a path
 * parameter that buildUrl fills in order.
 */
public class ApiEndpoint {
    public static final ApiEndpoint AUTH_REGISTER = new ApiEndpoint("auth/register", 0);
    public static final ApiEndpoint AUTH_LOGIN = new ApiEndpoint("auth/login", 0);
    public static final ApiEndpoint AUTH_LOGIN_FB = new ApiEndpoint("auth/login/facebook", 0);
    public static final ApiEndpoint AUTH_LOGIN_V2 = new ApiEndpoint("auth/v2/login/%s", 0);
    public static final ApiEndpoint AUTH_LOGOUT = new ApiEndpoint("auth/logout", 0);
    public static final ApiEndpoint AUTH_RESET_PASSWORD = new ApiEndpoint("auth/reset_password", 0);
    public static final ApiEndpoint AUTH_CHECK_USER_EXIST = new ApiEndpoint("auth/check_user_exist", 0);
    public static final ApiEndpoint USER_ME = new ApiEndpoint("users/me", 0);
    public static final ApiEndpoint USER = new ApiEndpoint("users/%s", 0);
    public static final ApiEndpoint USER_AVATAR = new ApiEndpoint("users/%s/avatar", 0);
    public static final ApiEndpoint USER_EMAIL_CONFIRMATION = new ApiEndpoint("users/email_confirmation/%s", 0);
    public static final ApiEndpoint SETTINGS_APPS = new ApiEndpoint("settings/apps", 0);
    public static final ApiEndpoint PAYMENT_PURCHASES_V2 = new ApiEndpoint("payment/v2/purchases", 0);

    private final String path;

    private ApiEndpoint(String path, int unused) {
        this.path = path;
    }

    /**
     * The social media posts of one session (activity).
     */
    public ApiEndpoint(Object activityId) {
        this("sessions/" + Uri.encode(String.valueOf(activityId)) + "/social_media_posts", 0);
    }

    /**
     * Returns "/" + the endpoint's path with each "%s" replaced by the next parameter, URL-encoded.
     */
    public static String buildUrl(ApiEndpoint endpoint, String[] params) {
        StringBuilder url = new StringBuilder("/");
        String path = endpoint.path;
        int next = 0;
        int at;
        while ((at = path.indexOf("%s")) >= 0) {
            if (params == null || next >= params.length) {
                throw new IllegalArgumentException("missing parameter " + next + " for " + endpoint.path);
            }
            url.append(path, 0, at).append(Uri.encode(params[next++]));
            path = path.substring(at + 2);
        }
        return url.append(path).toString();
    }
}
