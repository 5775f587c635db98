/*
 * Maps friends deep links, both https web links and links that use the app package name as scheme,
 * to navigation steps. Each annotated entry method calls a helper that builds a list starting with
 * a step that launches FriendsActivity. The overview adds an intent step and the suggestions link
 * adds a suggestions step. Most helpers hand the list to the inherited navigate, but inbox links
 * go to NavigationQueue instead. All steps carry one configuration object, which createFriendLink
 * rewrites on every call.
 */
package com.dradatro.android.friends.deeplinking;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.dradatro.android.deeplinking.engine.data.DeepLinkOpenType;
import com.dradatro.android.deeplinking.engine.data.DeepLinkScheme;
import com.dradatro.android.friends.FriendsConfiguration;

import java.util.ArrayList;
import java.util.List;

import app.ui.BaseNavigator;
import app.ui.DeepLinkPath;
import app.ui.DeepLinkQueryParam;
import app.ui.DeepLinkSchemes;
import app.ui.DeepLinkSubPath;
import app.ui.FriendsActivity;
import app.ui.FriendsStepFactory;
import app.ui.LaunchActivityStep;
import app.ui.LaunchIntentStep;
import app.ui.NavigationQueue;
import app.ui.NavigationStep;
import app.ui.ShowFriendSuggestionsStep;

public class FriendsDeepLinkHandler extends BaseNavigator {

    @NonNull
    private final FriendsConfiguration friendsConfiguration;


    public FriendsDeepLinkHandler(@NonNull Context context, @NonNull FriendsConfiguration friendsConfiguration, @Nullable NavigationStep<?>... steps) {
        super(context, steps);
        this.friendsConfiguration = friendsConfiguration;
    }

    /**
     * Builds a single step; both request links pass true for the sync flag.
     */
    private void openFriendRequests(final String userIdToHighlight, boolean syncFriendsWhenShown, final DeepLinkOpenType openType) {
        final List<NavigationStep> steps = new ArrayList<>();
        steps.add(createFriendLink(userIdToHighlight, syncFriendsWhenShown, openType));
        navigate(steps, openType);
    }

    /**
     * Builds two steps: FriendsActivity with syncing off, then the intent that FriendsStepFactory
     * builds from the same configuration with a null second argument.
     */
    private void openFriendsOverview(final String userIdToHighlight, final DeepLinkOpenType openType) {
        final List<NavigationStep> steps = new ArrayList<>();
        steps.add(createFriendLink(userIdToHighlight, false, openType));
        steps.add(new LaunchIntentStep(FriendsStepFactory.create(context, null, friendsConfiguration), openType));
        navigate(steps, openType);
    }

    private void openFromInbox(final String userIdToHighlight, final boolean syncFriendsWhenShown, final DeepLinkOpenType openType) {
        final List<NavigationStep> steps = new ArrayList<>();
        steps.add(createFriendLink(userIdToHighlight, syncFriendsWhenShown, openType));
        // Inbox links skip navigate and set the steps directly on the NavigationQueue singleton
        // with the same open type.
        NavigationQueue.getInstance().setSteps(steps, openType);
    }

    private void openFriendSuggestions(String userId, DeepLinkOpenType openType) {
        final List<NavigationStep> steps = new ArrayList<>();
        steps.add(createFriendLink(userId, false, openType));
        // The suggestions step receives the same configuration instance, so it sees the highlight
        // id that was just set.
        steps.add(new ShowFriendSuggestionsStep(context, friendsConfiguration, openType));
        navigate(steps, openType);
    }

