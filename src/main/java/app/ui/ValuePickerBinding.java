/*
 * Binding of a four-view merge layout. The constructor maps the root views into the title, value,
 * divider and error fields and schedules a first bind. Each setter stores its value, sets its
 * dirty bit, notifies observers and requests a rebind. executeBindings later takes and clears the
 * flags under the lock and, if any bit was set, writes all three texts and the error visibility.
 * setVariable routes a variable id to the matching setter.
 */
package app.ui;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.dradatro.android.balance.lite.BR;
import com.dradatro.android.balance.lite.R;

/**
 * Binds view_value_picker, a merge layout of four root views: title, value, divider and error
 * text. The variables fill the texts; errorShown shows or hides the error text.
 */
public class ValuePickerBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no views picked by id, so mapBindings fills the four slots from
        // the root views alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView valueView;
    @NonNull
    public final View dividerView;
    @NonNull
    public final TextView errorTextView;
    @Bindable
    protected String mTitle;
    @Bindable
    protected String mValue;
    @Bindable
    protected String mErrorText;
    @Bindable
    protected boolean mErrorShown;
    // one bit per variable, then 0x10L: everything invalidated
    private long mDirtyFlags = -1L;

    /**
     * A merge layout has several roots, so the constructor takes the whole array; mapBindings is
     * asked for four slots, one per root view.
     */
    public ValuePickerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 4, sIncludes, sViewsWithIds));
    }

    private ValuePickerBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0], the title view, stands as the binding's root; the local field count is zero
        // because no observable field is watched, which is also why onFieldChange always returns
        // false.
        super(bindingComponent, roots[0], 0);
        this.titleView = (TextView) bindings[0];
        this.valueView = (TextView) bindings[1];
        this.dividerView = (View) bindings[2];
        this.errorTextView = (TextView) bindings[3];
        // The tags the layout put on the views are cleared once they are mapped; setRootTag then
        // ties the roots to this binding.
        this.titleView.setTag(null);
        this.valueView.setTag(null);
        this.dividerView.setTag(null);
        this.errorTextView.setTag(null);
        setRootTag(roots);
        // Forces a first bind, so the views show the initial null texts and a hidden error text
        // before any setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the all-invalidated bit is kept; executeBindings rewrites everything for any
            // non-zero value, so this one bit is enough.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // An id not listed here returns false, telling the caller the layout has no such variable.
        if (BR.title == variableId) {
            setTitle((String) variable);
        } else if (BR.value == variableId) {
            setValue((String) variable);
        } else if (BR.errorText == variableId) {
            setErrorText((String) variable);
        } else if (BR.isErrorShown == variableId) {
            setErrorShown((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTitle(@Nullable String title) {
        this.mTitle = title;
        synchronized (this) {
            // The bit is set under the same lock that executeBindings uses to take and clear the
            // flags, so a change made during a bind is either seen by that bind or left for the
            // next.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    public String getTitle() {
        return mTitle;
    }

    public void setValue(@Nullable String value) {
        this.mValue = value;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.value);
        super.requestRebind();
    }

    public String getValue() {
        return mValue;
    }

    public void setErrorText(@Nullable String errorText) {
        this.mErrorText = errorText;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.errorText);
        super.requestRebind();
    }

    public String getErrorText() {
        return mErrorText;
    }

    public void setErrorShown(boolean errorShown) {
        this.mErrorShown = errorShown;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isErrorShown);
        super.requestRebind();
    }

    public boolean isErrorShown() {
        return mErrorShown;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are read and cleared together; a setter running after this point marks a new
            // bit and requests a new bind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Values are read after the flags are cleared, so a value set in between is shown now and
        // bound once more later.
        String title = mTitle;
        String value = mValue;
        String errorText = mErrorText;
        boolean errorShown = mErrorShown;
        // Any dirty bit rewrites all four views; e.g. after only setValue (0x2) the title and
        // error text are set again to their current values.
        if (dirtyFlags != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.valueView, value);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.errorTextView, errorText);
            // GONE rather than INVISIBLE, so a hidden error text takes no space in the layout.
            this.errorTextView.setVisibility(errorShown ? View.VISIBLE : View.GONE);
        }
    }
}
