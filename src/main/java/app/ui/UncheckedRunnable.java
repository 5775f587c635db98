package app.ui;

import com.dradatro.android.userprofile.edit.UserProfileEditContract;

/**
 * Redraws the profile once the email confirmation has been triggered.
 */
class UncheckedRunnable implements io.reactivex.functions.Action {
    private final UserProfileEditPresenter presenter;

    UncheckedRunnable(UserProfileEditPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() throws Exception {
        presenter.onEmailConfirmationTriggered();
    }
}
