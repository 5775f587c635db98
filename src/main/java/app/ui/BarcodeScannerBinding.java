/*
 * Abstract binding for a barcode scanning screen. It exposes the scanner view, its container, an
 * error state view, a progress bar and a toolbar as final fields.
 */
package app.ui;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public abstract class BarcodeScannerBinding extends ViewDataBinding {
    
    @NonNull
    public final BarcodeScannerView barcodeScanner;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final EmptyStateView errorState;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Each view argument is stored in the field of the same position, and i is forwarded unchanged
     * to the base binding.
     */
    protected BarcodeScannerBinding(DataBindingComponent component, View view, int i, BarcodeScannerView barcodeScannerView, FrameLayout frameLayout, EmptyStateView emptyStateView, ProgressBar progressBar, Toolbar toolbar) {
        super(component, view, i);
        barcodeScanner = barcodeScannerView;
        container = frameLayout;
        errorState = emptyStateView;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
    }
}
