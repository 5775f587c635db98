package app.ui;

import com.dradatro.android.friends.model.data.Friend;

import java.util.List;

/**
 * Represents the view needed in order to control the friends search.
 */
public interface FriendsView {

    /**
     * Receives the outcome of loadFriends. onError carries no cause, so every failure looks the
     * same to the view.
     */
    public interface FriendsListener {
        public void onFriendsLoaded(List<Friend> result);
        public void onError();
    }

    /**
     * @return {@code true} only if user has logged in to facebook. Otherwise {@code false}
     */
    public boolean isFacebookLoggedIn();

    /**
     * @return {@code true} only if app is allowed to access facebook friends. Otherwise {@code false}
     */
    public boolean hasFacebookFriendsPermission();

    /**
     * @return {@code true} unless the user preferences report the China mainland region.
     */
    public boolean isFacebookLoggedOut();

    /**
     * Loads friend users needed for this view.
     */
    public void loadFriends(int limit);
}
