/*
 * Builds the friends screen in code as three titled sections (requests, friends, suggestions)
 * inside a scroll view and fills them from FriendsOverviewPresenter through the
 * FriendsOverviewContract.View callbacks. load reads the configuration from the intent, starts a
 * friends sync when it asks for one, and has the presenter load friends and requests; it runs from
 * onCreate and again from onNewIntent. Row buttons forward to the presenter, and actionRows maps
 * each friend to its row so the state callbacks can enable or disable those buttons. A RESULT_OK
 * from the requests screen reloads everything, while a successful Facebook login or a granted
 * contacts permission reloads the suggestions.
 */
package app.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.dradatro.android.balance.lite.R;
import com.dradatro.android.friends.FriendsConfiguration;
import com.dradatro.android.friends.model.data.Friend;
import com.dradatro.android.friends.overview.FriendsOverviewContract;
import com.dradatro.android.interfaces.FacebookLoginListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The friends screen: open requests (accept, decline), friends and suggestions (request), driven by
 * FriendsOverviewPresenter. The configuration ("friendsConfig") may name a friend to highlight
 * and ask for a sync when shown.
 */
public class FriendsActivity extends BaseActivity implements FriendsOverviewContract.View {
    /**
     * Request codes that let onRequestPermissionsResult and onActivityResult tell their answers
     * apart.
     */
    private static final int REQUEST_CONTACTS = 1;
    private static final int REQUEST_REQUESTS = 2;

    private FriendsOverviewPresenter presenter;
    private FriendsConfiguration configuration;
    private LinearLayout requestsList;
    private LinearLayout friendsList;
    private LinearLayout suggestionsList;
    /**
     * Filled by showFriends, one row per shown friend; setRowEnabled looks rows up here.
     */
    private final Map<Friend, View> actionRows = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each section adds a title then its list, so child 0 of content is the requests title,
        // child 2 the friends title and child 4 the suggestions title.
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        requestsList = addSection(content, R.string.friends_requests_title);
        // the requests' title opens the friend requests screen; a handled request reloads this one
        content.getChildAt(0).setOnClickListener(v -> startActivityForResult(new Intent(this, FriendRequestActivity.class)
                .putExtras(getIntent()), REQUEST_REQUESTS));
        friendsList = addSection(content, R.string.friends_title);
        suggestionsList = addSection(content, R.string.friends_suggestions_title);
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(content);
        setContentView(scrollView);

        // The presenter has to exist before load, which calls loadFriendsAndRequests on it.
        presenter = new FriendsOverviewPresenter(this, new FriendsInteractor(), FriendsCacheManager.getInstance(this));
        presenter.onViewAttached(this);
        load(getIntent());
        // a deep link's step that follows the friends screen (e.g. its suggestions)
        NavigationQueue.getInstance().proceed(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent makes getIntent return its extras, which the requests title
        // passes on to FriendRequestActivity.
        setIntent(intent);
        load(intent);
    }

    private void load(Intent intent) {
        // Replaced on every load; a missing extra gives null, which showFriends treats as nothing
        // to highlight.
        configuration = intent.getParcelableExtra(FriendsConfiguration.EXTRA_CONFIG);
        if (configuration != null && configuration.syncFriendsWhenShown) {
            FriendsHelper.startFriendsSync(this);
        }
        presenter.loadFriendsAndRequests();
    }

    @Override
    protected void onDestroy() {
        // The view is detached before the presenter is destroyed; both were set up in onCreate.
        presenter.onViewDetached();
        presenter.destroy();
        super.onDestroy();
    }

    /**
     * Adds a title and an empty vertical list to content and returns the list, which showFriends
     * fills later.
     */
    private LinearLayout addSection(LinearLayout content, int titleResId) {
        TextView title = new TextView(this);
        title.setText(titleResId);
        content.addView(title);
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        content.addView(list);
        return list;
    }

