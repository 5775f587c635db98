/*
 * A shared consumer that casts each received value to Throwable and passes it to
 * UserProfileEditPresenter.logFetchFailure; anything thrown there, including a ClassCastException,
 * is rethrown unchecked.
 */
package app.ui;

class ThrowableConsumer implements ValueConsumer {

    public final static ThrowableConsumer instance = new ThrowableConsumer();

    @Override
    public void accept(Object throwable) {
        try {
            UserProfileEditPresenter.logFetchFailure((Throwable)throwable);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
