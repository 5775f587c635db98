package app.ui;

import io.reactivex.functions.Consumer;

/**
 * An Rx consumer of any emitted value, for subscribers that cast the value themselves.
 */
public interface ValueConsumer extends Consumer<Object> {
}
