/*
 * Groupie list item that hands a PromotionData and its click listener to the header promotion view
 * on every bind.
 */
package app.ui;

import android.support.annotation.NonNull;

import com.dradatro.android.balance.lite.R;
import com.xwray.groupie.databinding.BindableItem;

public class PromotionItem extends BindableItem<HeaderViewBaseBinding> {
    private PromotionCompactView.PromotionClickListener listener;
    private PromotionData viewData;

    @Override
    public void bind(@NonNull HeaderViewBaseBinding binding, int position) {
        bindPromotion(binding, position);
    }

    /**
     * Uses the superclass's no-argument constructor; the id actually used comes from getId below.
     */
    public PromotionItem(PromotionCompactView.PromotionClickListener listener, PromotionData viewData) {
        this.listener = listener;
        this.viewData = viewData;
    }

    @Override
    public long getId() {
        // The id is the content hash, so two items with equal listener and viewData get the same
        // id, and a changed viewData yields a new one.
        return hashCode();
    }

    @Override
    public int getLayout() {
        return R.layout.item_promotion_view;
    }

    public void bindPromotion(HeaderViewBaseBinding binding, int position) {
        binding.header.setViewData(viewData);
        binding.header.setOnButtonClickListener(listener);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PromotionItem that = (PromotionItem) o;

        if (listener != null ? !listener.equals(that.listener) : that.listener != null)
            return false;
        return viewData != null ? viewData.equals(that.viewData) : that.viewData == null;

    }

    @Override
    public int hashCode() {
        // Null fields count as 0, so an item with both fields null hashes to 0.
        int result = listener != null ? listener.hashCode() : 0;
        result = 31 * result + (viewData != null ? viewData.hashCode() : 0);
        return result;
    }
}
