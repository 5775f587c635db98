package app.ui;

import com.dradatro.android.friends.model.data.Friend;

public interface FriendshipInteractor {

    interface FriendshipListener {
        /**
         * Gets the response code, or -500 when no response arrived.
         */
        void onFriendshipResult(int requestCode, Friend friend);
    }
}
