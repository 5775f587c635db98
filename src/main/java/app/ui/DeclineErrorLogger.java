/*
 * Logs a failed friend-request decline with a fixed tag and message; the shared INSTANCE serves as
 * the presenter's error callback for declines.
 */
package app.ui;

import io.reactivex.functions.Consumer;

final class DeclineErrorLogger<T> implements Consumer<Throwable> {
    public static final DeclineErrorLogger INSTANCE = new DeclineErrorLogger();

    DeclineErrorLogger() {
    }

    @Override
    public final void accept(Throwable it) {
        LogFacade.e("FM", "error declining friend request", it);
    }
}
