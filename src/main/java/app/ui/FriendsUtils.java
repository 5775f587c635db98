/*
 * Static helpers for the friends screens. They reset the friends cache together with its sync
 * times, find the selected list item, and compute a horizontal offset from the display density.
 * They also open a friend's profile URL through an intent built by SupportIntentFactory, after
 * tracking a visit event.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.dradatro.android.friends.model.data.FriendsUser;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FriendsUtils {
    public static void clearCaches(Context context) {
        FriendsCacheManager.getInstance(context).clear();
        // Both stored sync times go back to 0 right after the cache is emptied, so the cache and
        // its timestamps are reset together.
        FriendsSyncPrefs.getInstance(context).setUpdatedAt(0L);
        FriendsSyncPrefs.getInstance(context).setNextFullSync(0L);
    }

    /**
     * Returns the index of the first item that implements Selectable and reports isSelected().
     * Items of other types are skipped, and an empty list or a list with no selected item gives
     * -1.
     */
    public static int findIndexOfMarkedItem(List<? extends ListItem> items) {
        for (int i = 0; i < items.size(); i++) {
            if ((items.get(i) instanceof Selectable) && ((Selectable) items.get(i)).isSelected()) {
                return i;
            }
        }
        return -1;
    }

    public static int calculateCenterOffset(Activity activity, float width) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Half the width minus 56 dp converted to pixels. For example, width 1080 at density 3
        // gives 540 - 168 = 372. The result is negative when the width is below 112 dp in pixels.
        return (int) ((width / 2.0f) - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56.0f, displayMetrics));
    }

    public static void openProfile(Context ctx, FriendsUser user, String uiType) {
        // A null context, a null user or an empty profileUrl makes this a no-op: no event is
        // tracked and no activity is started.
        if (ctx != null && user != null && !TextUtils.isEmpty(user.profileUrl)) {
            Map<String, String> params = new HashMap<>();
            params.put("ui_type", uiType);
            TrackingProvider.getInstance().getTracker().trackEvent(ctx, "visit.profile_social", "social_friend_mgmt", params);
            // buildUpon keeps any query the profile URL already has, and in_app=true and
            // back_to_profile=false are added after it.
            String profilePath = Uri.parse(user.profileUrl).buildUpon().appendQueryParameter("in_app", "true").appendQueryParameter("back_to_profile", "false").build().toString();
            String accessToken = UserPreferences.getInstance().getAccessToken2(ctx);
            Intent profileIntent = new SupportIntentFactory.Builder(ctx).setTitle(user.getName()).setUrl(profilePath).setAccessToken(accessToken).setFlag(true).build();
            ctx.startActivity(profileIntent);
        }
    }
}
