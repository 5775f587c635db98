package app.ui;

import com.dradatro.android.friends.FriendsConfiguration;

/**
 * What the app's React package needs to build its native modules.
 */
public interface ReactPackageConfig {
    FriendsConfiguration getFriendsConfiguration();
}
