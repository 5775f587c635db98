/*
 * Abstract data binding base for fragment_user_data. It holds the final view references that the
 * concrete binding passes in and the bindable click handler. The static inflate and bind helpers
 * go through DataBindingUtil, which picks the concrete subclass generated for the layout, so
 * callers only ever see this type.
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
 * Base of the binding of fragment_user_data: the gender picker and the birth date, height and
 * weight rows (label, value, divider, error) under a headline and subline.
 */
public abstract class UserDataBinding extends ViewDataBinding {
    @NonNull
    public final TextView headline;
    @NonNull
    public final TextView subline;
    @NonNull
    public final GenderPickerView genderPicker;
    @NonNull
    public final TextView genderHelp;
    @NonNull
    public final TextView birthDateLabel;
    @NonNull
    public final TextView birthDateValue;
    @NonNull
    public final View birthDateDivider;
    @NonNull
    public final TextView birthDateError;
    @NonNull
    public final TextView heightLabel;
    @NonNull
    public final TextView heightValue;
    @NonNull
    public final View heightDivider;
    @NonNull
    public final TextView heightError;
    @NonNull
    public final TextView weightLabel;
    @NonNull
    public final TextView weightValue;
    @NonNull
    public final View weightDivider;
    @NonNull
    public final TextView weightError;

    /**
     * Bindable field for the layout's expressions; the concrete subclass writes it through
     * setClickHandler, and getClickHandler returns it unchanged.
     */
    @Bindable
    protected UserDataClickHandler mClickHandler;

    /**
     * The concrete binding passes the views in this fixed order, and each becomes a public final
     * reference, so callers reach the rows without findViewById.
     */
    protected UserDataBinding(DataBindingComponent bindingComponent, View _root, int localFieldCount, TextView headline, TextView subline, GenderPickerView genderPicker, TextView genderHelp, TextView birthDateLabel, TextView birthDateValue, View birthDateDivider, TextView birthDateError, TextView heightLabel, TextView heightValue, View heightDivider, TextView heightError, TextView weightLabel, TextView weightValue, View weightDivider, TextView weightError) {
        super(bindingComponent, _root, localFieldCount);
        this.headline = headline;
        this.subline = subline;
        this.genderPicker = genderPicker;
        this.genderHelp = genderHelp;
        this.birthDateLabel = birthDateLabel;
        this.birthDateValue = birthDateValue;
        this.birthDateDivider = birthDateDivider;
        this.birthDateError = birthDateError;
        this.heightLabel = heightLabel;
        this.heightValue = heightValue;
        this.heightDivider = heightDivider;
        this.heightError = heightError;
        this.weightLabel = weightLabel;
        this.weightValue = weightValue;
        this.weightDivider = weightDivider;
        this.weightError = weightError;
    }

    /**
     * Left to the concrete binding; a null handler is allowed by the annotation.
     */
    public abstract void setClickHandler(@Nullable UserDataClickHandler clickHandler);

    public UserDataClickHandler getClickHandler() {
        return mClickHandler;
    }

    @NonNull
    public static UserDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates fragment_user_data; root supplies the layout params, and the view is added to
        // root only when attachToRoot is true.
        return DataBindingUtil.<UserDataBinding>inflate(inflater, R.layout.fragment_user_data, root, attachToRoot);
    }

    @NonNull
    public static UserDataBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so no parent layout params are applied.
        return DataBindingUtil.<UserDataBinding>inflate(inflater, R.layout.fragment_user_data, null, false);
    }

    public static UserDataBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout, using the default binding component.
        return DataBindingUtil.<UserDataBinding>bind(view);
    }
}
