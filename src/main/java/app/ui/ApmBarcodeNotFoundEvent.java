package app.ui;

import com.dradatro.android.balance.features.barcodescanner.view.barcodeview.GmsNotAvailableException;
import com.dradatro.android.balance.features.barcodescanner.view.barcodeview.GoogleVisionNotAvailableException;
import com.dradatro.android.network.nutrition.exceptions.FoodNotFoundException;

import java.util.Arrays;

import kotlin.Metadata;
import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;
import retrofit2.HttpException;

@Metadata(mv = {1, 1, 13}, d1 = "\0\u0018\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0010\u0003\n\u0002\b\u0003\u0018\0 \u00072\u00020\u0001:\u0001\u0007B\u0017\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\b\u0010\u0004\u001a\u0004\u0018\u00010\u0005\u00a2\u0006\u0002\u0010\u0006\u00a8\u0006\b", d2 = {"Lcom/dradatro/android/balance/tracking/apm/ApmBarcodeNotFoundEvent;", "Lcom/dradatro/android/balance/tracking/apm/ApmEvent;", "barcode", "", "error", "", "(Ljava/lang/String;Ljava/lang/Throwable;)V", "Companion", "app_productionRelease"})
public final class ApmBarcodeNotFoundEvent extends ApmEvent {
    public static final ApmBarcodeNotFoundEvent.Companion Companion = new ApmBarcodeNotFoundEvent.Companion(null);

    public ApmBarcodeNotFoundEvent(String str, Throwable th) {
        super("balance_barcode_not_found", attributesFor(str, th), null);
    }

    // Builds the event attributes describing the given error.
    private static final KeyValuePair[] attributesFor(String str, Throwable th) {
        KeyValuePair[] attributesOf;
        if (th instanceof FoodNotFoundException) {
            attributesOf = EventAttributesKt.attributesOf(AttributePair.of("error_reason", EventAttributesKt.attrKey((Enum) BarcodeErrorReason.NOT_FOUND)), AttributePair.of("barcode", str));
        } else if (th instanceof GmsNotAvailableException) {
            attributesOf = EventAttributesKt.attributesOf(AttributePair.of("error_reason", EventAttributesKt.attrKey((Enum) BarcodeErrorReason.GMS_NOT_AVAILABLE)));
        } else if (th instanceof GoogleVisionNotAvailableException) {
            attributesOf = EventAttributesKt.attributesOf(AttributePair.of("error_reason", EventAttributesKt.attrKey((Enum) BarcodeErrorReason.GOOGLE_VISION_NOT_AVAILABLE)));
        } else if (th instanceof HttpException) {
            attributesOf = ArrayMerger.merge(EventAttributesKt.getEventAttributes((HttpException) th), EventAttributesKt.attributesOf(AttributePair.of("barcode", str)));
        } else {
            attributesOf = EventAttributesKt.attributesOf(new Pair[0]);
        }
        return Arrays.copyOf(attributesOf, attributesOf.length);
    }

    @Metadata(mv = {1, 1, 13}, d1 = "\0\u0012\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0\u00a8\u0006\u0005", d2 = {"Lcom/dradatro/android/balance/tracking/apm/ApmBarcodeNotFoundEvent$Companion;", "", "()V", "ATTRIBUTE_BARCODE", "", "app_productionRelease"})
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
