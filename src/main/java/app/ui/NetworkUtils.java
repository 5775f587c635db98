/*
 * Static helpers for the network layer. They read device and app facts such as package name,
 * version, manufacturer, model, OS, carrier, screen size and a secret from manifest meta-data.
 * They also build a SHA-1 signature, clean up strings, read relationship data from resources, and
 * rewrite base URLs using the configuration's host bookmarks. The signature runs createSignature,
 * then format, then sha1Hex, then toHexString. The date format and digest come from ThreadLocal
 * holders, so each thread gets its own instance. URL rewriting goes from resolveUrl to
 * applyHostMappings only when the application context provides a NetworkConfiguration.
 */
package app.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Display;
import android.view.WindowManager;

import com.dradatro.android.network.base.data.Data;
import com.dradatro.android.network.base.data.Relationship;
import com.dradatro.android.network.base.data.Relationships;
import com.dradatro.android.network.base.data.Resource;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

public class NetworkUtils {

    /**
     * True while the device has a connected network.
     */
    public static boolean isNetworkAvailable(Context context) {
        // A missing connectivity service or no active network both give false rather than an
        // exception.
        android.net.ConnectivityManager connectivity = (android.net.ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo network = connectivity == null ? null : connectivity.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    /**
     * Matches a lowercase letter directly followed by an uppercase one, the only boundary
     * toSnakeCase splits at.
     */
    private static final Pattern camelCasePattern = Pattern.compile("([a-z])([A-Z])");
    /**
     * Year first, 24-hour clock, US locale. SimpleDateFormat uses the JVM default time zone, so
     * the same instant can format differently on devices set to different zones.
     */
    private static final ThreadLocalDateFormat dateFormat = new ThreadLocalDateFormat("yyyy.MM.dd HH:mm:ss", Locale.US);
    /**
     * The algorithm name is passed to MessageDigest.getInstance on first use in each thread.
     */
    private static ThreadLocalDigest digestHolder = new ThreadLocalDigest("SHA1");

    static String format(Date date) {
        // SimpleDateFormat is not thread-safe, so each thread formats with its own instance from
        // the ThreadLocal.
        return NetworkUtils.dateFormat.get().format(date);
    }

    static String createSignature(Date date, String first, String second) {
        // Hashes the text "--" + first + "--" + second + "--" + formatted date + "--". The result
        // is 40 lowercase hex characters, or "" if UTF-8 encoding fails.
        return NetworkUtils.sha1Hex("--" + first + "--" + second + "--" + NetworkUtils.format(date) + "--");
    }

    static String buildCarrierString(String[] carrierInfo) {
        // Expects the three-slot array from getCarrierInfo. For example, {"Op", "123", "45"} gives
        // "Op;MCC=123;MNC=45", and an empty slot drops its part.
        if (carrierInfo == null || carrierInfo.length < 3) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(carrierInfo[0]);
        if (carrierInfo[1].length() > 0) {
            stringBuilder.append(";MCC=").append(carrierInfo[1]);
        }
        if (carrierInfo[2].length() > 0) {
            stringBuilder.append(";MNC=").append(carrierInfo[2]);
        }
        return stringBuilder.toString();
    }

    static String sha1Hex(String text) {
        try {
            MessageDigest messageDigest = (MessageDigest)digestHolder.get();
            byte[] bytes = text.getBytes("UTF8");
            // The per-thread digest is reused across calls, so it is reset before each new input.
            messageDigest.reset();
            messageDigest.update(bytes);
            byte[] digest = messageDigest.digest();
            return NetworkUtils.toHexString(digest);
        }
        catch (UnsupportedEncodingException unsupportedEncodingException) {
            return "";
        }
    }

    static String toHexString(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < bytes.length; ++i) {
            // high nibble first, then low nibble
            int n = bytes[i] >>> 4 & 0xF;
            int j = 0;
            while (j < 2) {
                if (0 <= n && n <= 9) {
                    // Adding 48 maps 0 to 9 onto '0' to '9', and adding 97 maps 10 to 15 onto 'a'
                    // to 'f'.
                    stringBuffer.append((char)(48 + n));
                } else {
                    stringBuffer.append((char)(97 + (n - 10)));
                }
                n = bytes[i] & 0xF;
                ++j;
            }
        }
        return stringBuffer.toString();
    }

    static final String getPackageName(Context context) {
        try {
            android.os.Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData;
            String metaPackageName = metaData == null ? null : metaData.getString("APP_PACKAGE_NAME");
            // A non-empty APP_PACKAGE_NAME meta-data value wins. Otherwise, and when the package
            // lookup fails, the real package name is used.
            if (!(metaPackageName == null || metaPackageName.length() == 0)) {
                return metaPackageName;
            }
        }
        catch (PackageManager.NameNotFoundException nameNotFoundException) {
        }
        String packageName = context.getPackageName();
        if (packageName.contains(".withSuffix")) {
            // Cuts at the first ".withSuffix". For example, "a.b.withSuffix.dev" becomes "a.b".
            return packageName.substring(0, packageName.indexOf(".withSuffix"));
        }
        return packageName;
    }

    static final String getVersionName(Context context) {
        try {
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 128).versionName;
            // Keeps only the text before the first "@". For example, "1.2@x" becomes "1.2". A null
            // versionName throws here and is wrapped like any other failure.
            if (versionName.contains("@")) {
                return versionName.substring(0, versionName.indexOf("@"));
            }
            return versionName;
        }
        catch (Exception exception) {
            throw new RuntimeException(exception);
        }
    }

