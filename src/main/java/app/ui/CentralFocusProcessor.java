package app.ui;

import android.util.SparseArray;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.FocusingProcessor;
import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.Tracker;
import com.google.android.gms.vision.barcode.Barcode;

import kotlin.Metadata;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

/**
 * A class derived from {@link com.google.android.gms.vision.FocusingProcessor} that picks the barcode
 * nearest to the center of the frame to be tracked.
 */
@Metadata(mv = {1, 1, 13}, d1 = {"\u00000\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\0\u0018\u00002\u0014\u0012\u0010\u0012\u000e\u0012\u0004\u0012\u00020\u0003\u0012\u0004\u0012\u00020\u00040\u00020\u0001B=\u0012\u001a\u0010\u0005\u001a\u0016\u0012\u0010\u0012\u000e\u0012\u0004\u0012\u00020\u0003\u0012\u0004\u0012\u00020\u00040\u0002\u0018\u00010\u0006\u0012\u001a\u0010\u0007\u001a\u0016\u0012\u0010\u0012\u000e\u0012\u0004\u0012\u00020\u0003\u0012\u0004\u0012\u00020\u00040\u0002\u0018\u00010\b\u00a2\u0006\u0002\u0010\tJ\"\u0010\n\u001a\u00020\u000b2\u0018\u0010\f\u001a\u0014\u0012\u0010\u0012\u000e\u0012\u0004\u0012\u00020\u0003\u0012\u0004\u0012\u00020\u00040\u00020\rH\u0016\u00a8\u0006\u000e"}, d2 = {"Lcom/dradatro/android/balance/features/barcodescanner/view/barcodeview/CentralFocusProcessor;", "Lcom/google/android/gms/vision/FocusingProcessor;", "Lkotlin/Pair;", "Lcom/google/android/gms/vision/barcode/Barcode;", "Lcom/google/android/gms/vision/Frame;", "detector", "Lcom/google/android/gms/vision/Detector;", "tracker", "Lcom/google/android/gms/vision/Tracker;", "(Lcom/google/android/gms/vision/Detector;Lcom/google/android/gms/vision/Tracker;)V", "selectFocus", "", "detections", "Lcom/google/android/gms/vision/Detector$Detections;", "app_productionRelease"})
public final class CentralFocusProcessor extends FocusingProcessor<Pair<Barcode, Frame>> {
    public CentralFocusProcessor(Detector<Pair<Barcode, Frame>> detector, Tracker<Pair<Barcode, Frame>> tracker) {
        super(detector, tracker);
    }

    @Override
    public int selectFocus(Detector.Detections<Pair<Barcode, Frame>> detections) {
        Intrinsics.checkParameterIsNotNull(detections, "detections");
        Frame.Metadata frameMetadata = detections.getFrameMetadata();
        SparseArray detectedItems = detections.getDetectedItems();
        // -1 when nothing was detected
        int focusId = -1;
        double minDistance = Double.MAX_VALUE;
        int size = detectedItems.size();
        for (int index = 0; index < size; index++) {
            int keyAt = detectedItems.keyAt(index);
            Pair pair = (Pair) detectedItems.get(keyAt);
            Intrinsics.checkExpressionValueIsNotNull(frameMetadata, "meta");
            // Offsets of the barcode's center from the frame's center
            double width = Math.abs((((double) frameMetadata.getWidth()) / ((double) 2)) - ((double) ((Barcode) pair.getFirst()).getBoundingBox().centerX()));
            double height = Math.abs((((double) frameMetadata.getHeight()) / ((double) 2)) - ((double) ((Barcode) pair.getFirst()).getBoundingBox().centerY()));
            double distance = Math.sqrt((width * width) + (height * height));
            if (distance < minDistance) {
                focusId = keyAt;
                minDistance = distance;
            }
        }
        return focusId;
    }
}
