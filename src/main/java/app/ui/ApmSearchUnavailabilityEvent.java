/*
 * Builds the "balance_search_availability_error" event, with attributes chosen by the error's
 * type. An HttpException supplies its own attributes. NoNetworkException and other IOExceptions
 * each get an error_reason value, and anything else, null included, gets an empty set.
 */
package app.ui;

import com.dradatro.android.network.nutrition.NoNetworkException;

import java.io.IOException;
import java.util.Arrays;

import kotlin.Pair;
import retrofit2.HttpException;

public final class ApmSearchUnavailabilityEvent extends ApmEvent {
    public ApmSearchUnavailabilityEvent(Throwable th) {
        super("balance_search_availability_error", attributesFor(th), null);
    }

    // Builds the event attributes describing the given error.
    private static final KeyValuePair[] attributesFor(Throwable th) {
        KeyValuePair[] attributesOf;
        if (th instanceof HttpException) {
            attributesOf = EventAttributesKt.getEventAttributes((HttpException) th);
        } else if (th instanceof NoNetworkException) {
            attributesOf = EventAttributesKt.attributesOf(AttributePair.of("error_reason", EventAttributesKt.attrKey((Enum) NetworkErrorReason.NO_NETWORK)));
        } else if (th instanceof IOException) {
            attributesOf = EventAttributesKt.attributesOf(AttributePair.of("error_reason", EventAttributesKt.attrKey((Enum) NetworkErrorReason.NETWORK_CONNECTION_ERROR)));
        } else {
            attributesOf = EventAttributesKt.attributesOf(new Pair[0]);
        }
        // The result is returned as a new array of the same length.
        return Arrays.copyOf(attributesOf, attributesOf.length);
    }
}
