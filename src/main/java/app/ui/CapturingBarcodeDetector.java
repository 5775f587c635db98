/*
 * Wraps a Play Services barcode detector, pairs each detected barcode with the frame it came from,
 * and debounces results with a ring buffer of recent detections. detect writes the current results
 * into the slot at bufferIndex and advances the index. It then drops any barcode whose key is
 * missing from any slot. isOperational and release also act on the wrapped detector.
 */
package app.ui;

import android.content.Context;
import android.util.SparseArray;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;

import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CapturingBarcodeDetector extends Detector<Pair<? extends Barcode, ? extends Frame>> {

    private final int bufferSize;
    private int bufferIndex;
    private final SparseArray<Barcode>[] debounceBuffer;

    private final BarcodeDetector barcodeDetector;

    /**
     * bufferSize sets how many recent frames a barcode must appear in. Every slot starts as an
     * empty array, so with bufferSize 3 a barcode is first reported on the third consecutive frame
     * that contains it.
     */
    public CapturingBarcodeDetector(Context context, int barcodeFormats, int bufferSize) {
        super();
        this.bufferSize = bufferSize;
        SparseArray[] buffers = new SparseArray[this.bufferSize];
        int i = 0;

        for (int length = buffers.length; i < length; i++) {
            SparseArray<Barcode> item = new SparseArray<>();
            buffers[i] = item;
        }

        this.debounceBuffer = buffers;
        BarcodeDetector detector = (new BarcodeDetector.Builder(context)).setBarcodeFormats(barcodeFormats).build();
        this.barcodeDetector = detector;
    }

    // Applies the default barcode formats and buffer size for the arguments flagged in the mask.
    public CapturingBarcodeDetector(Context context, int barcodeFormats, int bufferSize, int defaultsMask, DefaultConstructorMarker marker) {
        // Bit 2 of the mask replaces barcodeFormats with 1632 and bit 4 replaces bufferSize with
        // 3; for example, mask 6 uses both defaults and mask 0 keeps the given values.
        this(context, (defaultsMask & 2) != 0 ? 1632 : barcodeFormats, (defaultsMask & 4) != 0 ? 3 : bufferSize);
    }

    @Override
    public SparseArray<Pair<? extends Barcode, ? extends Frame>> detect(Frame frame) {
        SparseArray detectedBarCodes = this.barcodeDetector.detect(frame);
        SparseArray qrCodes = new SparseArray(detectedBarCodes.size());
        String logMessage = "Detected barcodes: ";
        int i = 0;

        for (int count = detectedBarCodes.size(); i < count; ++i) {
            int key = detectedBarCodes.keyAt(i);
            logMessage = logMessage + ((Barcode)detectedBarCodes.get(key)).rawValue + ", ";
            qrCodes.append(key, new Pair(detectedBarCodes.get(key), frame));
        }

        LogFacade.debug("BarcodeDetector", logMessage);
        // With bufferSize 0 the array has no slots, so every detected barcode is returned without
        // debouncing.
        if (this.bufferSize > 0) {
            SparseArray[] buffers = this.debounceBuffer;
            int index = this.bufferIndex;
            // The current results are stored before the check, so the slot just written holds
            // every current key and only older slots can remove one.
            buffers[index] = detectedBarCodes;
            // The index wraps modulo bufferSize, so the next frame overwrites the oldest slot.
            this.bufferIndex = (this.bufferIndex + 1) % this.bufferSize;
            // Only report barcodes that were present in every buffered frame.
            SparseArray[] history = this.debounceBuffer;
            int bufferPosition = 0;

            for (int bufferCount = history.length; bufferPosition < bufferCount; ++bufferPosition) {
                SparseArray buffered = history[bufferPosition];
                int keyPosition = 0;

                for (int keyCount = detectedBarCodes.size(); keyPosition < keyCount; ++keyPosition) {
                    int key = detectedBarCodes.keyAt(keyPosition);
                    if (buffered.get(key) == null) {
                        // Removing a key that an earlier slot already removed does nothing, so a
                        // key missing from several slots is dropped once.
                        qrCodes.remove(key);
                    }
                }
            }
        }

        return qrCodes;
    }

    @Override
    public boolean isOperational() {
        boolean operational;
        check: {
            if (super.isOperational()) {
                BarcodeDetector detector = this.barcodeDetector;
                if (detector.isOperational()) {
                    operational = true;
                    break check;
                }
            }

            operational = false;
        }

        return operational;
    }

    @Override
    public void release() {
        super.release();
        this.barcodeDetector.release();
    }
}
