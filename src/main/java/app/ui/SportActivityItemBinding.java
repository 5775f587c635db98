/*
 * Fills a row's name and calories views from one SportActivity. setActivity stores the activity,
 * marks it dirty and asks for a rebind, and executeBindings later writes the sport type's name and
 * the formatted calories. Dirty bits are read and cleared under the object's lock, so a change
 * made during a pass is kept for the next one.
 */
package app.ui;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.dradatro.android.balance.lite.BR;
import com.dradatro.android.balance.lite.R;

/**
 * Binds item_diary_sport_activity, a diary row of one sport activity (name and calories).
 */
public class SportActivityItemBinding extends BaseSportActivityItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids get fixed slots in the array mapBindings fills: slot 0 is the root, then
        // name at 1 and calories at 2, which is why three slots are asked for.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.name, 1);
        sViewsWithIds.put(R.id.calories, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // one bit per variable, then 0x2L: everything invalidated
    private long mDirtyFlags = -1L;

    public SportActivityItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    /**
     * The name and calories views go to the base class, and the root is tagged with this binding
     * before invalidateAll schedules a first full pass.
     */
    private SportActivityItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[2]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the invalidate-all bit is set; executeBindings tests both bits, so this
            // rewrites the views from the current activity.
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
        // Only the sportActivity variable is accepted; any other id leaves the binding unchanged
        // and returns false.
        if (BR.sportActivity == variableId) {
            setActivity((com.dradatro.android.balance.features.sportactivities.data.SportActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.dradatro.android.balance.features.sportactivities.data.SportActivity activity) {
        this.mActivity = activity;
        synchronized (this) {
            // Bit 0x1 records that the activity changed; it is OR-ed in, so a pending
            // invalidate-all is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.sportActivity);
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
        com.dradatro.android.balance.features.sportactivities.data.SportActivity activity = mActivity;
        // Runs on a full invalidation (0x2) or a new activity (0x1); with a null activity the
        // views keep whatever text they had. For example, flags of 0x1 give 0x1 & 0x3 = 1, so both
        // views are rewritten.
        if ((dirtyFlags & 0x3L) != 0 && activity != null) {
            // getName returns a string resource id, so setText looks the name up in the current
            // language.
            name.setText(SportType.getName(activity.getSportType()));
            // A new formatter is made on every pass from the root view's context.
            calories.setText(new app.ui.NumberFormatter(getRoot().getContext()).formatCalories(activity.getCalories()));
        }
    }
}
