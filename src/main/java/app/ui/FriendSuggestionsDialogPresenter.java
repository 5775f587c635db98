/*
 * Builds a dialog's suggestion list from a given list of friends and keeps it in step with
 * friendship requests and extra loaded results. The constructor creates an interactor that reports
 * back through this presenter's listener methods, then renders at once with setupList. A request
 * click saves the old friendship status and initiator under the user id and shows the item as sent
 * at once. onFriendshipResult restores those values unless the result code is 201. Newly loaded
 * friends are merged into the same list, which is then rebuilt and shuffled.
 */
package app.ui;

import com.dradatro.android.balance.lite.R;
import android.content.Context;

import com.dradatro.android.friends.FriendsConfiguration;
import com.dradatro.android.friends.model.data.Friend;
import com.dradatro.android.friends.suggestions.dialog.FriendSuggestionsDialogContract;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FriendSuggestionsDialogPresenter extends FriendSuggestionsDialogContract.Presenter implements ContactsFriendsInteractor.ContactsFriendsListener {
    private final FriendsConfiguration friendsConfiguration;
    private final FindFriendsInteractor2 findFriendsInteractor;
    /**
     * Not final: it starts as the constructor's list, which may be null, and is replaced by the
     * first loaded batch only in that case.
     */
    private List<Friend> suggestions;
    private final Context context;
    /**
     * Keyed by user id; an entry lives from a request click until the result for that user
     * arrives.
     */
    private final Map<Object, Integer> pendingStatus = new HashMap<>();
    private final Map<Object, Boolean> pendingInitiator = new HashMap<>();

    public FriendSuggestionsDialogPresenter(Context context, FriendsConfiguration friendsConfiguration, List<Friend> suggestions) {
        this.context = context;
        this.friendsConfiguration = friendsConfiguration;
        this.suggestions = suggestions;

        findFriendsInteractor = new FindFriendsInteractor2(context, this.friendsConfiguration, this);

        setupList();
    }

    @Override
    public void destroy() {
    }

    private void setupList() {
        List<ListItem> friends = new ArrayList<>();

        // With null or empty suggestions nothing is shown. The progress indicator is hidden either
        // way.
        if (suggestions != null && !suggestions.isEmpty()) {

            for (Friend friend : suggestions) {
                // skip friendships with a request already sent (4) or with status 2
                if (friend.friendship.status == 4 || friend.friendship.status == 2) {
                    continue;
                }
                FriendListItem item = new FriendListItem(friend);
                // The highlight only applies on the first build that has suggestions, because the
                // id is cleared right after the loop.
                if (friend.friendsUser.id != null && friend.friendsUser.id.equals(friendsConfiguration.userIdToHighlight)) {
                    item.setSelected(true);
                }

                friends.add(item);
            }
            //clean up userIdToHighlight
            friendsConfiguration.userIdToHighlight = null;

            // Shuffling runs on every rebuild, so the order changes each time results are merged.
            Collections.shuffle(friends);

            view.showList(friends);
        }
        view.hideProgress();
    }

    @Override
    public void onFriendShipRequestedClicked(Friend friend) {
        FriendListItem item = new FriendListItem(friend);

        // The old values must be saved before the two writes below, or a failed request could not
        // be undone.
        pendingStatus.put(friend.friendsUser.id, friend.friendship.status);
        pendingInitiator.put(friend.friendsUser.id, friend.friendship.initiator);

        // mark the request as sent before the server answers
        friend.friendship.status = 4;
        friend.friendship.initiator = true;

        view.updateItem(item);

        findFriendsInteractor.requestFriendship(friend);
    }

    @Override
    public void onFriendsLoaded(List<String> list, List<Friend> result, boolean more, int pgeNumber, int totalPages) {
        List<Friend> friends = new ArrayList<>();
        // Friends with status 2 are dropped here; those with status 4 still enter the list and are
        // hidden later by setupList.
        for (Friend friend : result) {
            if (friend.friendship.status != 2) {
                friends.add(friend);
            }
        }

        if (suggestions == null) {
            suggestions = friends;
        } else {
            // This modifies the list passed to the constructor in place; friends that are
            // already present are not added again.
            for (Friend friend : friends) {
                // Duplicates are found by user id, not by object, so a reloaded friend keeps its
                // existing entry.
                if (!containsUser(suggestions, friend)) {
                    suggestions.add(friend);
                }
            }
        }

        setupList();
    }

    private static boolean containsUser(List<Friend> list, Friend friend) {
        for (Friend existing : list) {
            if (existing.friendsUser.id != null && existing.friendsUser.id.equals(friend.friendsUser.id)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onSearchError(int i) {
        // Code 201 counts as no error, so nothing is shown for it.
        if (i != 201) {
            view.hideProgress();
            view.showError(R.string.no_connection);
        }
    }

    @Override
    public void onFriendshipResult(int resultCode, Friend friend) {
        // The item refresh runs whatever the result code is.
        Integer previousStatus = pendingStatus.remove(friend.friendsUser.id);
        Boolean previousInitiator = pendingInitiator.remove(friend.friendsUser.id);
        // The old values are restored only if both were saved, which needs the same user id as at
        // the click.
        if (resultCode != 201) {
            if (previousStatus != null && previousInitiator != null) {
                friend.friendship.status = previousStatus;
                friend.friendship.initiator = previousInitiator;
            }
            view.showError(R.string.no_connection);
        } else {
            final TrackingProvider trackingProvider = TrackingProvider.getInstance();
            trackingProvider.getTracker().trackEvent(context, "friend_mgmt", "friend_request_sent", this.friendsConfiguration.source, null);
        }

        //refresh real object
        view.updateItem(new FriendListItem(friend));
    }
}
