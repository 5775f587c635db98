/*
 * Stateless error handler shared as a singleton; it swallows every error passed to it.
 */
package app.ui;

import io.reactivex.functions.Consumer;

class ErrorConsumer3 implements Consumer<Throwable> {
    public static final ErrorConsumer3 INSTANCE = new ErrorConsumer3();

    @Override
    public void accept(Throwable throwable) throws Exception {

    }
}
