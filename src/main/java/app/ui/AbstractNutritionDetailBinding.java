/*
 * Base binding for the nutrition detail screen. It holds the amount picker header, the search
 * input, the list, the empty state, the progress views and nine nutrient labels. Four bindable
 * variables (nutrients, loading flag, click listener and number formatter) can be changed only
 * through abstract setters that a subclass must implement. The included header binding is
 * registered as contained in the constructor, which ties it to this parent's binding cycle.
 */
package app.ui;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dradatro.android.network.nutrition.domain.Nutrients;

public abstract class AbstractNutritionDetailBinding
  extends ViewDataBinding
{
  /**
   * These are protected and bindable, so the subclass setters write them and the layout can name
   * them as variables. Any of them may be null except the primitive loading flag, which defaults
   * to false.
   */
  @Bindable
  protected Nutrients nutrients;
  @Bindable
  protected boolean loading;
  @Bindable
  protected View.OnClickListener clickListener;
  @Bindable
  protected NumberFormatter model;
  @NonNull
  public final ScrollableAmountPicker headerView;
  @NonNull
  public final EditText searchInput;
  @NonNull
  public final LinearLayout contentContainer;
  @NonNull
  public final EmptyStateView emptyStateView;
  @NonNull
  public final RecyclerView recyclerView;
  /**
   * This is the binding of an included layout, not a view, and it carries its own variables.
   */
  @NonNull
  public final BaseHeaderBinding progressOverlay;
  @NonNull
  public final ProgressBar progressBar;
  @NonNull
  public final TextView nutrientLabel1;
  @NonNull
  public final TextView nutrientLabel2;
  @NonNull
  public final TextView nutrientLabel3;
  @NonNull
  public final TextView nutrientLabel4;
  @NonNull
  public final TextView nutrientLabel5;
  @NonNull
  public final TextView nutrientLabel6;
  @NonNull
  public final TextView nutrientLabel7;
  @NonNull
  public final TextView nutrientLabel8;
  @NonNull
  public final TextView nutrientLabel9;
  
  protected AbstractNutritionDetailBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ScrollableAmountPicker headerView, EditText searchInput, LinearLayout contentContainer, EmptyStateView emptyStateView, RecyclerView recyclerView, BaseHeaderBinding progressOverlay, ProgressBar progressBar, TextView nutrientLabel1, TextView nutrientLabel2, TextView nutrientLabel3, TextView nutrientLabel4, TextView nutrientLabel5, TextView nutrientLabel6, TextView nutrientLabel7, TextView nutrientLabel8, TextView nutrientLabel9)
  {
    super(bindingComponent, root, localFieldCount);
    this.headerView = headerView;
    this.searchInput = searchInput;
    this.contentContainer = contentContainer;
    this.emptyStateView = emptyStateView;
    this.recyclerView = recyclerView;
    this.progressOverlay = progressOverlay;
    // This must follow the assignment above. Registering the included binding as contained makes
    // it run its bindings as part of this binding's pass instead of on its own.
    setContainedBinding(this.progressOverlay);
    this.progressBar = progressBar;
    this.nutrientLabel1 = nutrientLabel1;
    this.nutrientLabel2 = nutrientLabel2;
    this.nutrientLabel3 = nutrientLabel3;
    this.nutrientLabel4 = nutrientLabel4;
    this.nutrientLabel5 = nutrientLabel5;
    this.nutrientLabel6 = nutrientLabel6;
    this.nutrientLabel7 = nutrientLabel7;
    this.nutrientLabel8 = nutrientLabel8;
    this.nutrientLabel9 = nutrientLabel9;
  }
  
  /**
   * Each setter replaces one bindable variable. Because they are declared here, callers can set
   * them without knowing the concrete binding class.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
  
  public abstract void setLoading(boolean loading);
  
  public abstract void setModel(@Nullable NumberFormatter model);
  
  public abstract void setNutrients(@Nullable Nutrients nutrients);
}
