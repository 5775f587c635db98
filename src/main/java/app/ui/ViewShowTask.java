package app.ui;

import com.dradatro.android.userprofile.edit.UserProfileEditContract;

/**
 * Ends the loading state once the user data has been refreshed.
 */
class ViewShowTask implements io.reactivex.functions.Action {
    private final UserProfileEditContract.View view;

    ViewShowTask(UserProfileEditContract.View view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.hideLoading();
    }
}
