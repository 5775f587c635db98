package app.ui;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import io.reactivex.functions.Consumer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Hands an error to onError, telling whether it was a network failure (no connection) or another one.
 */
public final class NetworkErrorConsumer implements Consumer<Throwable> {
    private final Function1<Boolean, Unit> onError;

    public NetworkErrorConsumer(Function1<Boolean, Unit> onError) {
        this.onError = onError;
    }

    @Override
    public void accept(Throwable error) {
        LogFacade.e("FM", "friends call failed", error);
        onError.invoke(error instanceof SocketException || error instanceof UnknownHostException || error instanceof SocketTimeoutException);
    }
}
