package app.ui;

import java.util.HashMap;

/** The barcode scanner was left without a food: by back or from an error's button. */
public final class BarcodeScannerCloseEventData extends PerformanceEvent {
    public enum Reason {
        BACK,
        ERROR_CTA
    }

    public BarcodeScannerCloseEventData(Reason reason) {
        super("barcode_scanner.close", "balance.barcode_scanner", new HashMap<String, String>());
        getParameters().put("ui_reason", reason.name().toLowerCase());
    }
}