    /** One row: the friend's name and, when given, an action button per label. */
    private void showFriends(LinearLayout list, List<Friend> friends, int[] actionLabels, FriendAction[] actions) {
        // Rows are rebuilt from scratch on every call, so a new list fully replaces the shown one.
        list.removeAllViews();
        for (final Friend friend : friends) {
            LinearLayout row = new LinearLayout(this);
            row.setBackgroundResource(R.drawable.friends_row_background);
            TextView name = new TextView(this);
            name.setText(friend.friendsUser.getName());
            name.setOnClickListener(v -> FriendsUtils.openProfile(this, friend.friendsUser, "overview"));
            row.addView(name);
            // actionLabels and actions are parallel arrays: label i goes with action i, so actions
            // must be at least as long as actionLabels. For requests, accept becomes row child 1
            // and decline child 2.
            for (int i = 0; i < actionLabels.length; i++) {
                final FriendAction action = actions[i];
                Button button = new Button(this);
                button.setText(actionLabels[i]);
                button.setOnClickListener(v -> action.run(friend));
                row.addView(button);
            }
            // The row is selected only when the configuration exists, the friend has an id and
            // that id equals userIdToHighlight.
            row.setSelected(configuration != null && friend.friendsUser.id != null
                    && friend.friendsUser.id.equals(configuration.userIdToHighlight));
            actionRows.put(friend, row);
            list.addView(row);
        }
    }

    private interface FriendAction {
        void run(Friend friend);
    }

    @Override
    public void setFriends(List<Friend> friends) {
        // Friends are shown without action buttons.
        showFriends(friendsList, friends, new int[0], new FriendAction[0]);
    }

    @Override
    public void setRequests(List<Friend> requests) {
        showFriends(requestsList, requests, new int[]{R.string.friends_accept, R.string.friends_decline},
                new FriendAction[]{presenter::onAcceptClicked, presenter::onDeclineClicked});
    }

    @Override
    public void setSuggestions(List<Friend> suggestions) {
        showFriends(suggestionsList, suggestions, new int[]{R.string.friends_request},
                new FriendAction[]{presenter::onRequestClicked});
    }

    /**
     * Child 0 of a row is the name, so starting at 1 touches only the buttons; a friend with no
     * row gives null from the map and fails the instanceof check, so nothing happens.
     */
    private void setRowEnabled(Friend friend, boolean enabled) {
        View row = actionRows.get(friend);
        if (row instanceof LinearLayout) {
            for (int i = 1; i < ((LinearLayout) row).getChildCount(); i++) {
                ((LinearLayout) row).getChildAt(i).setEnabled(enabled);
            }
        }
    }

    @Override
    public void setFriendState(Friend friend, FriendsOverviewContract.FriendState state) {
        // The buttons are usable only in the DEFAULT state; any other state disables them.
        setRowEnabled(friend, state == FriendsOverviewContract.FriendState.DEFAULT);
    }

    @Override
    public void setRequestState(Friend friend, FriendsOverviewContract.RequestState state) {
        setRowEnabled(friend, state == FriendsOverviewContract.RequestState.DEFAULT);
    }

    @Override
    public void showLoadError(int messageResId) {
        Toast.makeText(this, messageResId, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showError(int messageResId) {
        Toast.makeText(this, messageResId, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void connectFacebook() {
        // After a successful login only the suggestions are reloaded; a failed or cancelled login
        // changes nothing.
        FacebookAppProvider.getFacebookApp(this).authorize(this, new FacebookLoginListener() {
            @Override
            public void onLoginSucceeded(String token, long tokenExpiresInMillis) {
                presenter.loadSuggestions();
            }

            @Override
            public void onLoginFailed(boolean userCancelled, Exception cause) {
            }
        });
    }

    @Override
    public void showContactsPermissionDialog(boolean fromUser) {
        // The answer arrives in onRequestPermissionsResult under REQUEST_CONTACTS.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, REQUEST_CONTACTS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A handled request in the requests screen is reported as RESULT_OK, which reloads both
        // friends and requests.
        if (requestCode == REQUEST_REQUESTS && resultCode == RESULT_OK) {
            presenter.loadFriendsAndRequests();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The permission is checked through the presenter rather than grantResults, so a denial
        // simply skips reloading suggestions.
        if (requestCode == REQUEST_CONTACTS && presenter.hasContactsPermission()) {
            presenter.loadSuggestions();
        }
    }
}
