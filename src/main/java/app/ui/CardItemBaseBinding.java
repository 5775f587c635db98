/*
 * Gives typed access to the card, image, title and description views of the list_item_sliding_card
 * layout, and creates or finds the binding for that layout through DataBindingUtil. Subclasses
 * pass the four views found in the inflated layout to the constructor. Callers then reach those
 * views as final fields instead of looking them up by id.
 */
package app.ui;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import com.dradatro.android.balance.lite.R;

/**
 * Base of the binding of list_item_sliding_card: the card with its image, title and description.
 */
public abstract class CardItemBaseBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView descriptionView;

    /**
     * The four views are stored as given and, being final, stay fixed for the life of the binding;
     * localFieldCount goes to the superclass as the number of observable fields the binding
     * tracks.
     */
    protected CardItemBaseBinding(DataBindingComponent bindingComponent, View _root, int localFieldCount, CardView cardView, ImageView imageView, TextView titleView, TextView descriptionView) {
        super(bindingComponent, _root, localFieldCount);
        this.cardView = cardView;
        this.imageView = imageView;
        this.titleView = titleView;
        this.descriptionView = descriptionView;
    }

    @NonNull
    public static CardItemBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.<CardItemBaseBinding>inflate(inflater, R.layout.list_item_sliding_card, root, attachToRoot);
    }

    @NonNull
    public static CardItemBaseBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument inflate with no parent and attachToRoot false, so the caller
        // adds the returned root view to a parent itself.
        return DataBindingUtil.<CardItemBaseBinding>inflate(inflater, R.layout.list_item_sliding_card, null, false);
    }

    public static CardItemBaseBinding bind(@NonNull View view) {
        // Finds or creates the binding for a view already inflated from this layout, without
        // inflating anything.
        return DataBindingUtil.<CardItemBaseBinding>bind(view);
    }
}
