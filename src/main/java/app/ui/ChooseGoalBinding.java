/*
 * Binds the goal-selection screen: the constructor maps fifteen slots from the inflated root. It
 * passes fourteen child views to the superclass: headline texts, the logo, spacer views and goal
 * buttons. It keeps the FrameLayout root from slot 0. Nothing is observed and setVariable stores
 * nothing, so the class only tracks whether a rebind is pending: invalidateAll sets dirtyFlags to
 * 0x1, and executeBindings resets it to 0 without touching any view.
 */
package app.ui;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dradatro.android.balance.lite.R;

public class ChooseGoalBinding extends DetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray indexByViewId;
    // views
    @NonNull
    private final FrameLayout root;
    /**
     * Every bit is set until the constructor's invalidateAll; any nonzero value makes
     * hasPendingBindings return true.
     */
    private long dirtyFlags = -1;

    static {
        includedLayouts = null;
        // The ids map to slots 1 to 14; slot 0 is the root itself and needs no id.
        indexByViewId = new SparseIntArray();
        indexByViewId.put(R.id.spacing_top, 1);
        indexByViewId.put(R.id.content_container, 2);
        indexByViewId.put(R.id.logo_spacing_top, 3);
        indexByViewId.put(R.id.logo, 4);
        indexByViewId.put(R.id.logo_spacing_bottom, 5);
        indexByViewId.put(R.id.choose_goal_headline, 6);
        indexByViewId.put(R.id.choose_goal_subline, 7);
        indexByViewId.put(R.id.spacing_text_button_l, 8);
        indexByViewId.put(R.id.spacing_text_button_x, 9);
        indexByViewId.put(R.id.lose_weight, 10);
        indexByViewId.put(R.id.gain_weight, 11);
        indexByViewId.put(R.id.eat_healthy, 12);
        indexByViewId.put(R.id.custom_calories_warning, 13);
        indexByViewId.put(R.id.button_skip, 14);
    }

    public ChooseGoalBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen is the fourteen id-mapped slots plus the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includedLayouts, indexByViewId));
    }

    private ChooseGoalBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes its arguments in a different order from the slots: the skip button
        // from slot 14 comes first and the top spacer from slot 1 comes last. Changing a slot
        // number means updating both the id map and this cast list.
        super(bindingComponent, root, 0, (StyledButton) bindings[14], (TextView) bindings[6],
                (TextView) bindings[7], (LinearLayout) bindings[2], (TextView) bindings[13],
                (StyledButton) bindings[12], (StyledButton) bindings[11], (ImageView) bindings[4],
                (View) bindings[5], (View) bindings[3], (StyledButton) bindings[10], (View) bindings[8],
                (View) bindings[9], (View) bindings[1]);
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and returns true without storing the value.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
