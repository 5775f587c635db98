/*
 * Gives typed access to the SlidingCardsView of the item_sliding_cards_view layout, and creates or
 * finds the binding for that layout through DataBindingUtil. Subclasses pass the view found in the
 * inflated layout to the constructor.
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
import com.dradatro.android.balance.lite.R;

/**
 * Base of the binding of item_sliding_cards_view: a sliding cards view as a list item.
 */
public abstract class ContentViewBaseBinding extends ViewDataBinding {
    @NonNull
    public final SlidingCardsView content;

    protected ContentViewBaseBinding(DataBindingComponent bindingComponent, View _root, int localFieldCount, SlidingCardsView content) {
        super(bindingComponent, _root, localFieldCount);
        // Stored as given and final, so the same view is returned for the life of the binding.
        this.content = content;
    }

    @NonNull
    public static ContentViewBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.<ContentViewBaseBinding>inflate(inflater, R.layout.item_sliding_cards_view, root, attachToRoot);
    }

    @NonNull
    public static ContentViewBaseBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and attachToRoot false, so the caller adds the returned root to a parent
        // itself.
        return DataBindingUtil.<ContentViewBaseBinding>inflate(inflater, R.layout.item_sliding_cards_view, null, false);
    }

    public static ContentViewBaseBinding bind(@NonNull View view) {
        // Finds or creates the binding for a view already inflated from this layout, without
        // inflating anything.
        return DataBindingUtil.<ContentViewBaseBinding>bind(view);
    }
}
