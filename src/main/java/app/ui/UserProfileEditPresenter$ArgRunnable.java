package app.ui;

import com.dradatro.android.userprofile.edit.UserProfileEditContract;

/**
 * Runs the avatar step of a save with the avatar URL from before the save.
 */
class UserProfileEditPresenter$ArgRunnable implements io.reactivex.functions.Action {
    private final UserProfileEditPresenter presenter;
    private final String prevAvatarUrl;

    UserProfileEditPresenter$ArgRunnable(UserProfileEditPresenter presenter, String prevAvatarUrl) {
        this.presenter = presenter;
        this.prevAvatarUrl = prevAvatarUrl;
    }

    @Override
    public void run() throws Exception {
        presenter.handleUploadedAvatar(prevAvatarUrl);
    }
}
