/*
 * Supplies the icon, title and description for a friends entry on the user profile. It also
 * supplies a Consumer that opens the friends activity when it receives a Unit. The title counts
 * cached friends for the current user id.
 */
package app.ui;

import com.dradatro.android.balance.lite.R;
import android.content.Context;
import io.reactivex.functions.Consumer;
import kotlin.Unit;

public class FriendsProfileCell {
    public static int getIconResId() {
        return R.drawable.ic_friends;
    }

    public static String getTitle(Context context) {
        int count = 0;
        // When UserPreferences has no instance, count stays 0 and the cache is never queried.
        if (UserPreferences.getInstance() != null) {
            count = FriendsCacheManager.getInstance(context).countFriends(String.valueOf(UserPreferences.getInstance().userId.get()));
        }
        // count both picks the plural form and fills its placeholder, so one friend and three
        // friends can get different wording.
        return context.getResources().getQuantityString(R.plurals.friends_user_profile_cell_title, count, new Object[]{Integer.valueOf(count)});
    }

    public static String getDescription(Context context) {
        return context.getString(R.string.friends_user_profile_cell_text);
    }

    static void onProfileRefresh(Context context, Unit unit) throws Exception {
        FriendsHelper.openFriendsActivity(context);
    }

    public static Consumer<Unit> createSyncConsumer(Context context) {
        return new FriendsActionConsumer(context);
    }
}
