/*
 * Hosts the barcode scanner view and forwards its lifecycle events, the camera permission result,
 * back presses, the error button and detected codes to a BarcodeScannerPresenter. The presenter
 * answers through the View methods here: start or stop the scanner, show progress or an error, or
 * finish. The presenter is created and attached in onViewCreated and detached in onDestroyView.
 * Start and stop subscriptions gather in one CompositeDisposable, which is disposed in onDestroy.
 * A found serving id becomes the activity's RESULT_OK result before the activity finishes.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dradatro.android.balance.features.barcodescanner.BarcodeScannerContract;
import com.dradatro.android.balance.lite.R;
import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.barcode.Barcode;

import org.koin.standalone.KoinComponent;

import io.reactivex.disposables.CompositeDisposable;

/**
 * The camera view scanning for a barcode; the code found is looked up and the food's serving id
 * goes back to the dashboard. Its presenter comes from PresenterProvider, which looks up the
 * repositories through this fragment (a KoinComponent).
 */
public final class BarcodeScannerFragment extends Fragment implements BarcodeScannerContract.View, BarcodeListener, BackPressHandler, KoinComponent {
    public static final Companion companion = new Companion();

    /**
     * Only permission results that carry this request code reach the presenter; results with any
     * other code are ignored.
     */
    private static final int REQUEST_CAMERA = 201;

    private BarcodeScannerPresenter presenter;
    private BarcodeScannerBinding binding;
    /**
     * Grows with each start and stop across stop/start cycles and is cleared only in onDestroy.
     */
    private final CompositeDisposable scanner = new CompositeDisposable();

    public static final class Companion {
        private Companion() {
        }

        public BarcodeScannerFragment newInstance() {
            return new BarcodeScannerFragment();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The click lambdas read presenter only when clicked, and onViewCreated sets it after this
        // method returns.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_barcode_scanner, container, false);
        binding.barcodeScanner.setBarcodeListener(this);
        binding.errorState.setOnCtaButtonClickListener(() -> presenter.onErrorCtaClicked());
        binding.toolbar.setNavigationOnClickListener(view -> requireActivity().onBackPressed());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The provider's result is cast, so it must be a BarcodeScannerPresenter.
        presenter = (BarcodeScannerPresenter) new PresenterProvider(this, this).invoke();
        presenter.onViewAttached(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    public void onStop() {
        // Stops the camera before the superclass call. On the next onStart the presenter decides
        // whether scanning restarts.
        stopScanner();
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        presenter.onViewDetached();
        // The listener is cleared before destroy() so that a code detected during teardown cannot
        // reach the detached presenter.
        binding.barcodeScanner.setBarcodeListener(null);
        binding.barcodeScanner.destroy().subscribe();
        super.onDestroyView();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_CAMERA) {
            // An empty grantResults array, which is what an interrupted request returns, counts as
            // denied.
            presenter.onCameraPermissionResult(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
        }
    }

    @Override
    public boolean onBackPressed() {
        presenter.onBackPressed();
        // Returns false so the activity still handles back itself; the presenter only records the
        // close.
        return false;
    }

    @Override
    public void onBarcodeDetected(Barcode barcode, Frame frame) {
        presenter.onBarcodeDetected(barcode);
    }

    @Override
    public void startScanner() {
        binding.errorState.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.GONE);
        try {
            // Errors the start completable reports later, and exceptions that start() throws
            // synchronously (caught below), both go to onScannerError.
            scanner.add(binding.barcodeScanner.start().subscribe(() -> LogFacade.debug("BarcodeScannerFragment", "scanning"),
                error -> presenter.onScannerError(error)));
        } catch (Exception e) {
            presenter.onScannerError(e);
        }
    }

    @Override
    public void stopScanner() {
        scanner.add(binding.barcodeScanner.stop().subscribe());
    }

    @Override
    public void requestCameraPermission() {
        CameraPermissionMessages.getInstance().requestPermission(this, REQUEST_CAMERA, true);
    }

    @Override
    public void showProgress() {
        binding.errorState.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(BalanceError error) {
        binding.progressBar.setVisibility(View.GONE);
        error.showIn(binding.errorState);
    }

    @Override
    public void hideError() {
        binding.errorState.setVisibility(View.GONE);
    }

    @Override
    public void finishWithServingId(String servingId) {
        // The helper puts the serving id into a new Intent's extras, and the caller reads it from
        // the result.
        requireActivity().setResult(Activity.RESULT_OK, NutritionIntentExtrasKt.putServingIdExtra(new Intent(), servingId));
        requireActivity().finish();
    }

    @Override
    public void finishWithoutResult() {
        requireActivity().finish();
    }

    @Override
    public void onDestroy() {
        scanner.dispose();
        super.onDestroy();
    }
}
