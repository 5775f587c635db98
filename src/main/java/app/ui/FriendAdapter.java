/*
 * Shows friend-related list items in a RecyclerView and routes row taps to whichever callback
 * interface the screen passed in. The view type comes from the item's class and the callback's
 * kind. Placeholder items get the placeholder row. Pending incoming requests get accept and deny
 * buttons, but only when the callback is a Listener. Everything else gets the plain friend row.
 * The adapter keeps its own copy of the items, changed through setItems, addItems and updateItem,
 * each of which sends the matching change notification.
 */
package app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dradatro.android.balance.lite.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * The rows of the friends lists: an incoming request (accept, deny), a friend or suggested user
 * (request), or the placeholder that connects Facebook. The callback the screen passes decides what
 * a tap does.
 */
public final class FriendAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private static final int TYPE_FRIEND = 0;
    private static final int TYPE_REQUEST = 1;
    private static final int TYPE_PLACEHOLDER = 2;

    /**
     * This is a copy of the list passed in, so later changes to the caller's list do not reach the
     * adapter.
     */
    private final List<ListItem> items;
    private final Callback callback;

    /** What a tap on a row does; the screen passes one of the kinds below. */
    public interface Callback {
    }

    public interface AdapterCallbackInterface extends Callback {
    }

    /** Incoming requests. */
    public interface Listener extends Callback {
        void onAcceptClicked(FriendListItem friend);

        void onDenyClicked(FriendListItem friend);

        void onFriendClicked(FriendListItem friend);
    }

    /** Suggestions with the Facebook placeholder. */
    public interface SuggestionCallback extends Callback {
        void onFriendshipRequestClicked(FriendListItem friend);

        void onAddAllClicked();

        void onProfileClicked(FriendListItem friend);
    }

    /** Suggestions of the dialog. */
    public interface FriendItemCallback extends AdapterCallbackInterface {
        void onFriendShipRequestedClicked(FriendListItem friend);

        void onProfileClicked(FriendListItem friend);
    }

    public FriendAdapter(List<ListItem> items, Callback callback) {
        this.items = new ArrayList<>(items);
        this.callback = callback;
    }

    public void setItems(List<? extends ListItem> items) {
        this.items.clear();
        this.items.addAll(items);
        // Every row is reset and redrawn.
        notifyDataSetChanged();
    }

    public void addItems(List<? extends ListItem> items) {
        int start = this.items.size();
        this.items.addAll(items);
        // Only the appended range is notified. For example, with 5 rows shown and 3 added, the
        // call is notifyItemRangeInserted(5, 3).
        notifyItemRangeInserted(start, items.size());
    }

    /** Redraws the row of the item's friend (items are matched by the friend's user id). */
    public void updateItem(ListItem item) {
        // Only the first match is replaced, then the loop stops; an item with no match is ignored.
        // A match by identity also counts, which covers placeholders and friends without a user
        // id.
        for (int i = 0; i < items.size(); i++) {
            ListItem shown = items.get(i);
            if (shown == item || (shown instanceof FriendListItem && item instanceof FriendListItem
                    && ((FriendListItem) shown).friend.friendsUser.id != null
                    && ((FriendListItem) shown).friend.friendsUser.id.equals(((FriendListItem) item).friend.friendsUser.id))) {
                items.set(i, item);
                notifyItemChanged(i);
                return;
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Any item that is not a placeholder is cast to FriendListItem, so other ListItem types
        // fail here.
        ListItem item = items.get(position);
        if (item instanceof PlaceholderFriendListEntry) {
            return TYPE_PLACEHOLDER;
        }
        FriendListItem friend = (FriendListItem) item;
        // an incoming request that is still pending
        if (callback instanceof Listener && friend.friend.friendship.status == 4 && !friend.friend.friendship.initiator) {
            return TYPE_REQUEST;
        }
        return TYPE_FRIEND;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_PLACEHOLDER) {
            View view = inflater.inflate(R.layout.list_item_friend_placeholder, parent, false);
            // A tap on the placeholder row casts the callback to SuggestionCallback, so this row
            // assumes that callback kind.
            return new BaseViewHolder(view, item -> {
                ((SuggestionCallback) callback).onAddAllClicked();
                return Unit.INSTANCE;
            }) {
            };
        }
        if (viewType == TYPE_REQUEST) {
            Listener listener = (Listener) callback;
            // The cast is safe because getItemViewType returns TYPE_REQUEST only when the callback
            // is a Listener.
            return new FriendOfferViewHolder(inflater.inflate(R.layout.list_item_friend_request, parent, false), callbacks -> {
                callbacks.setOnAcceptClicked(friend -> run(() -> listener.onAcceptClicked(friend)));
                callbacks.setOnDeclineClicked(friend -> run(() -> listener.onDenyClicked(friend)));
                callbacks.setOnListItemClicked(friend -> run(() -> listener.onFriendClicked(friend)));
                return Unit.INSTANCE;
            });
        }
        return new FriendshipViewHolder(inflater.inflate(R.layout.list_item_friend, parent, false), callbacks -> {
            callbacks.setOnRequestFriendshipClickedListener(friend -> run(() -> onRequestClicked(friend)));
            callbacks.setOnListItemClickedListener(friend -> run(() -> onProfileClicked(friend)));
            return Unit.INSTANCE;
        });
    }

    /**
     * Adapts a void call to the Kotlin lambdas the view holders expect, which return Unit.
     */
    private static Unit run(Runnable action) {
        action.run();
        return Unit.INSTANCE;
    }

    /**
     * Plain friend rows serve two callback kinds whose request methods have different names. With
     * a Listener, a request tap does nothing.
     */
    private void onRequestClicked(FriendListItem friend) {
        if (callback instanceof SuggestionCallback) {
            ((SuggestionCallback) callback).onFriendshipRequestClicked(friend);
        } else if (callback instanceof FriendItemCallback) {
            ((FriendItemCallback) callback).onFriendShipRequestedClicked(friend);
        }
    }

    /**
     * Profile taps reach all three callback kinds. A Listener gets onFriendClicked, the same call
     * the request row's item tap makes.
     */
    private void onProfileClicked(FriendListItem friend) {
        if (callback instanceof SuggestionCallback) {
            ((SuggestionCallback) callback).onProfileClicked(friend);
        } else if (callback instanceof FriendItemCallback) {
            ((FriendItemCallback) callback).onProfileClicked(friend);
        } else if (callback instanceof Listener) {
            ((Listener) callback).onFriendClicked(friend);
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        ListItem item = items.get(position);
        // A row is shown as selected only if its item implements Selectable and reports
        // isSelected; every other item binds with false.
        holder.bindData(item, item instanceof Selectable && ((Selectable) item).isSelected());
    }
}
