/*
 * Turns the integer result of the user-data upload into the Completable that the presenter's
 * onUserUploaded returns. It passes along the userKey it was built with, which onSaveClicked fills
 * with the avatar URL read before the upload. Checked exceptions from that call are rethrown
 * unchecked.
 */
package app.ui;

class UserProfileEditPresenter$UploadMapper implements io.reactivex.functions.Function {
    private final UserProfileEditPresenter presenter;
    private final String userKey;

    public UserProfileEditPresenter$UploadMapper(UserProfileEditPresenter presenter, String str) {
        this.presenter = presenter;
        this.userKey = str;
    }

    @Override
    public Object apply(Object result) {
        try {
            return this.presenter.onUserUploaded(this.userKey, (Integer) result);
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
