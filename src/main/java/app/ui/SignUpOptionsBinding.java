/*
 * Abstract binding for a sign-up options layout. It holds references to five StyledButtons, two
 * Space views and the root LinearLayout, plus a bindable LoginActions. The constructor stores the
 * views it is given. SignUpOptionsBindingImpl's setViewModel stores the LoginActions and triggers
 * the rebind that attaches the button listeners.
 */
package app.ui;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

public abstract class SignUpOptionsBinding extends ViewDataBinding {
  // StyledButton
  @NonNull public final StyledButton docomoButton;
  // Space
  @NonNull public final Space docomoSpacing;
  // StyledButton
  @NonNull public final StyledButton facebookButton;
  // StyledButton
  @NonNull public final StyledButton googleButton;
  // LinearLayout
  @NonNull public final LinearLayout rootLayout;
  // StyledButton
  @NonNull public final StyledButton signUpButton;
  // Space
  @NonNull public final Space signUpSpacing;
  // StyledButton
  @NonNull public final StyledButton weChatButton;
  @Bindable protected LoginActions mViewModel;

  /**
   * Views arrive already cast by the subclass, in this parameter order. localFieldCount passes
   * straight through to ViewDataBinding.
   */
  protected SignUpOptionsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
      , StyledButton docomoButton
      , Space docomoSpacing
      , StyledButton facebookButton
      , StyledButton googleButton
      , LinearLayout rootLayout
      , StyledButton signUpButton
      , Space signUpSpacing
      , StyledButton weChatButton
      ) {
    super( bindingComponent, root, localFieldCount);
    this.docomoButton = docomoButton;
    this.docomoSpacing = docomoSpacing;
    this.facebookButton = facebookButton;
    this.googleButton = googleButton;
    this.rootLayout = rootLayout;
    this.signUpButton = signUpButton;
    this.signUpSpacing = signUpSpacing;
    this.weChatButton = weChatButton;
  }
  /**
   * Null is allowed. A null LoginActions leaves every button without a click listener after the
   * next rebind.
   */
  public abstract void setViewModel(@Nullable app.ui.LoginActions ViewModel);

}
