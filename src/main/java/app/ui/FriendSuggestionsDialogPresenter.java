package app.ui;

import com.dradatro.android.balance.lite.R;
import android.content.Context;

import com.dradatro.android.friends.FriendsConfiguration;
import com.dradatro.android.friends.model.data.Friend;
import com.dradatro.android.friends.suggestions.dialog.FriendSuggestionsDialogContract;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FriendSuggestionsDialogPresenter extends FriendSuggestionsDialogContract.Presenter implements ContactsFriendsInteractor.ContactsFriendsListener {
    private final FriendsConfiguration friendsConfiguration;
    private final FindFriendsInteractor2 findFriendsInteractor;
    private List<Friend> suggestions;
    private final Context context;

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

        // With null or empty suggestions nothing is shown and the progress indicator is left as it
        // is.
        if (suggestions != null && !suggestions.isEmpty()) {

            for (Friend friend : suggestions) {
                // skip friendships with a request already sent (4) or with status 2
                if (friend.friendship.status == 4 || friend.friendship.status == 2) {
                    continue;
                }
                FriendListItem item = new FriendListItem(friend);
                // The highlight id is cleared after the first non-empty build, so only that build
                // can select an item.
                if (friend.friendsUser.id != null && friend.friendsUser.id.equals(friendsConfiguration.userIdToHighlight)) {
                    item.setSelected(true);
                }

                friends.add(item);
            }
            //clean up userIdToHighlight
            friendsConfiguration.userIdToHighlight = null;

            // The order is randomised on every build, so each rebuild after onFriendsLoaded shows
            // the suggestions in a new order.
            Collections.shuffle(friends);

            view.showList(friends);
            view.hideProgress();
        }
    }

    @Override
    public void onFriendShipRequestedClicked(Friend friend) {
        FriendListItem item = new FriendListItem(friend);

        // mark the request as sent before the server answers
        friend.friendship.status = 4;
        friend.friendship.initiator = true;

        view.updateItem(item);

        // The view already shows the request as sent; onFriendshipResult refreshes the item once
        // the server answers.
        findFriendsInteractor.requestFriendship(friend);
    }

    @Override
    public void onFriendsLoaded(List<String> list, List<Friend> result, boolean more, int pgeNumber, int totalPages) {
        List<Friend> friends = new ArrayList<>();
        for (Friend friend : result) {
            // Only status 2 is dropped here; status 4 entries are skipped later in setupList.
            if (friend.friendship.status != 2) {
                friends.add(friend);
            }
        }

        if (suggestions == null) {
            suggestions = friends;
        } else {
            // This modifies the list passed to the constructor in place, and friends that are
            // already present are added again.
            suggestions.addAll(friends);
        }

        setupList();
    }

    @Override
    public void onSearchError(int i) {
        // Code 201 is not treated as a failure: no error is shown and progress is not hidden.
        if (i != 201) {
            view.hideProgress();
            view.showError(R.string.no_connection);
        }
    }

    @Override
    public void onFriendshipResult(int resultCode, Friend friend) {
        // Tracking and the item refresh run whatever the result code is.
        if (resultCode != 201) {
            view.showError(R.string.no_connection);
        }

        final TrackingProvider trackingProvider = TrackingProvider.getInstance();
        trackingProvider.getTracker().trackEvent(context, "friend_mgmt", "friend_request_sent", this.friendsConfiguration.source, null);

        //refresh real object
        view.updateItem(new FriendListItem(friend));
    }
}
