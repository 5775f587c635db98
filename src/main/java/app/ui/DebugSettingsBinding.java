/*
 * Binds the debug settings layout: the constructor fills seventeen slots with mapBindings. It
 * casts slots 1 to 16 into the sixteen views DebugSettingsBaseBinding expects and keeps the
 * ScrollView root from slot 0. No variables or observable fields are used, so invalidateAll,
 * hasPendingBindings and executeBindings only set, read and clear one dirty bit.
 */
package app.ui;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.MultiAutoCompleteTextView;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import com.dradatro.android.balance.lite.R;

public class DebugSettingsBinding extends DebugSettingsBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray indexByViewId;
    // views
    @NonNull
    private final ScrollView scrollView;
    /**
     * Every bit is set at construction; invalidateAll then replaces the value with 0x1 before the
     * first bind runs.
     */
    private long dirtyFlags = -1;

    static {
        includedLayouts = null;
        // Each id gets its own slot from 1 to 16, and mapBindings places the matching view at that
        // index.
        indexByViewId = new SparseIntArray();
        indexByViewId.put(R.id.text_environment, 1);
        indexByViewId.put(R.id.text_user_name, 2);
        indexByViewId.put(R.id.switch_user_premium, 3);
        indexByViewId.put(R.id.switch_use_mocked_sport_activities, 4);
        indexByViewId.put(R.id.button_generate_sport_activity, 5);
        indexByViewId.put(R.id.switch_use_mocked_fat_secret_api, 6);
        indexByViewId.put(R.id.button_configure_mocked_fat_secret_api, 7);
        indexByViewId.put(R.id.edit_text_region, 8);
        indexByViewId.put(R.id.edit_text_language, 9);
        indexByViewId.put(R.id.button_save, 10);
        indexByViewId.put(R.id.button_clear_cache, 11);
        indexByViewId.put(R.id.text_sync_state, 12);
        indexByViewId.put(R.id.switch_show_sync_toasts, 13);
        indexByViewId.put(R.id.switch_enable_sync, 14);
        indexByViewId.put(R.id.button_sync_now, 15);
        indexByViewId.put(R.id.rna_version, 16);
    }

    public DebugSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seventeen slots are the sixteen id entries plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, includedLayouts, indexByViewId));
    }

    private DebugSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, not slot order: slot 11
        // (clear cache) comes first and slot 2 (user name) last. Each cast must match both the
        // layout's view type and that order.
        super(bindingComponent, root, 0, (Button) bindings[11], (Button) bindings[7],
                (Button) bindings[5], (Button) bindings[10], (Button) bindings[15],
                (MultiAutoCompleteTextView) bindings[9], (MultiAutoCompleteTextView) bindings[8],
                (TextView) bindings[16], (Switch) bindings[14], (Switch) bindings[13],
                (Switch) bindings[6], (Switch) bindings[4], (Switch) bindings[3], (TextView) bindings[1],
                (TextView) bindings[12], (TextView) bindings[2]);
        this.scrollView = (ScrollView) bindings[0];
        // Drops the tag that mapBindings used to find the root, then records this binding on the
        // root view.
        this.scrollView.setTag(null);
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
            // Reports pending whenever any bit is set, for example right after invalidateAll (0x1)
            // and until executeBindings resets the value to 0.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field change, since localFieldCount is 0 and nothing is
        // observed.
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
