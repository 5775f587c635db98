/*
 * Holds app and device details, set once in the constructor and read back unchanged through
 * getters.
 */
package app.ui;

/**
 * App and device details the legacy WebService sends as headers with every request.
 */
public class AppDeviceInfo {
    private final String appName;
    private final String appVersion;
    private final String deviceVendor;
    private final String deviceName;
    private final String deviceFirmware;
    private final String screenPixels;
    /**
     * The array is stored and returned without a copy, so a change made to it by any holder shows
     * through here.
     */
    private final String[] carrierInfo;

    /**
     * Every argument is kept as passed; none is checked for null.
     */
    public AppDeviceInfo(String appName, String appVersion, String deviceVendor, String deviceName, String deviceFirmware, String screenPixels, String[] carrierInfo) {
        this.appName = appName;
        this.appVersion = appVersion;
        this.deviceVendor = deviceVendor;
        this.deviceName = deviceName;
        this.deviceFirmware = deviceFirmware;
        this.screenPixels = screenPixels;
        this.carrierInfo = carrierInfo;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getDeviceVendor() {
        return deviceVendor;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceFirmware() {
        return deviceFirmware;
    }

    public String getScreenPixels() {
        return screenPixels;
    }

    public String[] getCarrierInfo() {
        return carrierInfo;
    }
}
