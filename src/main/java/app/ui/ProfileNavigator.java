package app.ui;

import android.app.Activity;

/**
 * Opens the native screens the React content asks for, on the current activity; without one the
 * request is dropped.
 */
public final class ProfileNavigator {
    private final AppHost host;
    private final ActivityProvider activityProvider;

    public ProfileNavigator(AppHost host, ActivityProvider activityProvider) {
        this.host = host;
        this.activityProvider = activityProvider;
    }

    public void onUserAuthError() {
        Activity activity = activityProvider.getActivity();
        if (activity != null) {
            host.onUserAuthError(activity);
        }
    }

    public void showProfile(boolean changeAvatar) {
        Activity activity = activityProvider.getActivity();
        if (activity != null) {
            host.showNativeProfile(activity, changeAvatar);
        }
    }

    public void showFriendManagement() {
        Activity activity = activityProvider.getActivity();
        if (activity != null) {
            host.showFriendManagement(activity);
        }
    }

    /** The title is the benefit key, the subtitle the screen name and the cta the trigger name. */
    public void showPremiumBenefits(String title, String subtitle, String cta) {
        Activity activity = activityProvider.getActivity();
        if (activity != null) {
            host.showPremiumBenefits(activity, title, subtitle, cta);
        }
    }
}
