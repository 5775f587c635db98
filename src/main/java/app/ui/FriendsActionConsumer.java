/*
 * Adapts FriendsProfileCell.onProfileRefresh, which declares throws Exception, to the RxJava
 * Consumer interface, passing the held context and the emitted Unit through. Any Throwable is
 * rethrown as it is.
 */
package app.ui;

import android.content.Context;
import io.reactivex.functions.Consumer;
import kotlin.Unit;

class FriendsActionConsumer implements Consumer<Unit> {
    private final Context appContext;

    public FriendsActionConsumer(Context appContext) {
        this.appContext = appContext;
    }

    @Override
    public void accept(Unit data) {
        try {
            FriendsProfileCell.onProfileRefresh(this.appContext, data);
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally, so the original Throwable leaves accept
            // unwrapped; the throw keyword here only satisfies the compiler.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
