package app.ui;

import at.dradatro.server.comm.resources.data.user.UserData;

/**
 * Sticky event carrying the profile answers of a first-start goal tour until the user is logged in
 * and they can be uploaded.
 */
public final class UserDataHolder {
    private final UserData userData;

    public UserDataHolder(UserData userData) {
        this.userData = userData;
    }

    public UserData getUserData() {
        return userData;
    }
}
