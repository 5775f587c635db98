/*
 * Holds fixed header name/value pairs plus optional app credentials for CommonHeadersInterceptor,
 * which copies each header onto every request and adds the signature headers when credentials
 * exist. HeadersBuilder produces a configuration with headers only. AppHeadersBuilder also records
 * the app key and secret, and its Context constructor fills every header from device and package
 * data through NetworkUtils. build passes the builder's own map without copying it, so later
 * addHeader calls on that builder change configurations it has already built.
 */
package app.ui;

import android.content.Context;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class RequestConfiguration implements Serializable {
    private final Map<String, String> headers;

    private final AppCredentials credentials;

    /**
     * Private, so instances come only from the nested builders.
     */
    private RequestConfiguration(Map<String, String> headers, AppCredentials credentials) {
        this.headers = headers;
        this.credentials = credentials;
    }

    Map<String, String> getHeaders() {
        return headers;
    }

    /**
     * True for any configuration from AppHeadersBuilder, even if no key or secret was set, because
     * that builder always supplies a credentials object.
     */
    boolean hasCredentials() {
        return this.credentials != null;
    }

    public AppCredentials getCredentials() {
        return credentials;
    }

    public static class AppHeadersBuilder extends HeadersBuilder {

        private final AppCredentials credentials = new AppCredentials();

        /**
         * Starts with no headers, but build still attaches a credentials object whose key and
         * secret stay null until set.
         */
        public AppHeadersBuilder() {
            super();
        }

        public AppHeadersBuilder(Context context) {
            // Each call adds a header and validates it, so a null value from NetworkUtils, other
            // than the carrier, throws IllegalArgumentException during construction.
            withAppKey(NetworkUtils.getPackageName(context));
            withAppSecret(NetworkUtils.getAppSecret(context));
            withAppVersion(NetworkUtils.getVersionName(context));
            withDeviceName(NetworkUtils.getDeviceModel());
            withDeviceVendor(NetworkUtils.getManufacturer());
            withDeviceFirmware(NetworkUtils.getOsVersion());
            withCarrier(NetworkUtils.buildCarrierString(NetworkUtils.getCarrierInfo(context)));
            withScreenPixels(NetworkUtils.getScreenResolution(context));
        }

        public AppHeadersBuilder withAppKey(String appKey) {
            credentials.appKey = appKey;
            // The key goes both into the credentials used for signing and into the X-App-Key
            // header.
            return (AppHeadersBuilder) addHeader("X-App-Key", appKey);
        }

        public AppHeadersBuilder withAppSecret(String appSecret) {
            // The secret is kept only in the credentials for signing and is never added as a
            // header.
            credentials.appSecret = appSecret;
            return this;
        }

        public AppHeadersBuilder withAppVersion(String appVersion) {
            return (AppHeadersBuilder) addHeader("X-App-Version", appVersion);
        }

        public AppHeadersBuilder withDeviceName(String deviceName) {
            return (AppHeadersBuilder) addHeader("X-Device-Name", deviceName);
        }

        public AppHeadersBuilder withDeviceVendor(String deviceVendor) {
            return (AppHeadersBuilder) addHeader("X-Device-Vendor",
                    deviceVendor);
        }

        public AppHeadersBuilder withDeviceFirmware(String deviceFirmware) {
            return (AppHeadersBuilder) addHeader("X-Device-Firmware",
                    deviceFirmware);
        }

        public AppHeadersBuilder withCarrier(String carrier) {
            // A null carrier becomes an empty value, because addHeader rejects null values but
            // accepts empty ones.
            return (AppHeadersBuilder) addHeader("X-Carrier", carrier == null ? "" : carrier);
        }

        public AppHeadersBuilder withScreenPixels(String screenPixel) {
            return (AppHeadersBuilder) addHeader("X-Screen-Pixels", screenPixel);
        }

        @Override
        public RequestConfiguration build() {
            return new RequestConfiguration(getHeaders(), credentials);
        }
    }

    public static class HeadersBuilder {
        private final Map<String, String> headers = new HashMap<>();

        /**
         * Rejects a null or empty key and a null value; a repeated key overwrites the earlier
         * value. The unchecked cast lets subclasses chain calls, and a mismatched target type
         * fails with ClassCastException at the call site.
         */
        public <T extends HeadersBuilder> T addHeader(String key, String value) {
            if (key == null || key.length() == 0 || value == null) {
                throw new IllegalArgumentException("Header key / value MUST not be empty");
            }

            headers.put(key, value);
            return (T) this;
        }

        protected Map<String, String> getHeaders() {
            return headers;
        }

        public RequestConfiguration build() {
            return new RequestConfiguration(getHeaders(), null);
        }
    }

    /**
     * Fields are set directly by AppHeadersBuilder and read by CommonHeadersInterceptor to build
     * the X-Auth-Token signature.
     */
    static final class AppCredentials implements Serializable {

        private String appKey;
        private String appSecret;

        String getAppKey() {
            return appKey;
        }

        String getAppSecret() {
            return appSecret;
        }
    }
}
