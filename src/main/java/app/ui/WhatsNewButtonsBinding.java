/*
 * Abstract binding for a row of "what's new" buttons: a got-it button, plus left and right buttons
 * inside a container LinearLayout. It only stores the view references it receives, in public final
 * fields.
 */
package app.ui;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;

public abstract class WhatsNewButtonsBinding extends ViewDataBinding {
  // StyledButton
  @NonNull public final StyledButton gotItButton;
  // StyledButton
  @NonNull public final StyledButton leftButton;
  // LinearLayout
  @NonNull public final LinearLayout buttonContainer;
  // StyledButton
  @NonNull public final StyledButton rightButton;

  /**
   * Views arrive already resolved and cast by the subclass. localFieldCount is passed unchanged to
   * ViewDataBinding.
   */
  protected WhatsNewButtonsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
      , StyledButton gotItButton
      , StyledButton leftButton
      , LinearLayout buttonContainer
      , StyledButton rightButton
      ) {
    super( bindingComponent, root, localFieldCount);
    this.gotItButton = gotItButton;
    this.leftButton = leftButton;
    this.buttonContainer = buttonContainer;
    this.rightButton = rightButton;
  }
}
