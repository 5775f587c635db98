package com.dradatro.android.balance.features.barcodescanner.view.barcodeview;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The barcode detector's native parts are not ready yet; lowStorage tells whether the device lacks
 * the space to get them.
 */
public final class GoogleVisionNotAvailableException extends Exception {
    private final boolean lowStorage;

    public GoogleVisionNotAvailableException(String message, Throwable cause, boolean lowStorage) {
        super(message, cause);
        this.lowStorage = lowStorage;
    }

    // Bit 2 of mask: no cause.
    public GoogleVisionNotAvailableException(String message, Throwable cause, boolean lowStorage, int mask, DefaultConstructorMarker marker) {
        this(message, (mask & 2) != 0 ? null : cause, lowStorage);
    }

    public boolean getLowStorage() {
        return lowStorage;
    }
}
