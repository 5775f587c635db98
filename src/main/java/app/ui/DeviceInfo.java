package app.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Build;
import android.support.annotation.NonNull;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

/**
 * Provides static methods with information about the device used.
 */
public class DeviceInfo {

    /**
     * Keys are lower-case manufacturer names; model entries may be any case.
     */
    private static final Map<String, List<String>> knownDeviceModels = new HashMap<>();

    static {
        knownDeviceModels.put("samsung", Arrays.asList("gt-i9100", "gt-i9300", "gt-i9250",
                "galaxy nexus", "gt-i9500", "gt-i9505", "gt-i9305", "gt-i9308",
                "GT-N7100", "GT-N7105", "GT-I8190", "GT-N7000"));
        knownDeviceModels.put("sony ericsson", Arrays.asList("e15a", "LT26i"));
        knownDeviceModels.put("sony", Collections.singletonList("C6603"));
        knownDeviceModels.put("lge", Arrays.asList("nexus 4", "nexus 5"));
    }

    /**
     * Returns the current manufacturer of the device, or an empty String, if that cannot be determined.
     * Also never returns null.
     *
     * @return the manufacturer
     */
    public static String getManufacturer() {
        String manufacturer = Build.MANUFACTURER;
        return manufacturer == null ? "" : manufacturer;
    }

    /**
     * Returns the current model of the device, or an empty String, if that cannot be determined.
     * Also never returns null.
     *
     * @return the model of the device
     */
    public static String getDeviceModel() {
        String model = Build.MODEL;
        return model == null ? "" : model;
    }

    /**
     * Returns the version of android running on this device in the form "Android 2.3"
     *
     * @return the android version
     */
    public static String getAndroidVersion() {
        String versionString = Build.VERSION.RELEASE;

        return versionString == null ? "Android" : "Android " + versionString;
    }

    /**
     * Fetches information about the users SIM card.
     * The array <code>result</code> will look like this:<br>
     * <ul>
     *     <li><code>result[0]</code> : carrier name</li>
     *     <li><code>result[1]</code> : mobile country code</li>
     *     <li><code>result[2]</code> : mobile network code</li>
     * </ul>
     *
     * @param context
     *            The current applications context
     * @return an array containing the current sim card info
     */
    public static String[] getSimInfo(Context context) {

        TelephonyManager telephonyManager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);

        String simOperator = telephonyManager.getSimOperator();

        // Each entry defaults to "" when the operator string is too short.
        String[] result = new String[] { "", "", "" };

        result[0] = telephonyManager.getSimOperatorName();

        // The operator string is MCC then MNC, e.g. "26201" gives MCC "262" and MNC "01".
        if (simOperator != null && simOperator.length() >= 3) {
            result[1] = simOperator.substring(0, 3);

            // With exactly three characters the network code stays "".
            if (simOperator.length() >= 4) {
                result[2] = simOperator.substring(3);
            }
        }

        return result;

    }

    /**
     * Checks the device model to see if the device is a known one.
     *
     * @return true if the current device is a known Device
     */
    public static boolean matchesKnownDevice() {
        String deviceModel = getDeviceModel();

        // check if deviceModel contains any of the known deviceModels for this
        // phones manufacturer
        if (knownDeviceModels.containsKey(StringUtils2.toLowerCase(getManufacturer()))) {
            // Both sides are lower-cased and matched as substrings, so model "GT-I9300T" matches
            // "gt-i9300".
            for (String knownDeviceModel : knownDeviceModels.get(StringUtils2.toLowerCase(getManufacturer()))) {
                if (StringUtils2.toLowerCase(deviceModel).contains(StringUtils2.toLowerCase(knownDeviceModel))) {
                    return true;
                }
            }
        }

        return false;

    }

    /**
     * Returns the size of the screen.
     *
     * @param context
     * @return int[2] with the first entry being the width and the second being the height - in pixels
     */
    @TargetApi(13)
    public static int[] getScreenSize(Context context) {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        int height = size.y;
        return new int[]{width, height};
    }

    /**
     * Returns the width of the screen.
     *
     * @param context
     * @return int width of the screen in pixels
     */
    @TargetApi(13)
    public static int getScreenWidth(Context context) {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size.x;
    }

    /**
     * Returns the resolution of the screen.
     *
     * @param context
     * @return a String of the form "Width x Height" like "1280x900"
     */
    public static String getScreenResolution(Context context) {
        int[] screenSize = getScreenSize(context);
        int width = screenSize[0];
        int height = screenSize[1];

        return String.valueOf(width) + "x" + String.valueOf(height);
    }

    /**
     * Returns a hash built from the device serial number.
     *
     * @return an integer based on the device serial, or a random one if the serial cannot be parsed
     */
    public static int getSerialNumberHash() {
        try {
            // The serial is parsed as hex, e.g. "1f" gives 31. Non-hex serials or ones too long
            // for a long fail to parse.
            return (int) (Long.parseLong(Build.SERIAL, 16) % Integer.MAX_VALUE);
        } catch (Exception e) {
            // On failure the result is a random non-negative int seeded by the current time.
            return new Random(System.currentTimeMillis()).nextInt(Integer.MAX_VALUE);
        }
    }

    public static int dpToPx(Context context, float dp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Truncates toward zero, e.g. 10dp at density 2.625 gives 26.25, which becomes 26px.
        int px = (int) (dp * (displayMetrics.density));
        return px;
    }

    public static int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the resource is unknown, so the height then stays 0.
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Check if the device is a tablet, i.e. its smallest screen width is at least 600dp.
     *
     * @return true if the Device is identified as Tablet
     */
    public static boolean isTablet(Context context) {
        // A null context yields false. 600dp is the smallest-width threshold for a tablet.
        return context != null
                && context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /**
     * Check if the device is a tablet in landscape orientation.
     *
     * @return true if the Device is identified as Tablet and is in landscape orientation
     */
    public static boolean isTabletLandscape(Context context) {
        return isTablet(context) && context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Returns the device's density as defined, for example, in
     * {@link android.util.DisplayMetrics#density DisplayMetrics}.
     *
     * @param ctx The {@code Context} from which to obtain the application's resources.
     *
     * @return The device's density as a {@code float} value.
     */
    public static float getDensity(Context ctx) {
        return ctx.getResources().getDisplayMetrics().density;
    }


    @NonNull
    public static String getCountryIso(@NonNull Context context){

        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        // Devices without a phone radio, or without a network country, fall back to the locale's
        // country, which may be empty.
        if (telephonyManager != null
                && telephonyManager.getPhoneType() != TelephonyManager.PHONE_TYPE_NONE
                && ! TextUtils.isEmpty(telephonyManager.getNetworkCountryIso()))
            return telephonyManager.getNetworkCountryIso();

        return Locale.getDefault().getCountry();
    }
}
