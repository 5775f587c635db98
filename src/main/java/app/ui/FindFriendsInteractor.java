/*
 * Implements the find-friends interactor by handing name searches and friendship requests to the
 * shared FriendshipRepository singleton. For friendship requests it adds the current user's id,
 * read from UserPreferences.
 */
package app.ui;

import com.dradatro.android.friends.findfriends.FindFriendsContract;
import com.dradatro.android.friends.model.data.Friend;
import com.dradatro.android.network.social.data.friendship.FriendshipStructure;
import com.dradatro.android.network.users.data.usersearch.UserSearchStructure;

import io.reactivex.Single;

public final class FindFriendsInteractor implements FindFriendsContract.Interactor {
    @Override
    public String getUserId() {
        // The stored id is cast to Number and formatted as a decimal long, so a stored 42 becomes
        // "42".
        return String.valueOf(((Number) UserPreferences.getInstance().userId.get()).longValue());
    }

    @Override
    public Single<UserSearchStructure> searchByName(String input, int pageNumber, int pageSize) {
        return FriendshipRepository.INSTANCE.searchByName(input, pageNumber, pageSize);
    }

    @Override
    public Single<FriendshipStructure> requestFriendship(Friend friend) {
        return FriendshipRepository.INSTANCE.requestFriendship(getUserId(), friend);
    }
}
