/*
 * Gives typed access to the icon, title, main message and call-to-action button of the
 * view_empty_state layout, and creates or finds the binding for that layout through
 * DataBindingUtil. Subclasses pass the four views from the inflated layout to the constructor.
 * Callers then use the final fields instead of looking views up by id.
 */
package app.ui;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import com.dradatro.android.balance.lite.R;

/**
 * Base of the binding of view_empty_state: icon, title, main message and call-to-action button.
 */
public abstract class CtaItemBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView mainMessageView;
    @NonNull
    public final android.widget.Button ctaButton;

    /**
     * The four views are stored as given and fixed for the life of the binding; localFieldCount
     * goes to the superclass as the number of observable fields the binding tracks.
     */
    protected CtaItemBaseBinding(DataBindingComponent bindingComponent, View _root, int localFieldCount, ImageView iconView, TextView titleView, TextView mainMessageView, android.widget.Button ctaButton) {
        super(bindingComponent, _root, localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
        this.mainMessageView = mainMessageView;
        this.ctaButton = ctaButton;
    }

    @NonNull
    public static CtaItemBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.<CtaItemBaseBinding>inflate(inflater, R.layout.view_empty_state, root, attachToRoot);
    }

    @NonNull
    public static CtaItemBaseBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and attachToRoot false, so the caller attaches the returned root itself.
        return DataBindingUtil.<CtaItemBaseBinding>inflate(inflater, R.layout.view_empty_state, null, false);
    }

    public static CtaItemBaseBinding bind(@NonNull View view) {
        // Finds or creates the binding for a view already inflated from this layout, without
        // inflating anything.
        return DataBindingUtil.<CtaItemBaseBinding>bind(view);
    }
}
