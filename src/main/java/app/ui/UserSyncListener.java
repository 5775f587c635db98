package app.ui;

import com.dradatro.android.user.UserHelper;

public class UserSyncListener implements SyncAction {

    private final UserPreferences userModel;

    public UserSyncListener(UserPreferences userModel) {
        this.userModel = userModel;
    }

    /**
     * Each update uploads the held user data, reporting progress through the emitter.
     */
    @Override
    public void onUpdate(SyncEmitter emitter) {
        UserHelper.uploadUserDataUnchecked(userModel, emitter);
    }

}
