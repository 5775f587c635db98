/*
 * Hosts a camera preview with a barcode overlay and caption, and drives a Google Vision camera
 * source through RxJava Completables. start() waits until the view has been measured with a
 * non-zero size and its surface exists. It then checks Play services, builds the detector and
 * camera source once, and starts the preview on the surface, all on one shared background thread,
 * before showing the overlay and caption on the main thread. stop() hides the overlay at once and
 * stops the camera on that same thread, while destroy() releases the camera and clears it so a
 * later start() builds a new one.
 */
package app.ui;

import android.content.Context;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.RequiresPermission;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.Tracker;
import com.google.android.gms.vision.barcode.Barcode;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.dradatro.android.balance.features.barcodescanner.view.barcodeview.GmsNotAvailableException;
import com.dradatro.android.balance.features.barcodescanner.view.barcodeview.GoogleVisionNotAvailableException;
import com.dradatro.android.balance.lite.R;

import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Instrumented
public final class BarcodeScannerView extends FrameLayout
{
    public static final Companion Companion = new Companion();
    /**
     * Static single-thread scheduler shared by all instances, so camera creation, start, stop and
     * release run one at a time in the order they are subscribed.
     */
    private static final Scheduler executor = Schedulers.from(Executors.newSingleThreadExecutor());
    private final String TAG = "BarcodeScannerView";
    private CameraSource cameraSource;
    /**
     * Keeps the latest measured state for late subscribers; true only when both dimensions are
     * positive.
     */
    private final BehaviorSubject<Boolean> measuredSubject = BehaviorSubject.create();
    /**
     * Latest surface state: true after surfaceCreated, false after surfaceDestroyed, so start()
     * can wait for a surface to draw the preview on.
     */
    private final BehaviorSubject<Boolean> surfaceCreatedSubject = BehaviorSubject.create();
    private ViewBarcodeScannerBinding binding;
    private BarcodeListener barcodeListener;

    public static final class Companion
    {
        private Companion()
        {
        }
    }

    public void setBarcodeListener(BarcodeListener view)
    {
        this.barcodeListener = view;
    }

    public BarcodeListener getBarcodeListener()
    {
        return this.barcodeListener;
    }

