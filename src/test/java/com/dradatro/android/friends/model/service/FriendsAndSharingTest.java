package com.dradatro.android.friends.model.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.dradatro.android.friends.FriendsConfiguration;
import com.dradatro.android.friends.model.events.FriendsLoadedEvent;

import java.util.List;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import app.ui.BalanceContentConfig;
import app.ui.DeviceAccountHandler;
import app.ui.FacebookAppProvider;
import app.ui.FriendRequestActivity;
import app.ui.FriendsActivity;
import app.ui.SessionChecker;
import app.ui.FriendsCacheManager;
import app.ui.FriendsHelper;
import app.ui.FriendsSyncPrefs;
import app.ui.MainActivity;
import app.ui.ShareData;
import app.ui.SharingActivity;
import app.ui.ShareOptions;
import app.ui.SocialPostResult;
import app.ui.UserPreferences;
import com.dradatro.android.appstart.AppStart;
import com.dradatro.android.common.sharing.SharingService;
import stubs.server.BackendStandIn;

/**
 * The app under test is AppStartApplication, so RuntimeEnvironment.getApplication() in
 * SignedInUser's setup returns an instance of it.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = com.dradatro.android.appstart.AppStartApplication.class)
public class FriendsAndSharingTest extends SignedInUser {
    /**
     * onHandleIntent is called directly on the test thread rather than the intent being started,
     * and the assertions after each call expect the sync to be finished when it returns.
     */
    private void runSync(Intent intent) {
        SyncUserIntentService service = Robolectric.buildService(SyncUserIntentService.class, intent).create().get();
        service.onHandleIntent(intent);
    }

    private List<String> updatedSinceAsked() {
        return BackendStandIn.received().stream().filter(r -> r.method.equals("GET") && r.path.endsWith("/friendships"))
                .map(r -> r.query.get("filter[updated_since]")).collect(Collectors.toList());
    }

    @Test
    public void startFriendsSyncStoresTheFriendshipsAndPostsTheCounts() {
        // One accepted friendship and one pending one, matching the expected counts of one friend
        // and one open request.
        BackendStandIn.store().addFriend(userId, "Ann", "accepted", false, 1000);
        BackendStandIn.store().addFriend(userId, "Bob", "pending", false, 2000);
        // Running the session check is expected to start the sync service; the test takes that
        // intent from the application shadow and runs it itself.
        new SessionChecker().run(null);
        Intent started = Shadows.shadowOf(app).getNextStartedService();
        assertEquals(SyncUserIntentService.class.getName(), started.getComponent().getClassName());
        runSync(started);
        // The result is a sticky event, so it can be read after it was posted without any
        // subscriber being registered.
        FriendsLoadedEvent event = EventBus.getDefault().getStickyEvent(FriendsLoadedEvent.class);
        assertTrue(event.success);
        assertEquals(1, event.friendsCount);
        assertEquals(1, event.openRequestsCount);
        assertEquals("Ann", FriendsCacheManager.getInstance(app).getFriends(String.valueOf(userId), 2, true).get(0).friendsUser.firstName);
    }

    @Test
    public void syncPagesOnByTheLastUpdatedAtOfEachPage() {
        // Three accepted friendships with updated-at values of 1000, 2000 and 3000.
        for (int i = 1; i <= 3; i++) {
            BackendStandIn.store().addFriend(userId, "Friend" + i, "accepted", true, i * 1000);
        }
        FriendsConfiguration configuration = FriendsHelper.createFriendsConfig(null, "friends", false);
        // With a page size of 2, the first request asks for updated_since 0 and gets the
        // friendships at 1000 and 2000. The next request asks for updated_since 2000, the last
        // updated-at of that page, and gets the one at 3000. Exactly these two requests are
        // expected, so a page shorter than the page size must end the paging.
        configuration.syncPageSize = 2;
        runSync(new Intent(app, SyncUserIntentService.class).putExtra("friendsConfig", configuration));
        assertEquals(List.of("0", "2000"), updatedSinceAsked());
        assertEquals(3, FriendsCacheManager.getInstance(app).countFriends(String.valueOf(userId)));
    }

    @Test
    public void withinTheWeekOnlyChangesSinceTheLastSyncAreFetched() {
        // The next full sync is set one hour (3,600,000 ms) ahead, so this run is incremental and
        // uses the stored updated-at of 5000 as its updated_since value.
        FriendsSyncPrefs.getInstance(app).setNextFullSync(System.currentTimeMillis() + 3600000L);
        FriendsSyncPrefs.getInstance(app).setUpdatedAt(5000);
        // One friendship is older (4000) and one is newer (6000) than the stored mark, so only the
        // newer one should reach the cache.
        BackendStandIn.store().addFriend(userId, "Old", "accepted", false, 4000);
        BackendStandIn.store().addFriend(userId, "New", "accepted", false, 6000);
        runSync(new Intent(app, SyncUserIntentService.class).putExtras(FriendsHelper.createFriendsArgs(null, "friends", false)));
        assertEquals(List.of("5000"), updatedSinceAsked());
        assertEquals(1, FriendsCacheManager.getInstance(app).countFriends(String.valueOf(userId)));
    }

    @Test
    public void aFullSyncThatFailsIsDoneInFullAgainOnTheNextSync() {
        BackendStandIn.store().addFriend(userId, "Ann", "accepted", false, 1000);
        // The same intent is reused for all three runs.
        Intent sync = new Intent(app, SyncUserIntentService.class).putExtras(FriendsHelper.createFriendsArgs(null, "friends", false));
        runSync(sync);
        // a week later the full sync clears the cache, and its request fails
        FriendsSyncPrefs.getInstance(app).setNextFullSync(0);
        String token = UserPreferences.getInstance().webServiceAccessToken.get();
        BackendStandIn.store().tokens.remove(token);
        runSync(sync);
        // With the token restored, the third run is expected to repeat the full sync and put the
        // friend back into the cache that the failed run cleared.
        BackendStandIn.store().tokens.put(token, userId);
        runSync(sync);
        assertEquals(1, FriendsCacheManager.getInstance(app).countFriends(String.valueOf(userId)));
    }

    @Test
    public void aFriendRequestLinkOpensTheMainScreenThenTheFriendsScreenWithSyncAndTheUsersRowSelected() throws Exception {
        long cleo = BackendStandIn.store().addFriend(userId, "Cleo", "pending", false, 1000).initiatorId;
        DeviceAccountHandler.getInstance(app).addDeviceAccount(UserPreferences.getInstance().webServiceAccessToken.get());
        // The link's scheme is the package name, its path is friends/requests and it carries the
        // user id as a query parameter.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(app.getPackageName() + "://friends/requests?user_id=" + cleo));
        // The activity that receives the link is taken from the package manager's resolution of
        // the intent rather than named, then built by class name.
        String receiver = app.getPackageManager().resolveActivity(link, android.content.pm.PackageManager.MATCH_DEFAULT_ONLY).activityInfo.name;
        android.app.Activity deepLinking = Robolectric.buildActivity(Class.forName(receiver).asSubclass(android.app.Activity.class), link).setup().get();
        // The receiving activity is expected to start the main screen; the main screen then starts
        // the friends screen, which AppStart.awaitStarted waits for and returns.
        Intent main = Shadows.shadowOf(deepLinking).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        Intent opened = AppStart.awaitStarted(Robolectric.buildActivity(MainActivity.class, main).setup().get());
        assertEquals(FriendsActivity.class.getName(), opened.getComponent().getClassName());
        FriendsConfiguration configuration = opened.getParcelableExtra("friendsConfig");
        assertEquals(String.valueOf(cleo), configuration.userIdToHighlight);
        assertTrue(configuration.syncFriendsWhenShown);
        FriendsActivity friends = Robolectric.buildActivity(FriendsActivity.class, opened).setup().get();
        // The found TextView's parent is the row; getCurrent gives the drawable the row shows in
        // its present state, and a ColorDrawable with alpha above 0 marks the row as highlighted.
        android.graphics.drawable.Drawable row = ((android.view.View) await(friends, "Cleo").getParent()).getBackground().getCurrent();
        assertTrue(((android.graphics.drawable.ColorDrawable) row).getAlpha() > 0);
    }

    private static void awaitStatus(stubs.server.Store.Friendship friendship, String status) throws InterruptedException {
        for (int i = 0; i < 500 && !status.equals(friendship.status); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void acceptingOnTheFriendRequestsScreenAcceptsTheRequestOnTheServer() throws Exception {
        stubs.server.Store.Friendship request = BackendStandIn.store().addFriend(userId, "Cleo", "pending", false, 1000);
        // the friend management the app's content screens open (AppHost.showFriendManagement)
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // The friend management screen is opened from a bare host activity; the intent it starts
        // is then used to build FriendsActivity.
        new BalanceContentConfig(app).showFriendManagement(host);
        FriendsActivity friends = Robolectric.buildActivity(FriendsActivity.class, Shadows.shadowOf(host).getNextStartedActivity()).setup().get();
        await(friends, "Friend requests").performClick();
        Intent opened = Shadows.shadowOf(friends).getNextStartedActivity();
        assertEquals(FriendRequestActivity.class.getName(), opened.getComponent().getClassName());
        FriendRequestActivity requests = Robolectric.buildActivity(FriendRequestActivity.class, opened).setup().get();
        // The server-side update is awaited rather than asserted at once after the tap.
        await(requests, "Accept").performClick();
        awaitStatus(request, "accepted");
        assertEquals("accepted", request.status);
    }

    /** Opens the sharing screen, picks the device's share app in it and runs the service that starts; returns what the app gets. */
    private Intent shareToApp(ShareData data) throws Exception {
        // Clears any SocialPostResult left by an earlier share, so a stale result does not carry
        // into this one.
        EventBus.getDefault().removeStickyEvent(SocialPostResult.class);
        // Registers an activity that handles ACTION_SEND for text/plain with the package manager
        // shadow, so the sharing screen can list it; addActivityIfNotPresent avoids adding it
        // twice across calls.
        android.content.ComponentName notes = new android.content.ComponentName("com.example.notes", "com.example.notes.Share");
        org.robolectric.shadows.ShadowPackageManager packages = Shadows.shadowOf(app.getPackageManager());
        packages.addActivityIfNotPresent(notes);
        android.content.IntentFilter sendText = new android.content.IntentFilter(Intent.ACTION_SEND);
        sendText.addDataType("text/plain");
        packages.addIntentFilterForActivity(notes, sendText);
        SharingActivity sharing = Robolectric.buildActivity(SharingActivity.class, new Intent(app, SharingActivity.class)
                .putExtra("sharingInfo", data).putExtra("sharingOptions", new ShareOptions())).setup().get();
        ((android.view.ViewGroup) sharing.findViewById(com.dradatro.android.balance.lite.R.id.fragment_sharing_apps_container)).getChildAt(0).performClick();
        Intent service = Shadows.shadowOf(app).getNextStartedService();
        assertEquals(SharingService.class.getName(), service.getComponent().getClassName());
        // startCommand(0, 1) passes the service intent with flags 0 and start id 1.
        Robolectric.buildService(SharingService.class, service).create().startCommand(0, 1);
        Intent shared = AppStart.awaitStarted(sharing);
        assertEquals(notes, shared.getComponent());
        return shared;
    }

    @Test
    public void anAppPickedOnTheSharingScreenGetsTheServersPostOfTheSession() throws Exception {
        Intent shared = shareToApp(new ShareData("42", "Lunch", true, false, "diary"));
        List<com.google.gson.JsonObject> posts = BackendStandIn.store().socialPosts;
        assertEquals("42", posts.get(posts.size() - 1).get("sessionId").getAsString());
        String url = shared.getStringExtra("com.google.android.apps.plus.CONTENT_URL");
        assertTrue(url.endsWith("/posts/" + posts.size()));
        // The expected text is the session phrase, then a space, two CRLF pairs and the URL.
        assertEquals("shared session 42 \r\n\r\n" + url, shared.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void withoutASessionTheEmptyPostIsBuiltLocally() throws Exception {
        // The post count taken before sharing must be unchanged afterwards, which shows that no
        // server post was made for a share without a session id.
        int posts = BackendStandIn.store().socialPosts.size();
        Intent shared = shareToApp(new ShareData(null, "Lunch", true, false, "diary"));
        assertEquals("", shared.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(posts, BackendStandIn.store().socialPosts.size());
    }

    /**
     * Opens the sharing screen for session 42, then advances the looper's clock by 10 ms a hundred
     * times (1 s in all) with real sleeps in between, giving animations and delayed posts time to
     * run.
     */
    private SharingActivity sharingScreenOnceItsBubbleIsUp() throws Exception {
        SharingActivity sharing = Robolectric.buildActivity(SharingActivity.class, new Intent(app, SharingActivity.class)
                .putExtra("sharingInfo", new ShareData("42", "Lunch", true, false, "diary")).putExtra("sharingOptions", new ShareOptions())).setup().get();
        // the sheet slides in, then the rule's bubble comes up beside the Facebook switch
        for (int i = 0; i < 100; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            Thread.sleep(10);
        }
        return sharing;
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp")
    public void whileNoSwitchIsOnTheSharingScreenShowsItsShareWithYourFriendsBubbleAndATapOnTheFacebookToggleTurnsItOn() throws Exception {
        SharingActivity sharing = sharingScreenOnceItsBubbleIsUp();
        // The bubble is found by its title string resource, and it must be shown with a non-zero
        // width.
        android.view.View title = await(sharing, sharing.getString(com.dradatro.android.balance.lite.R.string.share_friends_onboarding_title));
        assertTrue(title != null && title.isShown() && title.getWidth() > 0);
        // the toggle, at its place on the screen, is clear of the share button centred on the sheet's top edge
        android.support.v7.widget.SwitchCompat facebook = sharing.findViewById(com.dradatro.android.balance.lite.R.id.fragment_sharing_switch_facebook);
        int[] at = new int[2];
        facebook.getLocationInWindow(at);
        // x is the thumb's centre: the left edge plus the width, minus the right padding, minus
        // half the thumb's width. For example, 200 + 120 − 8 − 40/2 = 292. y is the switch's
        // vertical centre.
        float x = at[0] + facebook.getWidth() - facebook.getPaddingRight() - facebook.getThumbDrawable().getIntrinsicWidth() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        // Down and up events at the same point are dispatched to the decor view, so the tap goes
        // through hit testing and any view laid over the switch, unlike performClick.
        for (int action : new int[]{android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            sharing.getWindow().getDecorView().dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, action, x, at[1] + facebook.getHeight() / 2f, 0));
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(facebook.isChecked());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp")
    public void theShareWithYourFriendsBubblesBullseyeSitsOnTheFacebookSwitchAtItsOwnSize() throws Exception {
        SharingActivity sharing = sharingScreenOnceItsBubbleIsUp();
        android.view.View title = await(sharing, sharing.getString(com.dradatro.android.balance.lite.R.string.share_friends_onboarding_title));
        // The bullseye is taken as the first child of the title's grandparent.
        android.widget.ImageView bullseye = (android.widget.ImageView) ((android.view.ViewGroup) title.getParent().getParent()).getChildAt(0);
        android.view.View facebook = sharing.findViewById(com.dradatro.android.balance.lite.R.id.fragment_sharing_switch_facebook);
        int[] switchAt = new int[2];
        int[] bullseyeAt = new int[2];
        facebook.getLocationInWindow(switchAt);
        bullseye.getLocationInWindow(bullseyeAt);
        // The bullseye must be drawn at its drawable's intrinsic width, and its horizontal centre
        // must match the switch's, with both halves using integer division.
        assertEquals(bullseye.getDrawable().getIntrinsicWidth(), bullseye.getWidth());
        assertEquals(switchAt[0] + facebook.getWidth() / 2, bullseyeAt[0] + bullseye.getWidth() / 2);
    }

    @Test
    public void theSharingNotificationIsPostedOnAChannelThatExists() throws Exception {
        // The service is started directly with a task extra and a share without a session id,
        // without going through the sharing screen.
        Intent share = new Intent(app, SharingService.class).putExtra("intent_extra_task", 2)
                .putExtra("intent_extra_sharing_data", new ShareData(null, "Lunch", true, false, "diary")).putExtra("intent_extra_sharing_options", new ShareOptions());
        Robolectric.buildService(SharingService.class, share).create().startCommand(0, 1);
        android.app.NotificationManager notifications = (android.app.NotificationManager) app.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        android.app.Notification shared = null;
        // Polls up to 300 times for notification id 2049. The channel must then exist, since
        // Android 8 and later do not show a notification posted on a channel that was never
        // created.
        for (int i = 0; i < 300 && (shared = Shadows.shadowOf(notifications).getNotification(2049)) == null; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(notifications.getNotificationChannel(shared.getChannelId()) != null);
    }

    @Test
    public void withBothSwitchesOnTheServersPostIsTweetedAndItsLinkGoesToFacebooksShareDialog() throws Exception {
        // A Twitter-type account in the AccountManager shadow lets the Twitter switch be turned
        // on.
        Shadows.shadowOf(android.accounts.AccountManager.get(app)).addAccount(new android.accounts.Account("ann", "com.twitter.android.auth.login"));
        Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.INTERNET); // granted at install, as the manifest asks
        FacebookAppProvider.getFacebookApp(app).logout(); // no Facebook session left by an earlier test
        SharingActivity sharing = Robolectric.buildActivity(SharingActivity.class, new Intent(app, SharingActivity.class)
                .putExtra("sharingInfo", new ShareData("42", "Lunch", true, false, "diary")).putExtra("sharingOptions", new ShareOptions())).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        sharing.findViewById(com.dradatro.android.balance.lite.R.id.fragment_sharing_switch_twitter).performClick();
        sharing.findViewById(com.dradatro.android.balance.lite.R.id.fragment_sharing_switch_facebook).performClick();
        Intent login = Shadows.shadowOf(sharing).getNextStartedActivity();
        String token = BackendStandIn.store().providerSignIn("facebook", "{\"id\":\"4712\",\"first_name\":\"Flo\"}");
        Shadows.shadowOf(sharing).receiveResult(login, android.app.Activity.RESULT_OK, com.facebook.login.FacebookLoginDialog.loggedIn(login, "4712", token));
        sharing.findViewById(com.dradatro.android.balance.lite.R.id.fragment_session_detail_sharing_floating_action_button).performClick();
        // Runs each service intent that has been started, in order, until the shadow has none
        // left.
        for (Intent service; (service = Shadows.shadowOf(app).getNextStartedService()) != null; ) {
            Robolectric.buildService(SharingService.class, service).create().startCommand(0, 1);
        }
        Intent dialog = AppStart.awaitStarted(sharing);
        // Waits up to about 5 s for the Twitter stub to record a tweet.
        for (int i = 0; i < 500 && com.twitter.TwitterService.tweets().isEmpty(); i++) {
            Thread.sleep(10);
        }
        String post = BackendStandIn.baseUrl() + "/posts/";
        assertTrue(com.twitter.TwitterService.tweets().get(0).startsWith("shared session 42 " + post));
        assertEquals(com.facebook.FacebookActivity.class.getName(), dialog.getComponent().getClassName());
        // The extras string is also the failure message, so a missing post URL shows what the
        // dialog actually got.
        assertTrue(dialog.getExtras().toString(), dialog.getExtras().toString().contains(post));
    }
}
