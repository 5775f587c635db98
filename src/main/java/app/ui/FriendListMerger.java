/*
 * Concatenates two friend lists into a new mutable list, with t1's entries first and then t2's,
 * keeping any duplicates; its INSTANCE reduces the per-page lists of pending requests into one
 * list.
 */
package app.ui;

import com.dradatro.android.friends.model.data.Friend;

import io.reactivex.functions.BiFunction;
import kotlin.collections.CollectionsKt;

import java.util.Collection;
import java.util.List;

final class FriendListMerger<T1, T2, R> implements BiFunction {
    public static final FriendListMerger INSTANCE = new FriendListMerger();

    public final List<Friend> mergeLists(List<Friend> t1, List<Friend> t2) {
        return CollectionsKt.toMutableList((Collection) CollectionsKt.plus((Collection) t1, (Iterable) t2));
    }

    @Override
    public Object apply(Object first, Object second) {
        return this.mergeLists((List) first, (List) second);
    }
}
