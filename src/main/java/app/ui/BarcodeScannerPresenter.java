/*
 * Starts the scanner once the camera permission is held, and otherwise asks for it. The first
 * detected code is converted to GTIN-13 and looked up on the io scheduler, with results delivered
 * on viewScheduler. A successful lookup is tracked and finishes with the food's default serving
 * id. A failed lookup or scanner error is mapped by exception type to a BalanceError, which
 * showError records in shownError. The error button then retries, asks for permission again, or
 * tracks a close and finishes, depending on that recorded error.
 */
package app.ui;

import com.dradatro.android.balance.features.barcodescanner.BarcodeScannerContract;
import com.dradatro.android.balance.features.barcodescanner.view.barcodeview.GmsNotAvailableException;
import com.dradatro.android.balance.features.barcodescanner.view.barcodeview.GoogleVisionNotAvailableException;
import com.dradatro.android.network.nutrition.NoNetworkException;
import com.dradatro.android.network.nutrition.exceptions.FoodNotFoundException;
import com.google.android.gms.vision.barcode.Barcode;

import java.io.IOException;

import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Scans with the camera once it may, looks the code up as GTIN-13 and hands the food's default
 * serving id back; a failed lookup shows its error with a way on (search, retry, permission, back).
 */
public final class BarcodeScannerPresenter extends BarcodeScannerContract.BasePresenter {
    private static final String TAG = "BarcodeScannerPresenter";

    private final BarcodeScannerContract.Interactor interactor;
    private final Scheduler viewScheduler;
    /**
     * Holds the lookup subscriptions. destroy() disposes it, and results that arrive afterwards
     * are dropped.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /** The code being looked up or last failed; null while scanning. */
    private String barcode;
    /**
     * The error currently on screen. It is set only by showError and cleared on a permission grant
     * or a retry.
     */
    private BalanceError shownError;

    public BarcodeScannerPresenter(BarcodeScannerContract.Interactor interactor, Scheduler viewScheduler) {
        this.interactor = interactor;
        this.viewScheduler = viewScheduler;
    }

    @Override
    public void onStart() {
        // Once an error is shown or a code has been taken, a return to the screen keeps that state
        // instead of restarting the camera.
        if (shownError != null || barcode != null) {
            return;
        }
        if (interactor.hasCameraPermission()) {
            view.startScanner();
        } else {
            view.requestCameraPermission();
        }
    }

    @Override
    public void onCameraPermissionResult(boolean granted) {
        if (granted) {
            shownError = null;
            view.hideError();
            view.startScanner();
        } else {
            showError(BalanceError.BARCODE_NO_CAMERA_PERMISSION_ERROR);
        }
    }

    @Override
    public void onBarcodeDetected(Barcode detected) {
        // The tracker reports each new code once; a lookup in progress ignores further codes.
        if (barcode != null) {
            return;
        }
        // The field is set before the lookup starts, so codes detected during the lookup are
        // dropped by the check above.
        barcode = interactor.convertBarCodeToGtin13(detected);
        lookUp(barcode);
    }

    private void lookUp(String code) {
        // The camera stops and the progress shows before the request goes out, so no further codes
        // arrive while it runs.
        view.stopScanner();
        view.showProgress();
        disposables.add(interactor.getFoodByBarcode(code)
            .subscribeOn(Schedulers.io())
            .observeOn(viewScheduler)
            .subscribe(food -> {
                interactor.trackBarcodeScanningSuccess();
                view.finishWithServingId(food.getDefaultServing().getId());
            }, error -> {
                LogFacade.e(TAG, "Barcode " + code + " lookup failed", error);
                interactor.trackBarcodeScanningFailure(code, error);
                // The types are checked in order. Example: a FoodNotFoundException shows "no
                // result", an IOException or NoNetworkException shows "no network", and any other
                // error shows the unexpected error.
                if (error instanceof FoodNotFoundException) {
                    showError(BalanceError.BARCODE_NO_RESULT_ERROR);
                } else if (error instanceof IOException || error instanceof NoNetworkException) {
                    showError(BalanceError.BARCODE_NO_NETWORK_ERROR);
                } else {
                    showError(BalanceError.BARCODE_UNEXPECTED_ERROR);
                }
            }));
    }

    @Override
    public void onScannerError(Throwable error) {
        // No code is known for a scanner failure, so an empty string is tracked in its place.
        interactor.trackBarcodeScanningFailure("", error);
        if (error instanceof GmsNotAvailableException) {
            showError(BalanceError.BARCODE_NO_PLAY_SERVICES_ERROR);
        } else if (error instanceof GoogleVisionNotAvailableException) {
            // The exception's low-storage flag picks which of the two "not ready" errors is shown.
            showError(((GoogleVisionNotAvailableException) error).getLowStorage()
                ? BalanceError.BARCODE_GOOGLE_VISION_NOT_READY_LOW_STORAGE
                : BalanceError.BARCODE_GOOGLE_VISION_NOT_READY);
        } else {
            showError(BalanceError.BARCODE_UNEXPECTED_ERROR);
        }
    }

    @Override
    public void onErrorCtaClicked() {
        BalanceError error = shownError;
        if (error == null) {
            return;
        }
        // Example: if a lookup failed for lack of network, a click clears the error and looks the
        // same code up again. If the scanner failed with barcode null, a click clears the error
        // and onStart restarts scanning or the permission request. The permission error stays set
        // until a grant arrives in onCameraPermissionResult.
        switch (error) {
            case BARCODE_NO_NETWORK_ERROR:
            case BARCODE_UNEXPECTED_ERROR:
                shownError = null;
                view.hideError();
                if (barcode != null) {
                    lookUp(barcode);
                } else {
                    onStart();
                }
                break;
            case BARCODE_NO_CAMERA_PERMISSION_ERROR:
                view.requestCameraPermission();
                break;
            // Covers the no-result, no-Play-services and both vision errors, along with any other
            // value.
            default:
                // no match: back to the dashboard to search by name; the rest: back
                interactor.trackBarcodeScannerClosed(new BarcodeScannerCloseEventData(BarcodeScannerCloseEventData.Reason.ERROR_CTA));
                view.finishWithoutResult();
        }
    }

    @Override
    public void onBackPressed() {
        // Only tracks the close. The fragment returns false, so the activity handles back itself.
        interactor.trackBarcodeScannerClosed(new BarcodeScannerCloseEventData(BarcodeScannerCloseEventData.Reason.BACK));
    }

    private void showError(BalanceError error) {
        shownError = error;
        // Stopping here means the camera is off on every path that shows an error.
        view.stopScanner();
        view.showError(error);
    }

    @Override
    public void destroy() {
        disposables.dispose();
    }
}
