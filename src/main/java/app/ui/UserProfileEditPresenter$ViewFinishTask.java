package app.ui;

import com.dradatro.android.userprofile.edit.UserProfileEditContract;

/**
 * Closes the screen once the save has gone through.
 */
class UserProfileEditPresenter$ViewFinishTask implements io.reactivex.functions.Action {
    private final UserProfileEditContract.View view;

    UserProfileEditPresenter$ViewFinishTask(UserProfileEditContract.View view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.finish();
    }
}
