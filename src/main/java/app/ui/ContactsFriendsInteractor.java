package app.ui;

import com.dradatro.android.friends.model.data.Friend;

import java.util.List;

public interface ContactsFriendsInteractor extends FriendshipInteractor {

    void searchContacts(List<String> emailList, int page, int pageSize);

    void loadFriends(List<String> emailList, int page, int pageSize);

    /**
     * Adds loaded contact friends and search error codes to friendship results.
     */
    interface ContactsFriendsListener extends FriendshipListener {
        void onFriendsLoaded(List<String> emailList, List<Friend> friendList, boolean b, int page, int pageSize);

        void onSearchError(int code);
    }


}
