/*
 * Logs a failed friend-request accept with a fixed tag and message; the shared INSTANCE serves as
 * the presenter's error callback for accepts.
 */
package app.ui;

import io.reactivex.functions.Consumer;

final class AcceptErrorLogger<T> implements Consumer<Throwable> {
    public static final AcceptErrorLogger INSTANCE = new AcceptErrorLogger();

    AcceptErrorLogger() {
    }

    @Override
    public final void accept(Throwable it) {
        LogFacade.e("FM", "error accepting friend request", it);
    }
}
