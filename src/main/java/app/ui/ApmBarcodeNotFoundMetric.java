/*
 * A boolean metric named "not_found_rate" in category "Barcodes"; the caller supplies the flag.
 */
package app.ui;


public final class ApmBarcodeNotFoundMetric extends ApmBooleanMetric {
    public ApmBarcodeNotFoundMetric(boolean z) {
        super("not_found_rate", "Barcodes", z);
    }
}
