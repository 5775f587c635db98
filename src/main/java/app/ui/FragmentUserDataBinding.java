/*
 * Passes the user-data form's views to the UserDataBinding base and attaches its one variable, a
 * UserDataClickHandler, to three value views. setClickHandler stores the handler, sets flag bit
 * 0x1 and schedules a rebind. executeBindings then takes and clears the flags under the lock and,
 * if any bit was set, replaces the click listeners on the birth date, height and weight values. A
 * null handler removes all three listeners.
 */
package app.ui;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;
import com.dradatro.android.balance.lite.BR;
import com.dradatro.android.balance.lite.R;

/**
 * Binds fragment_user_data. The click handler receives the taps on the birth date, height and
 * weight values.
 */
public class FragmentUserDataBinding extends UserDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Sixteen id-mapped views fill slots 1 to 16. Slot 0 is the ScrollView root, which gives
        // the array size of 17 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headline, 1);
        sViewsWithIds.put(R.id.subline, 2);
        sViewsWithIds.put(R.id.gender_picker, 3);
        sViewsWithIds.put(R.id.gender_help, 4);
        sViewsWithIds.put(R.id.birth_date_label, 5);
        sViewsWithIds.put(R.id.birth_date_value, 6);
        sViewsWithIds.put(R.id.birth_date_divider, 7);
        sViewsWithIds.put(R.id.birth_date_error, 8);
        sViewsWithIds.put(R.id.height_label, 9);
        sViewsWithIds.put(R.id.height_value, 10);
        sViewsWithIds.put(R.id.height_divider, 11);
        sViewsWithIds.put(R.id.height_error, 12);
        sViewsWithIds.put(R.id.weight_label, 13);
        sViewsWithIds.put(R.id.weight_value, 14);
        sViewsWithIds.put(R.id.weight_divider, 15);
        sViewsWithIds.put(R.id.weight_error, 16);
    }
    // views
    @NonNull
    private final ScrollView mboundView0;
    // one bit per variable, then 0x2L: everything invalidated
    private long mDirtyFlags = -1L;

    public FragmentUserDataBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private FragmentUserDataBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class takes the views in slot order, so the order of these casts must match the
        // slot numbers in sViewsWithIds.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (GenderPickerView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (View) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
                , (View) bindings[11]
                , (TextView) bindings[12]
                , (TextView) bindings[13]
                , (TextView) bindings[14]
                , (View) bindings[15]
                , (TextView) bindings[16]);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the all-invalidated bit, above the handler's 0x1. Any non-zero value makes
            // executeBindings reattach the listeners.
            mDirtyFlags = 0x2L;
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
        // Only BR.handler is accepted. Other ids return false, which tells the caller that the
        // variable does not belong to this layout. An object under that id that is not a
        // UserDataClickHandler fails the cast.
        if (BR.handler == variableId) {
            setClickHandler((UserDataClickHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable UserDataClickHandler clickHandler) {
        // The listeners read the handler only in executeBindings, so a new handler takes effect
        // after the scheduled rebind, not at once.
        this.mClickHandler = clickHandler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The handler is read after the flags are cleared. A handler set in between is still
        // picked up here, and its own flag bit triggers one more pass.
        UserDataClickHandler clickHandler = mClickHandler;
        // Both bits lead to the same work, because the listeners depend only on the handler. For
        // example, after construction the flags are 0x2 and after setClickHandler they are 0x3;
        // either way all three listeners are rebuilt once.
        if (dirtyFlags != 0) {
            // Taps on the birth date, height and weight values go to the click handler.
            final UserDataClickHandler handler = clickHandler;
            // Each listener captures the local handler, so only a later pass that replaces these
            // listeners can change which handler receives the taps.
            this.birthDateValue.setOnClickListener(handler == null ? null : new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    handler.onBirthDateContainerClicked(view);
                }
            });
            // the handler's onShowWeightClicked opens the height picker, onShowHeightClicked the weight picker
            this.heightValue.setOnClickListener(handler == null ? null : new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    handler.onShowWeightClicked(view);
                }
            });
            this.weightValue.setOnClickListener(handler == null ? null : new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    handler.onShowHeightClicked(view);
                }
            });
        }
    }
}
