package app.ui;

import com.dradatro.android.userprofile.edit.UserProfileEditContract;

/**
 * Hands a failed save to the presenter.
 */
class UserProfileEditPresenter$ErrorConsumer implements io.reactivex.functions.Consumer<Throwable> {
    private final UserProfileEditPresenter presenter;

    UserProfileEditPresenter$ErrorConsumer(UserProfileEditPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        presenter.onUploadFailed(throwable);
    }
}
