// Stand-in for com.google.android.gms.vision.FocusingProcessor (play-services-vision, not served here).
// Follows the one item that selectFocus picks until it leaves the detections, then picks again.
package com.google.android.gms.vision;

import android.util.SparseArray;

/**
 * The tracker gets onNewItem and onUpdate for the id selectFocus picks, onUpdate while it stays,
 * onMissing on empty frames, and onDone when others replace it or on release.
 */
public abstract class FocusingProcessor<T> implements Detector.Processor<T> {
    private final Detector<T> detector;
    private final Tracker<T> tracker;
    private boolean focused;
    private int focusId;

    public FocusingProcessor(Detector<T> detector, Tracker<T> tracker) {
        this.detector = detector;
        this.tracker = tracker;
    }

    public abstract int selectFocus(Detector.Detections<T> detections);

    @Override
    public void receiveDetections(Detector.Detections<T> detections) {
        SparseArray<T> items = detections.getDetectedItems();
        if (items.size() == 0) {
            if (focused) {
                focused = false;
                tracker.onMissing(detections);
            }
            return;
        }
        if (focused && items.get(focusId) != null) {
            tracker.onUpdate(detections, items.get(focusId));
            return;
        }
        if (focused) {
            tracker.onDone();
            focused = false;
        }
        int id = selectFocus(detections);
        T item = items.get(id);
        if (item == null) {
            return;
        }
        focused = true;
        focusId = id;
        tracker.onNewItem(id, item);
        tracker.onUpdate(detections, item);
    }

    @Override
    public void release() {
        if (focused) {
            tracker.onDone();
            focused = false;
        }
    }
}
