/*
 * List item that shows a sliding-cards view. bind casts the generic binding to
 * ContentViewBaseBinding and passes the stored card data and click listener into its content view.
 * Identity rests on the listener and data pair: two items built from equal values compare equal
 * and get the same id.
 */
package app.ui;

import android.databinding.ViewDataBinding;

import com.dradatro.android.balance.lite.R;

public class SlidingCardsItem extends BaseBindableItem {

    private SlidingCardsView.OnCardClickListener cardClickListener;
    private CardsData viewData;

    @Override
    public void bind(ViewDataBinding itemViewBinding, int position) {
        bindCards((ContentViewBaseBinding) itemViewBinding, position);
    }

    public SlidingCardsItem(SlidingCardsView.OnCardClickListener cardClickListener, CardsData viewData) {
        this.cardClickListener = cardClickListener;
        this.viewData = viewData;
    }

    @Override
    public long getId() {
        // The id is the hash code, so equal items always share an id, but two unequal items can
        // still collide on one.
        return this.hashCode();
    }

    @Override
    public int getLayout() {
        return R.layout.item_sliding_cards_view;
    }

    public void bindCards(ContentViewBaseBinding binding, int position) {
        binding.content.setViewData(viewData);
        binding.content.setOnCardClickListener(cardClickListener);
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SlidingCardsItem that = (SlidingCardsItem) o;

        // This is a null-safe comparison: two null listeners count as a match, while exactly one
        // null counts as a mismatch.
        if (cardClickListener != null ? !cardClickListener.equals(that.cardClickListener) : that.cardClickListener != null)
            return false;
        return viewData != null ? viewData.equals(that.viewData) : that.viewData == null;
    }

    @Override
    public int hashCode() {
        // Each null field contributes 0. With a null listener, for example, the result is 31 * 0 +
        // viewData.hashCode().
        int result = cardClickListener != null ? cardClickListener.hashCode() : 0;
        result = 31 * result + (viewData != null ? viewData.hashCode() : 0);
        return result;
    }
}
