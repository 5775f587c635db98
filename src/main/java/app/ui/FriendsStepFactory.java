package app.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import com.dradatro.android.friends.FriendsConfiguration;

/**
 * The deep-link step that hands the friends screen its configuration: brings a running friends
 * screen to the front (it then reloads with the new configuration) or opens it.
 */
public final class FriendsStepFactory {

    private FriendsStepFactory() {
    }

    /** source, when given, replaces the configuration's tracking source. */
    public static Intent create(Context context, String source, FriendsConfiguration configuration) {
        if (source != null) {
            configuration.source = source;
        }
        Intent intent = new Intent(context, FriendsActivity.class);
        intent.putExtra(FriendsConfiguration.EXTRA_CONFIG, (Parcelable) configuration);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        return intent;
    }
}
