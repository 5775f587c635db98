/*
 * Turns one page of friendships into the friends whose first name is non-empty and whose
 * friendship status equals 4. Its INSTANCE serves as an RxJava map step, so each fetched page
 * yields one list.
 */
package app.ui;

import com.dradatro.android.friends.model.data.Friend;
import com.dradatro.android.network.social.data.friendship.FriendshipStructure;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

final class PendingFriendsMapper<T, R> implements Function<T, R> {
    public static final PendingFriendsMapper INSTANCE = new PendingFriendsMapper();

    public final List<Friend> getPendingFriends(FriendshipStructure it) {
        List<Friend> result = new ArrayList();
        // The current user id is passed to FriendMapper as the decimal string of the stored
        // preference's long value.
        List<Friend> friends = FriendMapper.fromFriendships(it, String.valueOf(((Number) UserPreferences.getInstance().userId.get()).longValue()));
        Iterable friendsIterable = (Iterable) friends;
        Collection filtered = new ArrayList();
        Iterator iterator = friendsIterable.iterator();

        while (iterator.hasNext()) {
            Object element = iterator.next();
            Friend friend = (Friend) element;
            String firstName = friend.friendsUser.firstName;
            boolean hasFirstName = ((CharSequence) firstName).length() != 0;
            // An empty first name excludes the entry even when its status is 4, and any entry with
            // another status is dropped.
            if (hasFirstName && friend.friendship.status == 4) {
                filtered.add(element);
            }
        }

        result.addAll((List) filtered);
        return (List) result;
    }

    @Override
    public Object apply(Object structure) {
        return this.getPendingFriends((FriendshipStructure) structure);
    }
}
