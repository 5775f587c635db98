/*
 * Builds the launch properties published under the key appConfig. The constructor reads the inbox
 * ability and the host's inbox visibility into the inherited bundle, and testAdsEnabled adds one
 * more flag, returning the same object so calls can chain.
 */
package com.dradatro.android.content.react.props;

import app.ui.AbilityStore;
import app.ui.ReactManager;

/**
 * This class provides the needed properties for the app config
 */
public class AppConfigProps extends LaunchProps {

    public AppConfigProps() {
        // Both inbox flags are read only once, at construction, so later changes to the ability or
        // the visibility do not reach this object.
        boolean hasAbilityToSeeInbox = AbilityStore.getInstance().hasAbility("canSeeNotificationInbox");
        bundle.putBoolean("canSeeNotificationInbox", hasAbilityToSeeInbox);
        boolean isNotificationInboxVisible = ReactManager.getInstance().getHost().isNotificationInboxVisible();
        bundle.putBoolean("showNotificationInbox", isNotificationInboxVisible);
    }

    @Override
    public String getKey() {
        return "appConfig";
    }

    /**
     * Adds or overrides the testAdsEnabled property.
     */
    public AppConfigProps testAdsEnabled(boolean testAdsEnabled) {
        bundle.putBoolean("testAdsEnabled", testAdsEnabled);
        return this;
    }
}
