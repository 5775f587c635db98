/*
 * A deferred RxJava Action that, when run, passes its stored argument to
 * UserProfileEditPresenter.handleUploadedAvatar, so the presenter can be called back with a value
 * fixed at construction.
 */
package app.ui;

class ArgRunnable implements io.reactivex.functions.Action {
    
    private final UserProfileEditPresenter target;
    
    private final String argument;
    public ArgRunnable(UserProfileEditPresenter target,String argument) {
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        try {
            target.handleUploadedAvatar(argument);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast to T is erased, so the original throwable propagates unchanged; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) throwable;
    }
}
