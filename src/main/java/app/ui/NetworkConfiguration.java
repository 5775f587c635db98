package app.ui;

import android.support.annotation.Nullable;

import java.util.List;

/**
 * Supplies what a communication provider is built with: server address, access token, logging
 * switch, request settings, optional host mappings and optional user id.
 */
public interface NetworkConfiguration {
    @Nullable
    List<HostMapping> getBookmarks();

    String getAccessToken();

    boolean isLoggingEnabled();

    String getUrl();

    RequestConfiguration getSettings();

    @Nullable
    String getUserId();
}
