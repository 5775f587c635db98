// Stand-in for com.google.android.gms.vision.Detector (play-services-vision, not served here).
// receiveFrame runs detect on a frame and hands the detections to the processor.
package com.google.android.gms.vision;

import android.util.SparseArray;

/**
 * isOperational only reports whether release has run, whereas the real detector also reports false
 * while its native detection library is unavailable.
 */
public abstract class Detector<T> {
    private final Object processorLock = new Object();
    private Processor<T> processor;
    private boolean released;

    public abstract SparseArray<T> detect(Frame frame);

    public boolean isOperational() {
        return !released;
    }

    public void setProcessor(Processor<T> processor) {
        synchronized (processorLock) {
            if (this.processor != null) {
                this.processor.release();
            }
            this.processor = processor;
        }
    }

    public void receiveFrame(Frame frame) {
        synchronized (processorLock) {
            if (processor == null) {
                throw new IllegalStateException("Detector processor must first be set with setProcessor in order to receive detection results.");
            }
            processor.receiveDetections(new Detections<T>(detect(frame), frame.getMetadata(), isOperational()));
        }
    }

    public void release() {
        synchronized (processorLock) {
            released = true;
            if (processor != null) {
                processor.release();
                processor = null;
            }
        }
    }

    public interface Processor<T> {
        void release();

        void receiveDetections(Detections<T> detections);
    }

    public static class Detections<T> {
        private final SparseArray<T> detectedItems;
        private final Frame.Metadata frameMetadata;
        private final boolean detectorIsOperational;

        public Detections(SparseArray<T> detectedItems, Frame.Metadata frameMetadata, boolean detectorIsOperational) {
            this.detectedItems = detectedItems;
            this.frameMetadata = frameMetadata;
            this.detectorIsOperational = detectorIsOperational;
        }

        public SparseArray<T> getDetectedItems() {
            return detectedItems;
        }

        public Frame.Metadata getFrameMetadata() {
            return frameMetadata;
        }

        public boolean detectorIsOperational() {
            return detectorIsOperational;
        }
    }
}
