/*
 * Builds the intents, argument bundles and FriendsConfiguration objects that start the friends
 * sync service, the friends screen and the deep-link handler, and posts a sticky loaded event with
 * cached counts. Each bundle and configuration is built by createFriendsConfig, either directly or
 * through a $default variant whose bit mask decides which arguments fall back to defaults. All
 * entry points are static, and INSTANCE holds no state.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dradatro.android.friends.FriendsConfiguration;
import com.dradatro.android.friends.deeplinking.FriendsDeepLinkHandler;
import com.dradatro.android.friends.model.events.FriendsLoadedEvent;
import com.dradatro.android.friends.model.service.SyncUserIntentService;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;

/**
 * Helper object with the entry points of the friends feature.
 */
public final class FriendsHelper {

    public static final FriendsHelper INSTANCE = new FriendsHelper();

    private FriendsHelper() {
    }

    /**
     * This method triggers an asynchronous user syncing process.
     */
    public static final void startFriendsSync(Context context) {
        Intent intent = new Intent(context, SyncUserIntentService.class);
        // Mask 7 sets bits 1, 2 and 4, so all three passed values are replaced: no highlighted
        // user, source "friends" and no sync when shown.
        intent.putExtras(createFriendsArgs$default(null, null, false, 7, null));
        context.startService(intent);
    }

    /**
     * This method opens the friends activity.
     */
    public static final void openFriendsActivity(Context context) {
        Intent intent = new Intent(context, FriendsActivity.class);
        // Gets the same all-defaults bundle that the sync service receives.
        intent.putExtras(createFriendsArgs$default(null, null, false, 7, null));
        context.startActivity(intent);
    }

    public static final FriendsDeepLinkHandler createDeepLinkHandler(Context context, NavigationStep<?>... navigationStepsToFeature) {
        // Mask 5 sets only bits 1 and 4, so "push_message" stays as the source while the highlight
        // becomes null and the sync flag false. The steps array is copied before it is handed
        // over.
        return new FriendsDeepLinkHandler(context, createFriendsConfig$default(null, "push_message", false, 5, null), Arrays.copyOf(navigationStepsToFeature, navigationStepsToFeature.length));
    }

    public static final Bundle createFriendsArgs(String userIdToHighlight, String source, boolean syncFriendsWhenShown) {
        Bundle args = new Bundle();
        args.putParcelable("friendsConfig", createFriendsConfig(userIdToHighlight, source, syncFriendsWhenShown));
        return args;
    }

    /**
     * Each set mask bit replaces the matching argument with its default, and marker is never read.
     */
    public static Bundle createFriendsArgs$default(String userIdToHighlight, String source, boolean syncFriendsWhenShown, int mask, Object marker) {
        if ((mask & 1) != 0) {
            userIdToHighlight = null;
        }
        if ((mask & 2) != 0) {
            source = "friends";
        }
        if ((mask & 4) != 0) {
            syncFriendsWhenShown = false;
        }
        return createFriendsArgs(userIdToHighlight, source, syncFriendsWhenShown);
    }

    public static final void clearCaches(Context context) {
        FriendsUtils.clearCaches(context);
    }

    public static final FriendsConfiguration createFriendsConfig(String userIdToHighlight, String source, boolean syncFriendsWhenShown) {
        FriendsConfiguration config = new FriendsConfiguration();
        // Every configuration built here uses a sync page size of 100.
        config.syncPageSize = 100;
        config.userIdToHighlight = userIdToHighlight;
        config.source = source;
        config.syncFriendsWhenShown = syncFriendsWhenShown;
        return config;
    }

    public static FriendsConfiguration createFriendsConfig$default(String userIdToHighlight, String source, boolean syncFriendsWhenShown, int mask, Object marker) {
        if ((mask & 1) != 0) {
            userIdToHighlight = null;
        }
        if ((mask & 2) != 0) {
            source = "friends";
        }
        if ((mask & 4) != 0) {
            syncFriendsWhenShown = false;
        }
        return createFriendsConfig(userIdToHighlight, source, syncFriendsWhenShown);
    }

    public static final void postFriendsLoadedEvent(Context context, String userId, boolean success) {
        FriendsLoadedEvent event = new FriendsLoadedEvent();
        // Both counts are read from the cache for the given user at the moment the event is
        // posted.
        event.friendsCount = FriendsCacheManager.getInstance(context).countFriends(userId);
        event.openRequestsCount = FriendsCacheManager.getInstance(context).countPendingRequests(userId);
        event.success = success;
        // The event is posted sticky, so a subscriber that registers later still receives the
        // latest counts.
        EventBus.getDefault().postSticky(event);
    }
}
