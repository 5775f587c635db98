/*
 * Logs a failed friend-request load with a fixed tag and message; the shared INSTANCE serves as
 * the presenter's error callback for loads.
 */
package app.ui;

import io.reactivex.functions.Consumer;

final class LoadErrorLogger<T> implements Consumer<Throwable> {
    public static final LoadErrorLogger INSTANCE = new LoadErrorLogger();

    LoadErrorLogger() {
    }

    @Override
    public final void accept(Throwable it) {
        LogFacade.e("FM", "error loading friend requests", it);
    }
}
