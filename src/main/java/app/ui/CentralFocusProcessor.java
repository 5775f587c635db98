package app.ui;

import android.util.SparseArray;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.FocusingProcessor;
import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.Tracker;
import com.google.android.gms.vision.barcode.Barcode;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

/**
 * A class derived from {@link com.google.android.gms.vision.FocusingProcessor} that picks the barcode
 * nearest to the center of the frame to be tracked.
 */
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
