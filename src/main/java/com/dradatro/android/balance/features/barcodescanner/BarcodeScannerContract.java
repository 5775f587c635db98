/*
 * Declares the three roles of the barcode scan screen. View lists what the screen can be told to
 * do. Interactor covers the permission check, code conversion, food lookup and tracking.
 * BasePresenter lists the screen callbacks a presenter must answer. getFoodByBarcode returns a
 * Single, so one lookup yields either one FoodDetail or one error.
 */
package com.dradatro.android.balance.features.barcodescanner;

import com.dradatro.android.network.nutrition.domain.FoodDetail;
import com.google.android.gms.vision.barcode.Barcode;

import app.ui.BalanceError;
import app.ui.BarcodeScannerCloseEventData;
import app.ui.BaseView;
import app.ui.Presenter;
import io.reactivex.Single;

/**
 * Barcode scan: the camera finds a code, the food with that code is looked up, and its serving id
 * goes back to the dashboard.
 */
public interface BarcodeScannerContract {

    interface View extends BaseView {
        void startScanner();

        void stopScanner();

        void requestCameraPermission();

        void showProgress();

        void showError(BalanceError error);

        void hideError();

        void finishWithServingId(String servingId);

        void finishWithoutResult();
    }

    interface Interactor {
        String convertBarCodeToGtin13(Barcode barcode);

        Single<FoodDetail> getFoodByBarcode(String barcode);

        boolean hasCameraPermission();

        void trackBarcodeScannerClosed(BarcodeScannerCloseEventData data);

        String getLanguages();

        String getRegions();

        void trackBarcodeScanningSuccess();

        void trackBarcodeScanningFailure(String barcode, Throwable throwable);
    }

    /**
     * Hands View.class to app.ui.Presenter, so concrete presenters only implement the callbacks;
     * onCameraPermissionResult gets the outcome of the permission request as a plain boolean.
     */
    abstract class BasePresenter extends Presenter<View> {
        public BasePresenter() {
            super(View.class);
        }

        public abstract void onStart();

        public abstract void onCameraPermissionResult(boolean granted);

        public abstract void onBarcodeDetected(Barcode barcode);

        public abstract void onScannerError(Throwable error);

        public abstract void onErrorCtaClicked();

        public abstract void onBackPressed();
    }
}
