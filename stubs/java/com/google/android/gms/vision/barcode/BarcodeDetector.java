// Stand-in for com.google.android.gms.vision.barcode.BarcodeDetector (play-services-vision, not served here).
// Reads the barcodes in view of a camera stand-in frame, keeps those of the asked formats and keys
// each by its value, so the same code keeps its key from frame to frame.
package com.google.android.gms.vision.barcode;

import android.content.Context;
import android.util.SparseArray;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;

public final class BarcodeDetector extends Detector<Barcode> {
    private final int formats;

    private BarcodeDetector(int formats) {
        this.formats = formats;
    }

    @Override
    public SparseArray<Barcode> detect(Frame frame) {
        SparseArray<Barcode> found = new SparseArray<>();
        for (Barcode barcode : frame.getBarcodesInView()) {
            if (formats == 0 || (barcode.format & formats) != 0) {
                found.append(barcode.rawValue.hashCode(), barcode);
            }
        }
        return found;
    }

    public static class Builder {
        private int formats;

        public Builder(Context context) {
        }

        public Builder setBarcodeFormats(int formats) {
            this.formats = formats;
            return this;
        }

        public BarcodeDetector build() {
            return new BarcodeDetector(formats);
        }
    }
}
