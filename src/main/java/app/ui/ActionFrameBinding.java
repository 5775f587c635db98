/*
 * Binds a presenter to a framed call-to-action layout. Construction maps the views, wraps the
 * button in a PositionClickListener and calls invalidateAll so that the first executeBindings
 * attaches that listener. Later setItem calls only store the presenter and mark it dirty, because
 * onItemClick reads the current item on each click. Dirty bits are read and cleared under the
 * binding's own lock.
 */
package app.ui;

import com.dradatro.android.balance.lite.R;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.ViewInstrumentation;
import com.dradatro.android.balance.lite.BR;

/**
 * Binds a frame holding a call-to-action button and a title. A button click comes back through
 * onItemClick with source id 1 and is forwarded to the current presenter.
 */
@Instrumented
public class ActionFrameBinding extends ButtonItemBaseBinding
  implements PositionClickListener.ItemClickCallback {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps the title view's id to slot 2 of the array that mapBindings fills; the constructor takes
   * the frame from slot 0 and the button from slot 1.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.title, 2);
  }
  @NonNull
  private final FrameLayout frameLayout;
  @Nullable
  private final android.view.View.OnClickListener clickListener;

  // dirty flag
  private  long dirtyFlags = -1L;

  public ActionFrameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ActionFrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (StyledButton) bindings[1]
      , (TextView) bindings[2]
    );
    this.ctaButton.setTag(null);
    this.frameLayout = (FrameLayout) bindings[0];
    this.frameLayout.setTag(null);
    setRootTag(root);
    // listeners
    clickListener = new PositionClickListener(this, 1);
    // Requests the first rebind, which is the pass that attaches the click listener to the button.
    invalidateAll();
  }

  /**
   * Bit 0x1 marks a new item and bit 0x2 a full invalidation; the field's initial -1 keeps
   * hasPendingBindings true until this replaces it with exactly 2.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the ctaClickListener variable is accepted and any other id returns false; a value that
    // is not a BasePresenter fails the cast with ClassCastException.
    if (BR.ctaClickListener == variableId) {
      setItem((EmptyStateContract.BasePresenter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable EmptyStateContract.BasePresenter item) {
    this.item = item;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.ctaClickListener);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    final EmptyStateContract.BasePresenter item = this.item;
    // Only an invalidation sets bit 0x2, so the listener is attached once. An item change alone
    // (bit 0x1) needs no view work, since the click handler reads the item when it fires.
    if ((dirtyFlags & 0x2L) != 0) {
      StyledButton button = this.ctaButton;
      android.view.View.OnClickListener listener = clickListener;
      if (!(button instanceof View)) {
        button.setOnClickListener(listener);
      } else {
        ViewInstrumentation.setOnClickListener((View) button, listener);
      }
    }
  }
  @Override
  public final void onItemClick(int sourceId , android.view.View callbackArg_1) {
    // ctaClickListener
    final EmptyStateContract.BasePresenter ctaClickListener = item;
    // ctaClickListener != null
    boolean ctaClickListenerJavaLangObjectNull = false;

    // A click that arrives before any presenter is set is ignored.
    ctaClickListenerJavaLangObjectNull = (ctaClickListener) != (null);
    if (ctaClickListenerJavaLangObjectNull) {

      ctaClickListener.onCtaClick();
    }
  }
}
