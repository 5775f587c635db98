package app.ui;

import com.dradatro.android.network.nutrition.NoNetworkException;

import java.io.IOException;
import java.util.Arrays;

import kotlin.Metadata;
import kotlin.Pair;
import retrofit2.HttpException;

@Metadata(mv = {1, 1, 13}, d1 = "\0\u0012\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0003\n\u0002\b\u0002\u0018\u00002\u00020\u0001B\u000f\u0012\b\u0010\u0002\u001a\u0004\u0018\u00010\u0003\u00a2\u0006\u0002\u0010\u0004\u00a8\u0006\u0005", d2 = {"Lcom/dradatro/android/balance/tracking/apm/ApmSearchUnavailabilityEvent;", "Lcom/dradatro/android/balance/tracking/apm/ApmEvent;", "error", "", "(Ljava/lang/Throwable;)V", "app_productionRelease"})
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
        return Arrays.copyOf(attributesOf, attributesOf.length);
    }
}
