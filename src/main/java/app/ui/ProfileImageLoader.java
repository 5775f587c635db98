/*
 * Fills an ImageView with the signed-in user's avatar, falling back to a bundled placeholder; a
 * null view is ignored.
 */
package app.ui;

import com.dradatro.android.balance.lite.R;
import android.text.TextUtils;
import android.widget.ImageView;

public class ProfileImageLoader {

    public static void loadProfileImage(ImageView view) {
        if (view == null) return;
        UserPreferences preferences = UserPreferences.getInstance();
        String profileUrl = preferences.avatarUrl.get();
        int dummyImageRes = preferences.isMale() ? R.drawable.img_user_male : R.drawable.img_user_female;
        // The remote URL is used only when the user is logged in and the URL is non-empty;
        // otherwise the placeholder picked by gender is loaded.
        if (preferences.isLoggedInUser() && !TextUtils.isEmpty(profileUrl)) {
            ImageLoader.load(ImageBuilder.builder(view.getContext())
                    .setUrl(profileUrl)
                    ).into(view);
        } else {
            ImageLoader.load(ImageBuilder.builder(view.getContext())
                    .setId(dummyImageRes)
                    ).into(view);
        }
    }
}
