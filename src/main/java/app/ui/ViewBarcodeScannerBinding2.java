/*
 * Holds a SurfaceView, a BarcodeOverlayView and a caption TextView as public final fields,
 * assigned once in the constructor; ViewBarcodeScannerBinding maps the three views and passes them
 * in that order.
 */
package app.ui;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

public abstract class ViewBarcodeScannerBinding2 extends ViewDataBinding {
  // views
  @NonNull
  public final SurfaceView surface;
  @NonNull
  public final BarcodeOverlayView overlay;
  @NonNull
  public final TextView caption;

  protected ViewBarcodeScannerBinding2(
      DataBindingComponent bindingComponent,
      View root,
      int localFieldCount,
      SurfaceView surface,
      BarcodeOverlayView overlay,
      TextView caption) {
    super(bindingComponent, root, localFieldCount);
    this.surface = surface;
    this.overlay = overlay;
    this.caption = caption;
  }
}
