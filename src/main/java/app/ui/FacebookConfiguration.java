package app.ui;

import com.dradatro.android.interfaces.FacebookAppInterface;

/**
 * The app's Facebook settings that FacebookApp is built from.
 */
public interface FacebookConfiguration {
    String getAppId();

    String getRedirectUri();

    FacebookAppInterface getFacebookAppInterface();
}
