package app.ui;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

/**
 * Passes the emitter to doRefreshUserData and lets checked exceptions escape through a callback that
 * cannot declare them.
 */
class ResultDelegate implements CompletableOnSubscribe {
    private final UserProfileEditRepository owner;

    public ResultDelegate(UserProfileEditRepository owner) {
        this.owner = owner;
    }

    @Override
    public void subscribe(CompletableEmitter resultData) {
        try {
            this.owner.doRefreshUserData(resultData);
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
