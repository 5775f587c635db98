/*
 * Gathers friend suggestions from two sources, Facebook friends and the device's contact emails,
 * and shows them with a request action on each. Each source callback sets a loaded flag and passes
 * its list to the find-friends interactor, whose onFriendsLoaded merges results into a sorted set
 * and rebuilds the whole list via setupList. Facebook login and permission steps are chained
 * through callbacks guarded by facebookPermissionRequestPending. When neither source can give
 * suggestions, checkShowFindFriendsActivity closes this screen and opens the find friends screen
 * instead. Friendship requests are shown as sent at once and rolled back if the result code is not
 * 201.
 */
package app.ui;

import com.dradatro.android.balance.lite.R;
import android.app.Activity;
import android.content.pm.PackageManager;

import com.dradatro.android.friends.FriendsConfiguration;
import com.dradatro.android.friends.model.data.Friend;
import com.dradatro.android.friends.suggestions.main.FriendSuggestionsContract;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

public final class FriendSuggestionsPresenter extends FriendSuggestionsContract.Presenter implements FacebookFriendsFetcher.FacebookCallback,
        ContactsFriendsInteractor.ContactsFriendsListener,
        ContactEmailsLoader.EmailsCallback {


    private final FindFriendsInteractor2 findFriendsInteractor;
    /**
     * A TreeSet orders and deduplicates by Friend's natural ordering, so of two friends that
     * compare equal only the first one added is kept.
     */
    private final TreeSet<Friend> suggestions;
    // Friendship status and initiator (1 or 0) held before a request is sent, until the server answers.
    private final Map<Friend, int[]> pendingRequests = new IdentityHashMap<>();
    private final FriendsConfiguration friendsConfiguration;
    private final FacebookFriendsFetcher facebookInteractor;
    private final ContactEmailsLoader contactsInteractor;
    private final Activity activity;
    private final int limit;
    /**
     * Set by the constructor only when permission is missing, and cleared by onAddAllClicked;
     * while true it keeps noFacebook false in checkShowFindFriendsActivity.
     */
    private boolean autoConnectFacebook;
    private boolean facebookPermissionRequestPending;
    private boolean facebookFriendsLoaded;
    private boolean contactsLoaded;
    private boolean hasFacebookFriends;
    private boolean hasContacts;

    public FriendSuggestionsPresenter(Activity activity, FriendsConfiguration friendsConfiguration, boolean autoConnectFacebook) {
        this.activity = activity;
        this.friendsConfiguration = friendsConfiguration;

        this.findFriendsInteractor = new FindFriendsInteractor2(this.activity, this.friendsConfiguration, this);
        this.facebookInteractor = new FacebookFriendsFetcher(this.activity, this);
        this.contactsInteractor = new ContactEmailsLoader(this.activity, this);

        this.suggestions = new TreeSet<>();

        this.limit = 100;

        //autoConnect Facebook if setting is true and we don't already have permission
        this.autoConnectFacebook = autoConnectFacebook && !facebookInteractor.hasFriendsPermission();

        setupList();

        // The argument, not the narrowed field, decides this call, so onAddAllClicked also runs
        // when permission is already held and then just requests friends.
        if (autoConnectFacebook) {
            onAddAllClicked();
        }
    }

    @Override
    public void destroy() {
    }

    private void setupList() {
        List<ListItem> friends = new ArrayList<>();

        // Without a Facebook session a placeholder entry is shown first; any suggestions below are
        // appended after it.
        if (!this.facebookInteractor.isFacebookLoggedOut() || (this.facebookInteractor.isLoggedIn() && this.facebookInteractor.hasFriendsPermission())) {
            // The loaded flags keep rebuilds from asking a source again once it has answered.
            if (!facebookFriendsLoaded) {
                this.view.showProgress();
                facebookInteractor.requestFriends();
            }
        } else {
            friends.add(new PlaceholderFriendListEntry());
            this.view.showList(friends);
            this.view.hideProgress();
        }

        if (!contactsLoaded) {
            this.view.showProgress();
            contactsInteractor.loadEmails();
        }

        if (!suggestions.isEmpty()) {
            for (Friend friend : suggestions) {
                // skip friendships with a request already sent (4) or with status 2
                if (friend.friendship.status == 4 || friend.friendship.status == 2) {
                    continue;
                }
                FriendListItem item = new FriendListItem(friend);
                if (friend.friendsUser.id != null && friend.friendsUser.id.equals(friendsConfiguration.userIdToHighlight)) {
                    item.setSelected(true);
                }

                friends.add(item);
            }
            //clean up userIdToHighlight
            friendsConfiguration.userIdToHighlight = null;
            this.view.showList(friends);
        }
        this.view.hideProgress();
    }

    @Override
    public void onAddAllClicked() {
        this.view.showProgress();
        this.autoConnectFacebook = false;

        // Both the login and the permission branch set the pending flag, so the later callbacks
        // know to continue to a friends request.
        if (facebookInteractor.hasFriendsPermission()) {
            this.facebookInteractor.requestFriends();
        } else {
            //add friends user permission
            if (this.facebookInteractor.isLoggedIn()) {
                facebookPermissionRequestPending = true;
                this.facebookInteractor.requestFriendsPermission(activity);
            } else {
                facebookPermissionRequestPending = true;
                this.facebookInteractor.login(activity);
            }
        }
    }

    @Override
    public void onFriendShipRequestedClicked(Friend friend) {
        FriendListItem item = new FriendListItem(friend);

        // mark the request as sent before the server answers
        pendingRequests.put(friend, new int[]{friend.friendship.status, friend.friendship.initiator ? 1 : 0});
        friend.friendship.status = 4;
        friend.friendship.initiator = true;

        this.view.updateItem(item);

        this.findFriendsInteractor.requestFriendship(friend);
    }

    @Override
    public void onPermissionFailed(boolean aborted, Exception exception) {
        view.hideProgress();
        view.finish();

        // The screen is finished either way; the error shows only when the attempt was aborted.
        if (aborted) {
            view.showError(R.string.no_connection);
        }
    }

    @Override
    public void onLoginFailed2(boolean userDenied, Exception fbException) {
        this.view.hideProgress();
        // Clearing the flag first lets checkShowFindFriendsActivity count Facebook as unavailable.
        facebookPermissionRequestPending = false;
        checkShowFindFriendsActivity();

        if (!userDenied) {
            this.view.showError(R.string.no_connection);
        }
    }

    @Override
    public void onLoginSucceeded2() {
        // Only a login started by onAddAllClicked continues; if permission is still missing it is
        // requested next, and onPermissionGranted then loads the friends.
        if (facebookPermissionRequestPending) {
            if (facebookInteractor.hasFriendsPermission()) {
                this.facebookInteractor.requestFriends();
            } else {
                this.facebookInteractor.requestFriendsPermission(activity);
            }
        }
    }

    @Override
    public void onPermissionGranted() {
        // Loads friends only for a pending request; otherwise it just stops the progress
        // indicator.
        if (facebookPermissionRequestPending && facebookInteractor.hasFriendsPermission()) {
            this.facebookInteractor.requestFriends();
        } else {
            view.hideProgress();
        }
    }

    @Override
    public void onPermissionMissing(String permission) {
        if (facebookPermissionRequestPending) {
            this.facebookInteractor.requestFriendsPermission(activity);
        }
    }

    @Override
    public void onFriendsResult(int status, List<String> arrayList) {
        facebookPermissionRequestPending = false;
        facebookFriendsLoaded = true;
        hasFacebookFriends = arrayList != null && !arrayList.isEmpty();

        // Status 1 closes the screen; status 0 searches the Facebook friend list, page 1 with up
        // to 100 results, unless the screen was just redirected or the list is empty. Any other
        // status only leaves the flags set above.
        if (status == 1) {
            view.finish();
        } else if (status == 0) {
            if (!checkShowFindFriendsActivity() && hasFacebookFriends) {
                findFriendsInteractor.searchContacts(arrayList, 1, limit);
            }
        }
    }

    @Override
    public void onFindFriendsPermissionRequested(int result) {
        if (result == PackageManager.PERMISSION_GRANTED) {
            setupList();
        }
    }

    @Override
    public void onFriendsLoaded(List<String> list, List<Friend> result, boolean more, int pageNumber, int pageSize) {
        List<Friend> friends = new ArrayList<>();
        for (Friend friend : result) {
            // Friends with status 2 or 4 never enter the set.
            if (friend.friendship.status != 2 && friend.friendship.status != 4) {
                friends.add(friend);
            }
        }

        // Merging into the set keeps results from both sources; setupList then shows all of them
        // again.
        suggestions.addAll(friends);

        setupList();
    }

    @Override
    public void onFriendshipResult(int resultCode, Friend friend) {
        // Removed in both branches, so a snapshot never outlives the answer for its friend.
        int[] previous = pendingRequests.remove(friend);
        if (resultCode != 201) {
            view.showError(R.string.no_connection);
            if (previous != null) {
                friend.friendship.status = previous[0];
                friend.friendship.initiator = previous[1] == 1;
            }
            view.updateItem(new FriendListItem(friend));
            return;
        }

        final TrackingProvider trackingProvider = TrackingProvider.getInstance();
        trackingProvider.getTracker().trackEvent(activity, "friend_mgmt", "friend_request_sent", this.friendsConfiguration.source, null);

        //refresh real object
        view.updateItem(new FriendListItem(friend));
    }

    @Override
    public void onSearchError(int errorCode) {
        if (errorCode != 201) {
            view.hideProgress();
            view.showError(R.string.no_connection);
        }
    }

    @Override
    public void onEmailsLoaded(List<String> list) {
        contactsLoaded = true;
        hasContacts = list != null && !list.isEmpty();

        // A null or empty list counts as no contacts, which can trigger the redirect; otherwise
        // the emails go to loadFriends, page 1 with up to 100 results.
        if (!checkShowFindFriendsActivity()) {
            if (hasContacts) {
                findFriendsInteractor.loadFriends(list, 1, limit);
            }
        }
    }

    /*
       When neither Facebook nor the contacts can deliver suggestions, this screen
       is finished and the find friends screen is shown instead.
     */
    private boolean checkShowFindFriendsActivity() {
        // Example: no auto-connect or pending request, Facebook friends loaded but empty, and
        // contacts loaded with an empty list make both flags true, so the screen finishes and find
        // friends is shown. While a Facebook request is pending, noFacebook stays false.
        boolean noFacebook = !autoConnectFacebook && !facebookPermissionRequestPending && (!facebookInteractor.hasFriendsPermission() || facebookFriendsLoaded && !hasFacebookFriends);
        boolean noContacts = !contactsInteractor.hasContactsPermission() || contactsLoaded && (!hasContacts);

        if (noFacebook && noContacts) {
            view.finish();
            view.showFindFriends();
            return true;
        } else {
            return false;
        }
    }
}
