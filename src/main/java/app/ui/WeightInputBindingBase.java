/*
 * Holds the six views of the weight entry layout as public final fields for callers, each assigned
 * once in the constructor after ViewDataBinding is initialised.
 */
package app.ui;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class WeightInputBindingBase extends android.databinding.ViewDataBinding {
  @NonNull
  public final LinearLayout contentContainer;
  @NonNull
  public final RecyclerView unitsList;
  @NonNull
  public final ScrollableAmountPicker ruler;
  @NonNull
  public final View spacingTop;
  @NonNull
  public final TextView targetWeightHeadline;
  @NonNull
  public final EditText valueInput;

  /**
   * Each parameter is stored unchanged in its matching field, so the subclass must pass its cast
   * slots in exactly this order; the View-typed spacingTop would accept any view without a type
   * error.
   */
  protected WeightInputBindingBase(android.databinding.DataBindingComponent bindingComponent,
      View root, int localFieldCount, LinearLayout contentContainer, RecyclerView unitsList,
      ScrollableAmountPicker ruler, View spacingTop, TextView targetWeightHeadline,
      EditText valueInput) {
    super(bindingComponent, root, localFieldCount);
    this.contentContainer = contentContainer;
    this.unitsList = unitsList;
    this.ruler = ruler;
    this.spacingTop = spacingTop;
    this.targetWeightHeadline = targetWeightHeadline;
    this.valueInput = valueInput;
  }
}
