/*
 * Android data binding class for the view_paywall_buttons layout. It exposes the layout's title,
 * three StyledButtons, two AnnotationTextView dividers, spacers and a guideline as typed fields.
 * Instances come from the inflate methods, which go through DataBindingUtil with this layout's
 * resource id.
 */
package app.ui;

import com.dradatro.android.balance.lite.R;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Guideline;
import android.support.v4.widget.Space;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public abstract class PaywallButtonsBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final StyledButton primaryButton;

  @NonNull
  public final StyledButton secondaryButton;

  @NonNull
  public final StyledButton tertiaryButton;

  @NonNull
  public final AnnotationTextView firstDivider;

  @NonNull
  public final Space firstSpacer;

  @NonNull
  public final AnnotationTextView secondDivider;

  @NonNull
  public final Space fourthSpacer;

  @NonNull
  public final Space thirdSpacer;

  @NonNull
  public final Space fifthSpacer;

  @NonNull
  public final Space sixthSpacer;

  @NonNull
  public final Space seventhSpacer;

  @NonNull
  public final Guideline contentGuideline;

  /**
   * Parameter order must match the arguments passed by PaywallButtonsBindingImpl. The spacers are
   * not in numeric order (fourth comes before third), so reordering here would silently swap views
   * of the same type. _localFieldCount is the number of observed fields, and the implementation
   * passes zero.
   */
  protected PaywallButtonsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView titleText, StyledButton primaryButton,
      StyledButton secondaryButton, StyledButton tertiaryButton, AnnotationTextView firstDivider,
      Space firstSpacer, AnnotationTextView secondDivider, Space fourthSpacer, Space thirdSpacer,
      Space fifthSpacer, Space sixthSpacer, Space seventhSpacer, Guideline contentGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.tertiaryButton = tertiaryButton;
    this.firstDivider = firstDivider;
    this.firstSpacer = firstSpacer;
    this.secondDivider = secondDivider;
    this.fourthSpacer = fourthSpacer;
    this.thirdSpacer = thirdSpacer;
    this.fifthSpacer = fifthSpacer;
    this.sixthSpacer = sixthSpacer;
    this.seventhSpacer = seventhSpacer;
    this.contentGuideline = contentGuideline;
  }

  @NonNull
  public static PaywallButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PaywallButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is false, the root ViewGroup only supplies layout parameters and the view
    // is not added to it.
    return (PaywallButtonsBinding)DataBindingUtil.<PaywallButtonsBinding>inflate(inflater, R.layout.view_paywall_buttons, root, attachToRoot, component);
  }
}
