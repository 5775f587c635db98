// Stand-in for com.google.android.gms.vision.CameraSource (play-services-vision, not served here; no
// camera on this host). While started, it takes frames at the requested rate of what is in front
// of the camera (pointAt) and hands each to the detector.
package com.google.android.gms.vision;

import android.content.Context;
import android.view.SurfaceHolder;

import com.google.android.gms.vision.barcode.Barcode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Instead of a device camera behind the SurfaceHolder, start runs a daemon thread that copies the
 * static list set by pointAt into each Frame and passes it to the detector's receiveFrame, then
 * sleeps 1000/fps ms (33 ms at the default 30 fps).
 */
public class CameraSource {
    private static final List<Barcode> inView = new ArrayList<>();

    private final Detector<?> detector;
    private final int width;
    private final int height;
    private final float fps;
    private Thread frameThread;
    private boolean released;

    /** Puts the given barcodes in front of the camera (none: an empty view). */
    public static void pointAt(Barcode... barcodes) {
        synchronized (inView) {
            inView.clear();
            inView.addAll(Arrays.asList(barcodes));
        }
    }

    private CameraSource(Detector<?> detector, int width, int height, float fps) {
        this.detector = detector;
        this.width = width;
        this.height = height;
        this.fps = fps;
    }

    public synchronized CameraSource start(SurfaceHolder surfaceHolder) throws IOException {
        if (released) {
            throw new IOException("Camera source was released");
        }
        if (frameThread != null) {
            return this;
        }
        final long pause = (long) (1000 / fps);
        frameThread = new Thread(() -> {
            int frameId = 0;
            while (!Thread.currentThread().isInterrupted()) {
                List<Barcode> view;
                synchronized (inView) {
                    view = new ArrayList<>(inView);
                }
                detector.receiveFrame(new Frame(new Frame.Metadata(width, height, frameId++), view));
                try {
                    Thread.sleep(pause);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }, "CameraSource");
        frameThread.setDaemon(true);
        frameThread.start();
        return this;
    }

    public synchronized void stop() {
        if (frameThread != null) {
            frameThread.interrupt();
            if (frameThread != Thread.currentThread()) {
                try {
                    frameThread.join(1000);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
            frameThread = null;
        }
    }

    public synchronized void release() {
        stop();
        released = true;
        detector.release();
    }

    /** Switches the torch; true when the mode was taken. */
    public synchronized boolean isFlashMode(String mode) {
        if (released || !("torch".equals(mode) || "off".equals(mode))) {
            return false;
        }
        return true;
    }

    public static class Builder {
        private final Detector<?> detector;
        private int width = 1024;
        private int height = 768;
        private float fps = 30f;

        public Builder(Context context, Detector<?> detector) {
            this.detector = detector;
        }

        /**
         * The facing is ignored here, so the same frames arrive either way, whereas the real
         * builder uses it to choose the front or back camera.
         */
        public Builder setFacing(int facing) {
            return this;
        }

        public Builder setRequestedPreviewSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setRequestedFps(float fps) {
            this.fps = fps;
            return this;
        }

        public Builder setFocusMode(String focusMode) {
            return this;
        }

        public CameraSource build() {
            return new CameraSource(detector, width, height, fps);
        }
    }
}
