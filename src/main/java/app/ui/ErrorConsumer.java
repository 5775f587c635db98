/*
 * Receives errors from the profile save stream and passes each one, cast to Throwable, to the
 * presenter's onUploadFailed. Any exception that handler throws is rethrown unchecked, because
 * this accept override declares none.
 */
package app.ui;

class UserProfileEditPresenter$ErrorConsumer implements ValueConsumer {
    private final UserProfileEditPresenter presenter;

    public UserProfileEditPresenter$ErrorConsumer(UserProfileEditPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object error) {
        try {
            this.presenter.onUploadFailed((Throwable) error);
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