    public BarcodeScannerView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        // Inflates the layout attached to this view, giving the binding whose surface, overlay and
        // caption the scanner uses.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_barcode_scanner, (ViewGroup)this, true);
        this.binding = (ViewBarcodeScannerBinding)binding;
        this.binding.surface.getHolder().addCallback(new SurfaceHolder.Callback()
        {
            @Override
            public void surfaceCreated(SurfaceHolder surface)
            {
                surfaceCreatedSubject.onNext(true);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
            {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder surface)
            {
                surfaceCreatedSubject.onNext(false);
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Emitted on every measure pass, but start() only takes the first true; a 0x0 early pass
        // emits false and is skipped.
        measuredSubject.onNext(getMeasuredHeight() > 0 && getMeasuredWidth() > 0);
    }

    /**
     * Runs only on the first call, and later calls return while cameraSource is set. The tracker
     * is wrapped in a CentralFocusProcessor that the detector hands results to. If the detector is
     * not operational, it releases the detector and throws, recording whether storage is low, and
     * cameraSource stays null.
     */
    private final void createCameraSource() throws SecurityException, GoogleVisionNotAvailableException
    {
        if (cameraSource != null) {
            return;
        }
        Context context = getContext();
        CapturingBarcodeDetector barcodeDetector = new CapturingBarcodeDetector(context, 0, 0, 6, (DefaultConstructorMarker)null);
        Detector detector = (Detector)barcodeDetector;
        Tracker tracker = new CapturingBarcodeTracker();
        barcodeDetector.setProcessor((Detector.Processor)(new CentralFocusProcessor(detector, tracker)));
        if (!barcodeDetector.isOperational()) {
            IntentFilter lowStorageFilter = new IntentFilter("android.intent.action.DEVICE_STORAGE_LOW");
            // The sticky storage-low broadcast is only present while storage is low.
            boolean lowStorage = this.getContext().registerReceiver(null, lowStorageFilter) != null;
            LogFacade.wtf(TAG, "Detector dependencies are not yet available. Device storage low; " + lowStorage);
            String message = "Google vision native libraries are not available! Device storage low; " + lowStorage + "\"";
            barcodeDetector.release();
            throw new GoogleVisionNotAvailableException(message, (Throwable)null, lowStorage, 2, (DefaultConstructorMarker)null);
        } else {
            Context applicationContext = this.getContext().getApplicationContext();
            detector = (Detector)barcodeDetector;
            // The preview size request uses the measured size, which is why start() waits for a
            // positive measure; facing 0 is CameraSource's back camera, with 15 fps and
            // continuous-video focus.
            this.cameraSource = (new CameraSource.Builder(applicationContext, detector)).setFacing(0).setRequestedPreviewSize(this.getMeasuredHeight(), this.getMeasuredWidth()).setRequestedFps(15.0F).setFocusMode("continuous-video").build();
        }
    }

    public final boolean enableFlashlight() {
        return cameraSource != null ? cameraSource.isFlashMode("torch") : false;
    }

    public final boolean disableFlashlight()
    {
        return cameraSource != null ? cameraSource.isFlashMode("off") : false;
    }

    @RequiresPermission("android.permission.CAMERA")
    public Completable start() throws SecurityException, GmsNotAvailableException, GoogleVisionNotAvailableException
    {
        // The merge completes only after both the first true measure and the first true surface
        // event have arrived, in either order, and only then does the camera work run on executor.
        Completable result = Completable.mergeArray(measuredSubject.filter(MeasuredTruePredicate.INSTANCE).take(1L).ignoreElements(), surfaceCreatedSubject.filter(SurfaceTruePredicate.INSTANCE).take(1L).ignoreElements()).observeOn(executor).andThen(Completable.fromCallable(new Callable<Object>() {
            @Override
            public Object call() throws Exception
            {
                LogFacade.debug(TAG, "start scanner...");
                // Any status other than 0 (ConnectionResult.SUCCESS) aborts with
                // GmsNotAvailableException before the camera is touched.
                int playServicesStatus = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(getContext().getApplicationContext());
                if (playServicesStatus != 0) {
                    throw new GmsNotAvailableException("Google play services are needed for barcode scanning!", (Throwable)null, 2, (DefaultConstructorMarker)null);
                } else {
                    try {
                        createCameraSource();
                        return cameraSource == null ? stop() : (cameraSource != null ? cameraSource.start(binding.surface.getHolder()) : null);
                    } catch (IOException ex) {
                        LogFacade.e(TAG, "Unable to start camera source.", ex);
                        if (cameraSource != null) {
                            cameraSource.release();
                        }

                        cameraSource = null;
                        throw ex;
                    }
                }
            }
        })).subscribeOn(executor).observeOn(AndroidSchedulers.mainThread()).andThen(Completable.fromAction(new Action()
        {
            @Override
            public final void run()
            {
                // Reached only when the camera started without error; runs on the main thread, so
                // views may be changed here.
                binding.overlay.setShowWindow(true);
                TextView hint = binding.caption;
                hint.setVisibility(android.view.View.VISIBLE);
                LogFacade.debug(TAG, "start scanner...DONE!");
            }
        }));
        return result;
    }

    public Completable stop()
    {
        LogFacade.debug(this.TAG, "stop scanner...");
        // The overlay and caption are hidden as soon as stop() is called, even if the returned
        // Completable is never subscribed; only the camera stop is deferred to executor.
        this.binding.overlay.setShowWindow(false);
        TextView hint = this.binding.caption;
        hint.setVisibility(android.view.View.GONE);
        Completable result = Completable.fromAction(new Action()
        {
            @Override
            public final void run()
            {
                // Read on the executor thread; a null source, never built or already destroyed,
                // makes stopping a no-op.
                CameraSource source = cameraSource;
                if (source != null) {
                    source.stop();
                }

                LogFacade.debug(TAG, "stop scanner...DONE!");
            }
        }).subscribeOn(executor);
        return result;
    }

    public Completable destroy()
    {
        Completable result = Completable.fromAction(new Action()
        {
            @Override
            public final void run()
            {
                LogFacade.debug(TAG, "destroy scanner...");
                CameraSource source = cameraSource;
                if (source != null) {
                    source.release();
                }

                // Clearing the field lets createCameraSource build a fresh source on the next
                // start().
                cameraSource = null;
                LogFacade.debug(TAG, "destroy scanner...DONE!");
            }
        }).subscribeOn(executor);
        return result;
    }

    // Set bits of mask select the default value for attrs (2) and defStyleAttr (4).
    public BarcodeScannerView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker)
    {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public BarcodeScannerView(Context context)
    {
        // Mask 6 sets both bits, so attrs becomes null and defStyleAttr becomes 0.
        this(context, null, 0, 6, null);
    }

    public BarcodeScannerView(Context context, AttributeSet attrs)
    {
        // Mask 4 keeps the given attrs and sets defStyleAttr to 0.
        this(context, attrs, 0, 4, null);
    }

    /**
     * Forwards each new item from the detector pipeline to the current listener on the UI thread.
     */
    final class CapturingBarcodeTracker extends Tracker {
        public CapturingBarcodeTracker() {}

        @Override
        public void onNewItem(int id, Object  item) {
            // Items arrive as a Pair of Barcode and Frame; this cast relies on the processor
            // delivering that shape.
            onFoundItem(id, (Pair)  item);
        }

        public void onFoundItem(final int id, final Pair<? extends Barcode, ? extends Frame> foundItem) {

            // The listener is read when the posted runnable runs, not when the barcode is found,
            // so a listener set or cleared in between is honoured and a null listener drops the
            // detection.
            BarcodeScannerView.this.post(new Runnable() {
                @Override
                public final void run() {
                    BarcodeListener listener = BarcodeScannerView.this.getBarcodeListener();
                    if (listener != null) {
                        listener.onBarcodeDetected((Barcode)foundItem.getFirst(), (Frame)foundItem.getSecond());
                    }
                }
            });
        }
    }
}
