/*
 * Deep-link navigation step that opens the friend suggestions screen. It passes the given
 * configuration under "friendsConfig", along with the open type, to LaunchIntentStep.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import com.dradatro.android.deeplinking.engine.data.DeepLinkOpenType;
import com.dradatro.android.friends.FriendsConfiguration;

public final class ShowFriendSuggestionsStep extends LaunchIntentStep {

    public ShowFriendSuggestionsStep(Context context, FriendsConfiguration friendsConfiguration, DeepLinkOpenType openType) {
        super(createIntent(context, friendsConfiguration), openType);
    }

    private static Intent createIntent(Context context, FriendsConfiguration friendsConfiguration) {
        Intent intent = new Intent(context, FriendSuggestionsActivity.class);
        intent.putExtra("friendsConfig", (Parcelable) friendsConfiguration);
        // Facebook auto-connect is always turned off for screens opened through this step.
        intent.putExtra("autoConnectFacebook", false);
        return intent;
    }
}
