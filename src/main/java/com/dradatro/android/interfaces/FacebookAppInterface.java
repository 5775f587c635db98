package com.dradatro.android.interfaces;

/**
 * What FacebookApp asks of the app: token notice, error reports, JSON parsing and auto sharing.
 */
public interface FacebookAppInterface {
    void onLoginSuceeded(String accessToken, long expire);

    void reportFacebookAppRequestPermissionExceiption(Exception e);

    <T> T toJson(String value, Class<T> clazz);

    void enableAutoSharing();
}
