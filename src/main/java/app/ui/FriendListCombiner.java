/*
 * Joins two friend lists into one new mutable list, with the first list's items before the
 * second's and any duplicates kept; FriendsInteractor uses it as the reduce step that folds
 * per-page lists into one result.
 */
package app.ui;

import com.dradatro.android.friends.model.data.Friend;

import io.reactivex.functions.BiFunction;
import kotlin.collections.CollectionsKt;

import java.util.Collection;
import java.util.List;

final class FriendListCombiner<T1, T2, R> implements BiFunction {
    public static final FriendListCombiner INSTANCE = new FriendListCombiner();

    public final List<Friend> mergeLists(List<Friend> t1, List<Friend> t2) {
        return CollectionsKt.toMutableList((Collection) CollectionsKt.plus((Collection) t1, (Iterable) t2));
    }

    @Override
    public Object apply(Object first, Object second) {
        return this.mergeLists((List) first, (List) second);
    }
}