    static String getManufacturer() {
        String manufacturer = Build.MANUFACTURER;
        return manufacturer == null ? "" : manufacturer;
    }

    static String getDeviceModel() {
        String model = Build.MODEL;
        return model == null ? "" : model;
    }

    static String getOsVersion() {
        String release = Build.VERSION.RELEASE;
        // Gives "Android " plus the release string, or just "Android" when the release is unknown.
        return release == null ? "Android" : "Android " + release;
    }

    static String[] getCarrierInfo(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        String simOperator = telephonyManager.getSimOperator();
        // Slot 0 is the operator name, slot 1 the first three digits of the operator code and slot
        // 2 the rest. Slots stay "" when the code is too short.
        String[] carrierInfo = new String[] {"", "", ""};
        carrierInfo[0] = telephonyManager.getSimOperatorName();
        if (simOperator == null || simOperator.length() < 3) {
            return carrierInfo;
        }
        // An operator code of "12345" gives "123" and "45". A code of exactly three characters
        // leaves slot 2 empty.
        carrierInfo[1] = simOperator.substring(0, 3);
        if (simOperator.length() >= 4) {
            carrierInfo[2] = simOperator.substring(3);
        }
        return carrierInfo;
    }

    @TargetApi(value=13)
    static int[] getScreenSize(Context context) {
        WindowManager windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        // Width comes first, then height, both in pixels as reported by Display.getSize.
        return new int[]{point.x, point.y};
    }

    static String getScreenResolution(Context context) {
        int[] size = NetworkUtils.getScreenSize(context);
        int n = size[0];
        int n2 = size[1];
        // Produces width "x" height, such as "1080x1920".
        return String.valueOf(n) + "x" + String.valueOf(n2);
    }

    static String getAppSecret(Context context) {
        try {
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            String packageName = applicationInfo.packageName;
            // A missing meta-data bundle or any lookup error surfaces as a RuntimeException
            // instead of a null secret.
            return context.getPackageManager().getApplicationInfo(packageName, 128).metaData.getString("APP_SECRET");
        }
        catch (Exception exception) {
            throw new RuntimeException(exception);
        }
    }

    public static final String toSnakeCase(String text) {
        // Inserts "_" only between a lowercase and an uppercase letter, then lowercases. So
        // "userID" gives "user_id", while "HTTPServer" gives "httpserver".
        String snakeCase = camelCasePattern.matcher(text).replaceAll("$1_$2");
        Locale locale = Locale.US;
        return snakeCase.toLowerCase(locale);
    }

