/*
 * Groups static helpers for several tasks. They fill placeholders in mobile URLs, classify a
 * locale as US, UK or other, count days since the first app start, download a drawable and check
 * for a system install. Most of them catch failures and return a fallback value rather than
 * throwing.
 */
package app.ui;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation;
import com.dradatro.android.common.ProjectConfiguration;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.MissingResourceException;

@Instrumented
public class CommonUtils {

    public static String processMobileUrl(Context context, String urlWithPlaceholder) {

        // Null or empty input yields null instead of a URL.
        if (StringUtils4.isNullOrEmpty(urlWithPlaceholder)) {
            return null;
        }

        final String webPortal = EndpointUrls.getWebPortalUrl();
        final ProjectConfiguration configuration = ProjectConfiguration.getInstance();
        // Both scheme forms of the base URL placeholder, scheme included, become the full portal
        // URL. The app key is the package name with dots turned into underscores, so a.b.c becomes
        // a_b_c, and the feature set is pro or lite.
        final String result = urlWithPlaceholder
                .replace("http://{base_url}", webPortal)
                .replace("https://{base_url}", webPortal)
                .replace("{platform}", "android")
                .replace("{app_key}", context.getApplicationInfo().packageName.replace(".", "_"))
                .replace("{app_branch}", configuration.getTargetAppBranch())
                .replace("{app_feature_set}", configuration.isPro() ? "pro" : "lite");

        LogFacade.debug("CommonUtils", "DradatroUtils::processMobileUrl, result: " + result);
        return result;
    }

    /**
     * Returns true if we do not run in US or UK country
     */
    public static boolean isNotUsOrUk(Locale loc) {
        try {
            // getISO3Country throws MissingResourceException when the locale has no three-letter
            // country code, and such locales count as neither US nor UK.
            final String country = loc.getISO3Country();
            return (!country.equalsIgnoreCase(Locale.US.getISO3Country()) && !country.equalsIgnoreCase(Locale.UK.getISO3Country()));
        } catch (java.util.MissingResourceException e) {
            return true;
        }
    }

    /**
     * Returns true if we do not run in US country
     */
    public static boolean isNotUs(Locale loc) {
        try {
            final String country = loc.getISO3Country();
            return (!country.equalsIgnoreCase(Locale.US.getISO3Country()));
        } catch (MissingResourceException e) {
            return true;
        }
    }

    /**
     * Get predefined region code ID for the given locale.
     *
     * @param loc the locale
     * @return 0 for rest of world, 1 for USA and GBR
     */
    public static int getRegionCode(Locale loc) {
        // Starts at 0, so both other countries and a locale without a three-letter code give rest
        // of world.
        int regionCode = 0;
        try {
            final String country = loc.getISO3Country();
            if (country.equalsIgnoreCase(Locale.US.getISO3Country()) || country.equalsIgnoreCase(Locale.UK
                    .getISO3Country())) {
                regionCode = 1;
            }
        } catch (MissingResourceException e) {
            regionCode = 0;
        }
        return regionCode;
    }

    /**
     * Returns the number of calendar days since the first app start.
     *
     * @return number of days the app is already in use
     */
    public static int getDaysSinceFirstUse() {

        // calculate days ourselves
        final long firstAppStart = AppSettingsHolder.getSettings().firstAppStart.get();

        final GregorianCalendar first = new GregorianCalendar();
        first.setTimeInMillis(firstAppStart);

        final GregorianCalendar now = new GregorianCalendar();
        now.setTimeInMillis(System.currentTimeMillis());

        // Adds the real length of each year in between, so leap years count as 366 days.
        int days = now.get(Calendar.DAY_OF_YEAR) - first.get(Calendar.DAY_OF_YEAR);
        for (int year = first.get(Calendar.YEAR); year < now.get(Calendar.YEAR); year++) {
            days += first.isLeapYear(year) ? 366 : 365;
        }
        return days;
    }

    public static Drawable downloadDrawable(final String imageUrl) {
        if (TextUtils.isEmpty(imageUrl)) {
            return null;
        }
        try {
            final URL url = new URL(imageUrl);
            // The connection is opened through the New Relic wrapper so the request is
            // instrumented. The stream is closed in finally even if decoding fails.
            URLConnection connection = URLConnectionInstrumentation.openConnection(url.openConnection());
            connection.connect();
            InputStream is = connection.getInputStream();
            try {
                return Drawable.createFromStream(is, "src");
            } finally {
                is.close();
            }
        } catch (Exception e) {
            // Any failure, such as a malformed URL or a network error, is logged and returns null.
            LogFacade.e("CommonUtils", "downloadDrawable, failed", e);
            return null;
        }
    }

    public static boolean isAppPreinstalled(Context context) {
        try {
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0);
            // True only when the system flag is set, as for apps in the system image.
            return (applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
        } catch (Exception e) {
            LogFacade.wtf("CommonUtils", "isAppPreinstalled", e);
        }

        return false;
    }
}
