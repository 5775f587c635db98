package app.ui;

import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.barcode.Barcode;

/**
 * Gets the barcode that BarcodeScannerView's tracker settled on, on the UI thread.
 */
public interface BarcodeListener {
    void onBarcodeDetected(Barcode barcode, Frame frame);
}
