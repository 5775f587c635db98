package app.ui;

/**
 * Passes results to handleResult and lets checked exceptions escape through a callback that cannot
 * declare them.
 */
class UserProfileEditRepository$ResultDelegate implements ResultCallback2 {
    private final UserProfileEditRepository owner;

    public UserProfileEditRepository$ResultDelegate(UserProfileEditRepository owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(ResultData resultData) {
        try {
            this.owner.handleResult(resultData);
        } catch (Throwable throwable) {
            // The erased cast throws the original throwable unchanged. The return type only allows
            // the "throw" form.
            throw rethrowUnchecked(throwable);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