    @SuppressWarnings("rawtypes")
    private NavigationStep createFriendLink(final String userIdToHighlight, boolean syncFriendsWhenShown, final DeepLinkOpenType openType) {
        // Overwrites the shared configuration's fields before putting the object into the extras
        // bundle; any later step that reads the same instance sees these values.
        friendsConfiguration.userIdToHighlight = userIdToHighlight;
        friendsConfiguration.syncFriendsWhenShown = syncFriendsWhenShown;
        Bundle extras = new Bundle();
        extras.putParcelable(FriendsConfiguration.EXTRA_CONFIG, friendsConfiguration);

        return new LaunchActivityStep<>(FriendsActivity.class, extras, openType);
    }

    /**
     * Matches https links on this host under friends; the user_id query parameter becomes the
     * highlight id, so ?user_id=42 highlights user 42.
     */
    @DeepLinkPath("www.fitnessapp.example")
    @DeepLinkSubPath("friends")
    @DeepLinkSchemes(schemes = DeepLinkScheme.HTTPS)
    public void friendsOverviewHttps(@DeepLinkQueryParam("user_id") String userIdToHighlight, DeepLinkOpenType openType) {
        openFriendsOverview(userIdToHighlight, openType);
    }

    /**
     * Package-scheme counterpart of the https overview link, with the same behaviour.
     */
    @DeepLinkPath("friends")
    @DeepLinkSchemes(schemes = DeepLinkScheme.PACKAGE)
    public void friendsOverview(@DeepLinkQueryParam("user_id") String userIdToHighlight, DeepLinkOpenType openType) {
        openFriendsOverview(userIdToHighlight, openType);
    }

    /**
     * The inbox overview link queues a single FriendsActivity step with syncing off, unlike the
     * two-step overview above.
     */
    @DeepLinkPath("notification-inbox/friends")
    @DeepLinkSchemes(schemes = DeepLinkScheme.PACKAGE)
    public void friendsOverviewFromInbox(@DeepLinkQueryParam("user_id") String userIdToHighlight, DeepLinkOpenType openType) {
        openFromInbox(userIdToHighlight, false, openType);
    }

    @DeepLinkPath("www.fitnessapp.example")
    @DeepLinkSubPath("friends/suggestions")
    @DeepLinkSchemes(schemes = DeepLinkScheme.HTTPS)
    public void friendSuggestionsHttps(@DeepLinkQueryParam("user_id") String userIdToHighlight, DeepLinkOpenType openType) {
        openFriendSuggestions(userIdToHighlight, openType);
    }

    @DeepLinkPath("friends")
    @DeepLinkSubPath("suggestions")
    @DeepLinkSchemes(schemes = DeepLinkScheme.PACKAGE)
    public void friendSuggestions(@DeepLinkQueryParam("user_id") String userIdToHighlight, DeepLinkOpenType openType) {
        openFriendSuggestions(userIdToHighlight, openType);
    }

    @DeepLinkPath("www.fitnessapp.example")
    @DeepLinkSubPath("friends/requests")
    @DeepLinkSchemes(schemes = DeepLinkScheme.HTTPS)
    public void friendRequestsHttps(@DeepLinkQueryParam("user_id") String userIdToHighlight, DeepLinkOpenType openType) {
        openFriendRequests(userIdToHighlight, true, openType);
    }

    @DeepLinkPath("friends")
    @DeepLinkSubPath("requests")
    @DeepLinkSchemes(schemes = DeepLinkScheme.PACKAGE)
    public void friendRequests(@DeepLinkQueryParam("user_id") String userIdToHighlight, DeepLinkOpenType openType) {
        openFriendRequests(userIdToHighlight, true, openType);
    }

    @DeepLinkPath("notification-inbox/friends")
    @DeepLinkSubPath("requests")
    @DeepLinkSchemes(schemes = DeepLinkScheme.PACKAGE)
    public void friendRequestsFromInbox(@DeepLinkQueryParam("user_id") String userIdToHighlight, DeepLinkOpenType openType) {
        // Request links from the inbox turn syncing on, as the other request links do.
        boolean syncFriendsWhenShown = true;
        openFromInbox(userIdToHighlight, syncFriendsWhenShown, openType);
    }


}
