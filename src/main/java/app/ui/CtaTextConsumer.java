/*
 * Forwards each CTA text resource id from the model stream to the presenter. onCtaTextChanged
 * declares Exception but accept does not, so rethrow passes any throwable on without wrapping it.
 */
package app.ui;

import io.reactivex.functions.Consumer;

class CtaTextConsumer implements Consumer {
    private final EmptyStatePresenter presenter;

    public CtaTextConsumer(EmptyStatePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object o) {
        try {
            // An item that is not an Integer fails this cast and is rethrown as a
            // ClassCastException.
            this.presenter.onCtaTextChanged((Integer) o);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }

    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
