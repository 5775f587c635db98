/*
 * Builds the "balance_barcode_not_found" event, whose attributes say why a barcode lookup failed.
 * The constructor passes the barcode and the error to attributesFor, which picks an attribute set
 * from the error's runtime type and hands it to the ApmEvent superclass. The barcode itself is
 * attached only for a FoodNotFoundException or an HttpException. The GmsNotAvailableException and
 * GoogleVisionNotAvailableException cases carry only an error_reason, and any other error gives an
 * empty set.
 */
package app.ui;

import com.dradatro.android.balance.features.barcodescanner.view.barcodeview.GmsNotAvailableException;
import com.dradatro.android.balance.features.barcodescanner.view.barcodeview.GoogleVisionNotAvailableException;
import com.dradatro.android.network.nutrition.exceptions.FoodNotFoundException;

import java.util.Arrays;

import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;
import retrofit2.HttpException;

public final class ApmBarcodeNotFoundEvent extends ApmEvent {
    public static final ApmBarcodeNotFoundEvent.Companion Companion = new ApmBarcodeNotFoundEvent.Companion(null);

    public ApmBarcodeNotFoundEvent(String str, Throwable th) {
        // attributesFor is static because the attributes must be ready before the superclass
        // constructor runs.
        super("balance_barcode_not_found", attributesFor(str, th), null);
    }

    // Builds the event attributes describing the given error.
    private static final KeyValuePair[] attributesFor(String str, Throwable th) {
        KeyValuePair[] attributesOf;
        // The instanceof checks run in order and the first match wins; a null th matches none and
        // ends in the empty set.
        if (th instanceof FoodNotFoundException) {
            attributesOf = EventAttributesKt.attributesOf(AttributePair.of("error_reason", EventAttributesKt.attrKey((Enum) BarcodeErrorReason.NOT_FOUND)), AttributePair.of("barcode", str));
        } else if (th instanceof GmsNotAvailableException) {
            attributesOf = EventAttributesKt.attributesOf(AttributePair.of("error_reason", EventAttributesKt.attrKey((Enum) BarcodeErrorReason.GMS_NOT_AVAILABLE)));
        } else if (th instanceof GoogleVisionNotAvailableException) {
            attributesOf = EventAttributesKt.attributesOf(AttributePair.of("error_reason", EventAttributesKt.attrKey((Enum) BarcodeErrorReason.GOOGLE_VISION_NOT_AVAILABLE)));
        } else if (th instanceof HttpException) {
            // HTTP failures combine the attributes derived from the HttpException with the barcode
            // pair.
            attributesOf = ArrayMerger.merge(EventAttributesKt.getEventAttributes((HttpException) th), EventAttributesKt.attributesOf(AttributePair.of("barcode", str)));
        } else {
            attributesOf = EventAttributesKt.attributesOf(new Pair[0]);
        }
        // Arrays.copyOf always returns a new array of the same length, so the caller never shares
        // the array built above.
        return Arrays.copyOf(attributesOf, attributesOf.length);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The marker argument is ignored; this constructor only delegates to the private one,
         * which is how the static Companion field gets its instance.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
