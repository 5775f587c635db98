package app.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.dradatro.android.friends.FriendsConfiguration;

/**
 * Base of the friends screens' fragments: the friends configuration they were opened with (the
 * arguments' "friendsConfig"), or the default one of the friends screen.
 */
public abstract class BaseFriendsFragment extends Fragment {
    private FriendsConfiguration friendsConfiguration;

    public FriendsConfiguration getFriendsConfiguration() {
        if (friendsConfiguration == null) {
            Bundle arguments = getArguments();
            friendsConfiguration = arguments == null ? null : arguments.getParcelable(FriendsConfiguration.EXTRA_CONFIG);
            if (friendsConfiguration == null) {
                friendsConfiguration = FriendsHelper.createFriendsConfig$default(null, null, false, 7, null);
            }
        }
        return friendsConfiguration;
    }
}
