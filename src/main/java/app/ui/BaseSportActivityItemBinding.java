/*
 * Data binding base for item_diary_sport_activity. It holds the name and calories TextViews and
 * the bindable sport activity variable. Setting that variable is left to the subclass, while
 * reading it goes through getActivity. The static inflate and bind methods go through
 * DataBindingUtil for that layout.
 */
package app.ui;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.dradatro.android.balance.lite.R;

/**
 * Base of the binding of item_diary_sport_activity: the name and calories of one sport activity,
 * the variable sportActivity.
 */
public abstract class BaseSportActivityItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView calories;

    @Bindable
    protected com.dradatro.android.balance.features.sportactivities.data.SportActivity mActivity;

    protected BaseSportActivityItemBinding(DataBindingComponent bindingComponent, View _root, int localFieldCount, TextView name, TextView calories) {
        super(bindingComponent, _root, localFieldCount);
        this.name = name;
        this.calories = calories;
    }

    /**
     * Left to the subclass, and null is accepted. getActivity returns whatever the subclass stores
     * in mActivity.
     */
    public abstract void setActivity(@Nullable com.dradatro.android.balance.features.sportactivities.data.SportActivity activity);

    public com.dradatro.android.balance.features.sportactivities.data.SportActivity getActivity() {
        return mActivity;
    }

    @NonNull
    public static BaseSportActivityItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A given parent supplies the layout params of the inflated root, and attachToRoot decides
        // whether the view is added to it.
        return DataBindingUtil.<BaseSportActivityItemBinding>inflate(inflater, R.layout.item_diary_sport_activity, root, attachToRoot);
    }

    @NonNull
    public static BaseSportActivityItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and without a parent, so the caller must attach the view.
        return DataBindingUtil.<BaseSportActivityItemBinding>inflate(inflater, R.layout.item_diary_sport_activity, null, false);
    }

    public static BaseSportActivityItemBinding bind(@NonNull View view) {
        // The view must be the root of an inflated item_diary_sport_activity layout.
        return DataBindingUtil.<BaseSportActivityItemBinding>bind(view);
    }
}
