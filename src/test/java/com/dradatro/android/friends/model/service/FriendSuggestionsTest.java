/*
 * Robolectric tests for adding a friend from the friend suggestions screen, once by searching a
 * name and once from a device contact. Both end in a pending friendship recorded by
 * BackendStandIn. userId, app and await(activity, text) come from SignedInUser. Each test creates
 * a friendship only to get a second user, then removes it, so any friendship found later must come
 * from the click. awaitRequest polls the store for a friendship from the signed-in user to that
 * id, and Contacts is a small contacts provider the second test registers.
 */
package com.dradatro.android.friends.model.service;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import app.ui.FriendSearchActivity;
import app.ui.FriendSuggestionsActivity;
import app.ui.FriendsHelper;
import stubs.server.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = com.dradatro.android.appstart.AppStartApplication.class)
public class FriendSuggestionsTest extends SignedInUser {

    @Test
    public void aUserFoundByNameFromTheSuggestionsIsSentAFriendRequest() throws Exception {
        // The friendship's initiatorId identifies the user named Dora.
        stubs.server.Store.Friendship unrelated = BackendStandIn.store().addFriend(userId, "Dora", "pending", false, 1000);
        // Removing the friendship keeps Dora as a user with no relation to the signed-in user.
        BackendStandIn.store().friendships.remove(unrelated.id);
        FriendSuggestionsActivity suggestions = Robolectric.buildActivity(FriendSuggestionsActivity.class,
                new Intent(app, FriendSuggestionsActivity.class).putExtras(FriendsHelper.createFriendsArgs(null, "friends", false))).setup().get();
        // without contacts or Facebook the list offers to connect Facebook; the toolbar's search finds people by name
        await(suggestions, "Find friends on Facebook");
        ((android.support.v7.widget.Toolbar) suggestions.findViewById(com.dradatro.android.balance.lite.R.id.friendSuggestionsToolbar))
                .getMenu().performIdentifierAction(com.dradatro.android.balance.lite.R.id.menu_friend_suggestions_search, 0);
        // The toolbar's search action starts FriendSearchActivity, which the test then builds from
        // that intent.
        Intent opened = Shadows.shadowOf(suggestions).getNextStartedActivity();
        assertEquals(FriendSearchActivity.class.getName(), opened.getComponent().getClassName());
        FriendSearchActivity search = Robolectric.buildActivity(FriendSearchActivity.class, opened).setup().get();
        android.widget.EditText input = search.findViewById(com.dradatro.android.balance.lite.R.id.friendSearchInput);
        input.setText("dora");
        // Sending the search editor action submits the typed query as the keyboard's search key
        // would.
        input.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        // await returns the view showing the name, and going up two parents reaches the row that
        // holds the action button; this depends on how the row layout is nested.
        android.view.View row = (android.view.View) await(search, "Dora").getParent().getParent();
        row.findViewById(com.dradatro.android.balance.lite.R.id.itemFriendAction).performClick();
        // awaitRequest returns null on timeout, and reading status from it then throws
        // NullPointerException.
        assertEquals("pending", awaitRequest(unrelated.initiatorId).status);
    }

    /** The device's contacts: one email address each, all in visible groups. */
    public static class Contacts extends android.content.ContentProvider {
        /**
         * A static list shared between the test and the provider instance Robolectric creates, so
         * the test fills it before registering the provider.
         */
        static final java.util.List<String> emails = new java.util.ArrayList<>();

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) {
            // Each row puts the email first and 1 second, whatever the selection;
            // MatrixCursor.addRow throws IllegalArgumentException if the projection does not have
            // exactly two columns.
            android.database.MatrixCursor cursor = new android.database.MatrixCursor(projection);
            for (String email : emails) {
                cursor.addRow(new Object[]{email, 1});
            }
            return cursor;
        }

        /**
         * Returning true marks the provider as loaded, and the write operations below change
         * nothing.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(android.net.Uri uri) { return null; }
        @Override public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) { return null; }
        @Override public int delete(android.net.Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void aContactWhoUsesTheAppIsSuggestedAndSentAFriendRequest() throws Exception {
        stubs.server.Store.Friendship unrelated = BackendStandIn.store().addFriend(userId, "Eve", "pending", false, 1000);
        BackendStandIn.store().friendships.remove(unrelated.id);
        // Clearing first keeps addresses from an earlier fill of the static list out of this test.
        Contacts.emails.clear();
        Contacts.emails.add("EVE@friends.example");
        // Registering under ContactsContract.AUTHORITY sends the resolver's contacts queries to
        // Contacts.
        Robolectric.setupContentProvider(Contacts.class, android.provider.ContactsContract.AUTHORITY);
        // Without this grant the screen would lack permission to read contacts.
        Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.READ_CONTACTS);
        FriendSuggestionsActivity suggestions = Robolectric.buildActivity(FriendSuggestionsActivity.class,
                new Intent(app, FriendSuggestionsActivity.class).putExtras(FriendsHelper.createFriendsArgs(null, "friends", false))).setup().get();
        android.view.View row = (android.view.View) await(suggestions, "Eve").getParent().getParent();
        row.findViewById(com.dradatro.android.balance.lite.R.id.itemFriendAction).performClick();
        assertEquals("pending", awaitRequest(unrelated.initiatorId).status);
    }

    private stubs.server.Store.Friendship awaitRequest(long friendId) throws InterruptedException {
        stubs.server.Store.Friendship requested = null;
        // Up to 500 rounds, about five seconds: idle first so posted work runs, then sleep for
        // background requests.
        for (int i = 0; i < 500 && requested == null; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            // The friendships map is read while holding the store's lock, so the stream does not
            // run while code holding the same lock changes it.
            synchronized (BackendStandIn.store()) {
                requested = BackendStandIn.store().friendships.values().stream()
                        .filter(f -> f.initiatorId == userId && f.receiverId == friendId).findFirst().orElse(null);
            }
        }
        return requested;
    }
}
