package app.ui;

/** Why a barcode scan found no food, as reported to the APM. */
public enum BarcodeErrorReason {
    NOT_FOUND,
    GMS_NOT_AVAILABLE,
    GOOGLE_VISION_NOT_AVAILABLE
}
