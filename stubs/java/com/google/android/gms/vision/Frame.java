// Stand-in for com.google.android.gms.vision.Frame (play-services-vision, not served here).
// A frame of the camera stand-in: its size and the barcodes in view when it was taken.
package com.google.android.gms.vision;

import com.google.android.gms.vision.barcode.Barcode;

import java.util.ArrayList;
import java.util.List;

public class Frame {
    private final Metadata metadata;
    private final List<Barcode> barcodesInView;

    Frame(Metadata metadata, List<Barcode> barcodesInView) {
        this.metadata = metadata;
        this.barcodesInView = new ArrayList<>(barcodesInView);
    }

    public Metadata getMetadata() {
        return metadata;
    }

    /** What the camera saw in this frame; the barcode detector stand-in reads it. */
    public List<Barcode> getBarcodesInView() {
        return barcodesInView;
    }

    public static class Metadata {
        private final int width;
        private final int height;
        private final int id;

        Metadata(int width, int height, int id) {
            this.width = width;
            this.height = height;
            this.id = id;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public int getId() {
            return id;
        }
    }
}
