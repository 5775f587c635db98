/*
 * Fills a promotion detail layout from PromotionData and routes its two button clicks to a
 * PromotionClickListener. Setting data or invalidating sets bits that make executeBindings copy
 * every field out of the data. It then pushes text, visibility, line limits, bottom padding, and
 * image and button sizes into the views. Click listeners are attached only on invalidation.
 * Setting a listener only records it, because onItemClick reads mListener when a button is
 * pressed.
 */
package app.ui;

import com.dradatro.android.balance.lite.R;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.ViewInstrumentation;

import app.ui.PromotionCompactView.PromotionClickListener;
import com.dradatro.android.balance.lite.BR;

@Instrumented
public class DetailBinding extends AbstractDetailBinding implements PositionClickListener.ItemClickCallback {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  @NonNull
  private final FrameLayout wrapper;
  @Nullable
  private final android.view.View.OnClickListener secondaryClickListener;
  @Nullable
  private final android.view.View.OnClickListener primaryClickListener;

  // dirty flag
  private  long dirtyFlags = -1L;

  public DetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] root) {
    // Eight slots are mapped from the root views: image 0, container 1, secondary button 2,
    // primary button 3, wrapper 4, title 5, headline 6 and description 7. Only root[0] becomes the
    // binding's root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private DetailBinding(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
    super(bindingComponent, root[0], 0
      , (LinearLayout) bindings[1]
      , (TextView) bindings[7]
      , (TextView) bindings[6]
      , (CropImageView) bindings[0]
      , (StyledButton) bindings[3]
      , (StyledButton) bindings[2]
      , (TextView) bindings[5]
    );
    this.container.setTag(null);
    this.descriptionView.setTag(null);
    this.headlineView.setTag(null);
    this.imageView.setTag(null);
    this.wrapper = (FrameLayout) bindings[4];
    this.wrapper.setTag(null);
    this.primaryButton.setTag(null);
    this.secondaryButton.setTag(null);
    this.titleView.setTag(null);
    setRootTag(root);
    // listeners
    secondaryClickListener = new PositionClickListener(this, 1);
    primaryClickListener = new PositionClickListener(this, 2);
    invalidateAll();
  }

  /**
   * Bit 0x1 marks a new listener, 0x2 new data and 0x4 a full invalidation; the field's initial -1
   * is replaced here by exactly 0x4.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x4L;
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
    // Any set bit counts as pending, including a listener-only change that will not touch any
    // view.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Unknown ids return false; a value of the wrong type for listener or data fails its cast with
    // ClassCastException.
    if (BR.listener == variableId) {
      setListener((PromotionClickListener) variable);
    }
    else if (BR.data == variableId) {
      setData((PromotionData) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setListener(@Nullable PromotionClickListener Listener) {
    this.mListener = Listener;
    synchronized(this) {
      // Setting only bit 0x1 leads to a rebind pass that changes no views, because executeBindings
      // tests only the masks 0x6 and 0x4.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.listener);
    super.requestRebind();
  }
  @Override
  public void setData(@Nullable PromotionData Data) {
    this.mData = Data;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.data);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Bits are copied and cleared under the lock, so a setter running during this pass sets fresh
    // bits and schedules another rebind rather than being lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String dataTeaser = null;
    final PromotionClickListener Listener = mListener;
    java.lang.String dataDescription = null;
    int dataSize = 0;
    boolean dataHasDescriptionOnly = false;
    Drawable dataImage = null;
    java.lang.String dataPrimaryButtonText = null;
    int descriptionMaxLines = 0;
    java.lang.String dataHeadline = null;
    java.lang.String dataSecondaryButtonText = null;
    final PromotionData Data = mData;
    float containerPaddingBottom = 0f;
    boolean dataHasTeaser = false;
    boolean dataHasSecondaryButton = false;
    int headlineMaxLines = 0;
    // New data or an invalidation recomputes everything. With null data the locals keep their
    // defaults: texts and image are bound as null, size is 0 and every boolean is false.
    if ((dirtyFlags & 0x6L) != 0) {

      if (Data != null) {
        dataTeaser = Data.getTeaser();
        dataDescription = Data.getDescription();
        dataSize = Data.getSize();
        dataHasDescriptionOnly = Data.hasDescriptionOnly();
        dataImage = Data.getImage();
        dataPrimaryButtonText = Data.getPrimaryButtonText();
        dataHeadline = Data.getHeadline();
        dataSecondaryButtonText = Data.getSecondaryButtonText();
        dataHasTeaser = Data.hasTeaser();
        dataHasSecondaryButton = Data.hasSecondaryButton();
      }

      // read data.description == null
      boolean dataDescriptionJavaLangObjectNull = (dataDescription) == (null);
      // read data.size == 1
      boolean dataSizeEqualsOne = (dataSize) == (1);
      if((dirtyFlags & 0x6L) != 0) {
        if(dataDescriptionJavaLangObjectNull) {
            dirtyFlags |= 0x100L;
        }
        else {
            dirtyFlags |= 0x80L;
        }
      }
      if ((dirtyFlags & 0x6L) != 0) {
        if (dataSizeEqualsOne) {
          dirtyFlags |= 0x10L;
          dirtyFlags |= 0x40L;
        }
        else {
          dirtyFlags |= 0x8L;
          dirtyFlags |= 0x20L;
        }
      }

      // A missing description lets the headline use three lines instead of two.
      headlineMaxLines = dataDescriptionJavaLangObjectNull ? (3) : (2);
      // For example, size 1 gives a three-line description and spacing_m bottom padding. Any other
      // size, including 0 for null data, gives two lines and spacing_s.
      descriptionMaxLines = dataSizeEqualsOne ? (3) : (2);
      containerPaddingBottom = dataSizeEqualsOne
          ? container.getResources().getDimension(R.dimen.spacing_m)
          : container.getResources().getDimension(R.dimen.spacing_s);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      ViewBindingAdapter.setPaddingBottom(this.container, containerPaddingBottom);
      this.descriptionView.setMaxLines(descriptionMaxLines);
      TextViewBindingAdapter.setText(this.descriptionView, dataDescription);
      // Visibility of the description, secondary button and title follows the data's boolean flags
      // through BindingConversions.toVisibility.
      this.descriptionView.setVisibility(BindingConversions.toVisibility(dataHasDescriptionOnly));
      this.headlineView.setMaxLines(headlineMaxLines);
      TextViewBindingAdapter.setText(this.headlineView, dataHeadline);
      // The data's size also sets the image size and both button sizes through
      // PromotionCompactView's helpers.
      PromotionCompactView.setImageSize(this.imageView, dataSize);
      ImageViewBindingAdapter.setImageDrawable(this.imageView, dataImage);
      TextViewBindingAdapter.setText(this.primaryButton, dataPrimaryButtonText);
      PromotionCompactView.setButtonSize(this.primaryButton, dataSize);
      TextViewBindingAdapter.setText(this.secondaryButton, dataSecondaryButtonText);
      this.secondaryButton.setVisibility(BindingConversions.toVisibility(dataHasSecondaryButton));
      PromotionCompactView.setButtonSize(this.secondaryButton, dataSize);
      TextViewBindingAdapter.setText(this.titleView, dataTeaser);
      this.titleView.setVisibility(BindingConversions.toVisibility(dataHasTeaser));
    }
    // Only bit 0x4 attaches the click listeners, so they are set on the first pass and after later
    // invalidateAll calls, not on each data change.
    if ((dirtyFlags & 0x4L) != 0) {
      StyledButton primary = this.primaryButton;
      android.view.View.OnClickListener primaryListener = primaryClickListener;
      if (!(primary instanceof View)) {
        primary.setOnClickListener(primaryListener);
      } else {
        ViewInstrumentation.setOnClickListener((View) primary, primaryListener);
      }
      StyledButton secondary = this.secondaryButton;
      android.view.View.OnClickListener secondaryListener = secondaryClickListener;
      if (!(secondary instanceof View)) {
        secondary.setOnClickListener(secondaryListener);
      } else {
        ViewInstrumentation.setOnClickListener((View) secondary, secondaryListener);
      }
    }
  }

  @Override
  public final void onItemClick(int sourceId , android.view.View callbackArg_1) {
    // Source id 1 was given to the secondary button's listener and 2 to the primary's. Each case
    // reads the listener at click time and drops the click when it is null.
    switch(sourceId) {
      case 1: {
        // listener != null
        boolean ListenerJavaLangObjectNull = false;
        // listener
        final PromotionClickListener Listener = mListener;

        ListenerJavaLangObjectNull = (Listener) != (null);
        if (ListenerJavaLangObjectNull) {

          Listener.onSecondaryClick();
        }
        break;
      }
      case 2: {
        // listener != null
        boolean ListenerJavaLangObjectNull1 = false;
        // listener
        final PromotionClickListener Listener1 = mListener;

        ListenerJavaLangObjectNull1 = (Listener1) != (null);
        if (ListenerJavaLangObjectNull1) {

          Listener1.onPrimaryClick();
        }
        break;
      }
      default:
        break;
    }
  }
}