    public static final String sanitize(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        int n = text.length();
        for (int i = 0; i < n; ++i) {
            char c = text.charAt(i);
            // Control characters below 0x20 other than tab become spaces, tab is kept, and DEL
            // plus every non-ASCII character is dropped. For example, "a\nbé" becomes "a b".
            if (c > '\u001f' || c == '\t') {
                if (c >= '\u007f') continue;
            } else {
                c = ' ';
            }
            stringBuilder.append(c);
        }
        return stringBuilder.toString();
    }

    @Nullable
    public static List<Data> getRelationshipData(String relationShipName, Resource<?> dataObject) {
        Relationships relationships = dataObject.getRelationships();
        // Null at any level, or an empty list, gives null. Callers therefore see either null or a
        // non-empty list.
        if (relationships == null) {
            return null;
        }
        Map<String, Relationship> map = relationships.getRelationship();
        if (map == null) {
            return null;
        }
        Relationship relationship = map.get(relationShipName);
        if (relationship == null) {
            return null;
        }
        List<Data> list = relationship.getData();
        if (list == null) {
            return null;
        }
        if (list.isEmpty()) {
            return null;
        }
        return list;
    }

    @NonNull
    public static String resolveUrl(@NonNull Context context, @NonNull String basePath) {
        Context applicationContext = context.getApplicationContext();
        // Rewriting applies only when the application object implements
        // NetworkConfigurationProvider; otherwise the path is returned as given.
        if (applicationContext instanceof NetworkConfigurationProvider) {
            return NetworkUtils.applyHostMappings(((NetworkConfigurationProvider)applicationContext).getRtNetworkConfiguration(), basePath);
        }
        return basePath;
    }

    @NonNull
    public static String applyHostMappings(@NonNull NetworkConfiguration network, @NonNull String basePath) {
        List<HostMapping> bookMarks = network.getBookmarks();
        if (bookMarks == null || bookMarks.isEmpty()) {
            return basePath;
        }
        if (TextUtils.isEmpty(basePath)) {
            return basePath;
        }
        URI uri = URI.create(basePath);
        if (uri.getScheme() == null) {
            uri = URI.create("https://" + basePath);
        }
        String host = uri.getScheme() + "://" + uri.getHost();
        for (HostMapping bookmark : bookMarks) {
            // The first bookmark whose from() occurs in the host string wins, and replace() swaps
            // every occurrence of it. If no bookmark matches, the original path comes back
            // unchanged.
            if (!host.contains(bookmark.from())) continue;
            String mapped = host.replace(bookmark.from(), bookmark.to());
            // The result is rebuilt from scheme, host, path and query only. The raw path and
            // query keep their percent-encoding.
            String urlPart = uri.getRawPath();
            if (urlPart != null) {
                mapped = mapped + urlPart;
            }
            if ((urlPart = uri.getRawQuery()) != null) {
                mapped = mapped + "?" + urlPart;
            }
            return mapped;
        }
        return basePath;
    }

    static class ThreadLocalDigest
            extends ThreadLocal {
        private String algorithm;

        @Override
        protected Object initialValue() {
            return this.createDigest();
        }

        ThreadLocalDigest(String algorithm) {
            this.algorithm = algorithm;
        }

        protected MessageDigest createDigest() {
            try {
                return MessageDigest.getInstance(this.algorithm);
            }
            catch (NoSuchAlgorithmException noSuchAlgorithmException) {
                // An unavailable algorithm makes the thread's value null instead of throwing.
                return null;
            }
        }
    }

    static class ThreadLocalDateFormat
            extends ThreadLocal<DateFormat> {
        private String pattern;
        private Locale locale;

        ThreadLocalDateFormat(String pattern, Locale locale) {
            this.pattern = pattern;
            this.locale = locale;
        }

        @Override
        protected DateFormat initialValue() {
            // Built lazily on each thread's first get(), so no SimpleDateFormat instance is shared
            // between threads.
            return new SimpleDateFormat(this.pattern, this.locale);
        }
    }
}
