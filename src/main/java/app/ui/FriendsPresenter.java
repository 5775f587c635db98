/*
 * Gathers friend suggestions from two sources and passes one filtered list per source to the view
 * listener. loadFriends stores the limit, asks the Facebook fetcher for friend ids only when it is
 * logged in and has the friends permission, and always starts loading contact emails. The fetcher
 * and the email loader call back here, and each id or email list is sent to the search interactor.
 * Each result page is filtered and cut to the limit before it reaches the listener, so one load
 * can call onFriendsLoaded twice, and any failing step calls onError.
 */
package app.ui;

import android.app.Activity;

import com.dradatro.android.friends.FriendsConfiguration;
import com.dradatro.android.friends.model.data.Friend;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents a presenter that loads facebook friends if possible.
 */
public class FriendsPresenter implements ContactEmailsLoader.EmailsCallback, FacebookFriendsFetcher.FacebookCallback, ContactsFriendsInteractor.ContactsFriendsListener, FriendsView {

    private FriendsView.FriendsListener listener;

    private FacebookFriendsFetcher facebookFriends;
    private ContactEmailsLoader contactsLoader;
    private ContactsFriendsInteractor friendsInteractor;

    private Activity activity;
    /**
     * Set by loadFriends and read later by the async callbacks, so loadFriends must run before any
     * results arrive.
     */
    private int limit;

    public FriendsPresenter(Activity activity, FriendsConfiguration configuration, FriendsView.FriendsListener listener) {
        this.listener = listener;
        this.activity = activity;
        this.contactsLoader = new ContactEmailsLoader(activity, this);
        this.facebookFriends = new FacebookFriendsFetcher(activity, this);
        this.friendsInteractor = new FindFriendsInteractor2(activity, configuration, this);
    }

    @Override
    public boolean isFacebookLoggedIn() {
        return facebookFriends.isLoggedIn();
    }

    @Override
    public boolean hasFacebookFriendsPermission() {
        return facebookFriends.hasFriendsPermission();
    }

    @Override
    public boolean isFacebookLoggedOut() {
        return facebookFriends.isFacebookLoggedOut();
    }

    @Override
    public void loadFriends(int limit) {
        this.limit = limit;

        // load other users
        if (facebookFriends.isLoggedIn() && facebookFriends.hasFriendsPermission()) {
            // Without login and permission the Facebook step is skipped entirely and no error is
            // reported; only contacts are searched.
            facebookFriends.requestFriends();
        }

        // Runs whatever the Facebook state is, so contact results may arrive before, after or
        // instead of Facebook ones.
        contactsLoader.loadEmails();
    }

    //
    // from FacebookCallback and ContactsFriendsListener
    //

    @Override
    public void onFriendsResult(int requestCode, List<String> userIds) {
        if (requestCode == 0) {
            // Facebook ids are searched from page 1 with a page size of 100, not the limit; the
            // limit is applied later in onFriendsLoaded.
            friendsInteractor.searchContacts(userIds, 1, 100);
        } else {

            listener.onError();
        }
    }

    @Override
    public void onPermissionMissing(String extendedPermission) {
        // A missing permission is reported only as a generic error.
        listener.onError();
    }

    @Override
    public void onSearchError(int errorHint) {
        listener.onError();
    }

    @Override
    public void onFriendsLoaded(List<String> ids, List<Friend> result, boolean hasMore, int page, int pageSize) {
        final ArrayList<Friend> friends = new ArrayList<>();
        for (Friend friend : result) {
            // Friends with friendship status 4 or 2 are skipped; at this point those statuses come
            // from the cache update in the interactor. For example, with limit 2 and statuses [2,
            // 0, 4, 0, 0], the 2nd and 4th entries are kept and the loop stops.
            if (friend.friendship.status == 4 || friend.friendship.status == 2) {
                continue;
            }

            friends.add(friend);
            if (friends.size() >= limit) {
                break;
            }
        }

        listener.onFriendsLoaded(friends);
    }

    //
    // from EmailsCallback
    //

    @Override
    public void onEmailsLoaded(List<String> emails) {
        // List.remove(Object) removes only the first match of the user's own email, and it changes
        // the list the loader passed in.
        emails.remove(UserPreferences.getInstance().email.get());
        friendsInteractor.loadFriends(emails, 1, limit);
    }

    //
    // unused callbacks
    //

    @Override
    public void onLoginSucceeded2() {
        // nop
    }

    @Override
    public void onLoginFailed2(boolean isCancelled, Exception cause) {
        // nop
    }

    @Override
    public void onPermissionGranted() {
        // nop
    }

    @Override
    public void onPermissionFailed(boolean posPressed, Exception e) {
        // nop
    }

    @Override
    public void onFriendshipResult(int result, Friend friend) {
        // nop
    }

}
