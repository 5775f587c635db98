package com.dradatro.android.balance.features.barcodescanner.view.barcodeview;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Google Play services are missing or out of date, so the barcode scanner cannot start.
 */
public final class GmsNotAvailableException extends Exception {
    public GmsNotAvailableException(String message, Throwable cause) {
        super(message, cause);
    }

    // Bit 2 of mask: no cause.
    public GmsNotAvailableException(String message, Throwable cause, int mask, DefaultConstructorMarker marker) {
        this(message, (mask & 2) != 0 ? null : cause);
    }
}
