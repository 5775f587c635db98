package app.ui;

import com.dradatro.android.userprofile.edit.UserProfileEditContract;

/**
 * Continues a finished user upload with the avatar step.
 */
class UserProfileEditPresenter$UploadMapper implements io.reactivex.functions.Function<Integer, io.reactivex.CompletableSource> {
    private final UserProfileEditPresenter presenter;
    private final String prevAvatarUrl;

    UserProfileEditPresenter$UploadMapper(UserProfileEditPresenter presenter, String prevAvatarUrl) {
        this.presenter = presenter;
        this.prevAvatarUrl = prevAvatarUrl;
    }

    @Override
    public io.reactivex.CompletableSource apply(Integer id) throws Exception {
        return presenter.onUserUploaded(prevAvatarUrl, id);
    }
}
