/*
 * Hands each Throwable it receives to the view's showError, with no filtering or wrapping.
 */
package app.ui;

import com.dradatro.android.userprofile.edit.UserProfileEditContract;

/**
 * Shows a failed refresh of the user data.
 */
class ViewErrorConsumer implements io.reactivex.functions.Consumer<Throwable> {
    private final UserProfileEditContract.View view;

    ViewErrorConsumer(UserProfileEditContract.View view) {
        this.view = view;
    }

    @Override
    public void accept(Throwable throwable) {
        view.showError(throwable);
    }
}
