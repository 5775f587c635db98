// Stand-in for com.google.android.gms.vision.barcode.Barcode (play-services-vision, not served here).
package com.google.android.gms.vision.barcode;

import android.graphics.Rect;

/**
 * displayValue starts equal to rawValue, and the bounding box is fixed at construction.
 */
public class Barcode {
    public static final int EAN_13 = 32;
    public static final int EAN_8 = 64;
    public static final int UPC_A = 512;
    public static final int UPC_E = 1024;

    public int format;
    public String rawValue;
    public String displayValue;
    private final Rect boundingBox;

    public Barcode(int format, String rawValue, Rect boundingBox) {
        this.format = format;
        this.rawValue = rawValue;
        this.displayValue = rawValue;
        this.boundingBox = boundingBox;
    }

    public Rect getBoundingBox() {
        return boundingBox;
    }
}
