/*
 * Serves the barcode scanner contract. It turns scanned codes into GTIN-13 strings and looks up
 * food by that string through the nutrition repository. It also checks camera permission, reads
 * the language and region lists from the remote store, and reports scan outcomes. The two
 * collaborators are fixed in the constructor, and no method keeps any other state.
 */
package app.ui;

import com.google.android.gms.vision.barcode.Barcode;
import com.dradatro.android.appcontextprovider.RtApplication;
import com.dradatro.android.balance.features.barcodescanner.BarcodeScannerContract;
import com.dradatro.android.network.nutrition.domain.FoodDetail;

import io.reactivex.Single;
import kotlin.jvm.internal.Intrinsics;

/**
 * providing actions for the various user intends on the barcode scanner
 *
 */
public final class BarcodeScannerInteractor implements BarcodeScannerContract.Interactor {
    /**
     * Log tag for every debug line written during barcode conversion.
     */
    private final String TAG = "BarcodeScannerInteractor";

    private final NutritionRepository nutritionRepository;
    private final RemoteStore remoteStore;

    public BarcodeScannerInteractor(final NutritionRepository nutritionRepository, final RemoteStore remoteStore) {
        Intrinsics.checkParameterIsNotNull(nutritionRepository, "nutritionRepository");
        Intrinsics.checkParameterIsNotNull(remoteStore, "remoteStore");
        this.nutritionRepository = nutritionRepository;
        this.remoteStore = remoteStore;
    }

    @Override
    public String convertBarCodeToGtin13(final Barcode barcode) {
        Intrinsics.checkParameterIsNotNull(barcode, "barcode");
        String barcodeValue;
        if (barcode.format == Barcode.UPC_E) {
            LogFacade.debug(TAG, "Barcode " + barcode.rawValue + " is in UPC-E format and will be converted to UPC-A");
            String rawValue = barcode.rawValue;
            // rawValue must be non-null here, or the check throws before any conversion runs.
            Intrinsics.checkExpressionValueIsNotNull(rawValue, "barcode.rawValue");
            barcodeValue = BarcodeConversionKt.convertUpcEToUpcA(rawValue);
        } else {
            LogFacade.debug(TAG, "Barcode " + barcode.rawValue + " has format code: " + barcode.format);
            barcodeValue = barcode.rawValue;
        }
        Intrinsics.checkExpressionValueIsNotNull(barcodeValue, "barcodeValue");
        String gtin13 = BarcodeConversionKt.convertToGtin13(barcodeValue);
        LogFacade.debug(TAG, "Barcode " + barcodeValue + " converted to GTIN-13! Will be sent as: " + gtin13);
        return gtin13;
    }

    @Override
    public Single<FoodDetail> getFoodByBarcode(final String barcode) {
        Intrinsics.checkParameterIsNotNull(barcode, "barcode");
        // Returns the repository's Single directly, so this method does no work of its own;
        // subscribing to it is up to the caller.
        return this.nutritionRepository.getFoodByBarcode(barcode);
    }

    @Override
    public boolean hasCameraPermission() {
        // The check runs against the application instance, not an activity.
        return CameraPermissionMessages.getInstance().hasPermission(RtApplication.getInstance(), 201);
    }

    @Override
    public void trackBarcodeScannerClosed(final BarcodeScannerCloseEventData barcodeScannerCloseEventData) {
        Intrinsics.checkParameterIsNotNull(barcodeScannerCloseEventData, "data");
        BalanceTracker.trackPerformanceEvent(barcodeScannerCloseEventData);
    }

    @Override
    public String getLanguages() {
        // Both list getters join the store's values with toFilteredCommaString.
        return this.remoteStore.getLanguages().toFilteredCommaString();
    }

    @Override
    public String getRegions() {
        return this.remoteStore.getRegions().toFilteredCommaString();
    }

    @Override
    public void trackBarcodeScanningSuccess() {
        // Success is recorded as the same not-found metric, with the value true.
        new ApmBarcodeNotFoundMetric(true).reportNow();
    }

    @Override
    public void trackBarcodeScanningFailure(final String barcode, final Throwable throwable) {
        Intrinsics.checkParameterIsNotNull(barcode, "barcode");
        // A failure reports the metric with false and, separately, an event that carries the
        // barcode and the throwable.
        new ApmBarcodeNotFoundMetric(false).reportNow();
        new ApmBarcodeNotFoundEvent(barcode, throwable).reportNow();
    }
}
