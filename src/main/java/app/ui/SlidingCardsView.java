/*
 * Vertical layout with a title above a horizontally scrolling list of cards. init inflates a
 * data-binding layout and wires a CardListAdapter, a weighted horizontal layout manager and
 * spacing between cards into its recycler view. setViewData pushes a CardsData's title and items
 * into the binding and adapter. The adapter reports card clicks back through onClick, which passes
 * them to the registered OnCardClickListener.
 */
package app.ui;

import com.dradatro.android.balance.lite.R;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.dradatro.android.ui.components.slidingcards.WeightedHorizontalLinearLayoutManager;

import java.util.List;

public class SlidingCardsView extends LinearLayout implements CardListAdapter.CardViewHolder.ClickCallback {
    private OnCardClickListener cardClickListener;
    private CardListAdapter adapter;
    private SlidingCardsBinding binding;


    public SlidingCardsView(Context context) {
        this(context, null);
    }

    public SlidingCardsView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingCardsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    public void onClick(CardItem model) {
        // With no listener set, clicks are dropped.
        if (cardClickListener != null) {
            cardClickListener.onCardClick(model);
        }
    }


    public void setOnCardClickListener(OnCardClickListener listener) {
        cardClickListener = listener;

    }

    /**
     * cardsData must be non-null. Its title and items are applied through the same setters callers
     * can use directly.
     */
    public void setViewData(CardsData cardsData) {
        setTitle(cardsData.getTitle());
        setCardItems(cardsData.getItems());

    }

    public void setTitle(String title) {
        binding.titleView.setText(title);
    }

    public void setCardItems(List<CardItem<?>> items) {
        adapter.updateItems(items);
    }

    private void init() {
        setOrientation(LinearLayout.VERTICAL);
        // In the layout editor the layout is inflated without data binding and init returns early.
        // That leaves binding and adapter null, so setTitle and setCardItems must not be called
        // there.
        if (!isInEditMode()) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                    R.layout.view_sliding_cards, this, true);
        } else {
            inflate(getContext(), R.layout.view_sliding_cards, this);
            return;
        }

        adapter = new CardListAdapter(this);
        // The adapter is created with this view as its click callback before being attached.
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);

        WeightedHorizontalLinearLayoutManager layoutManager = new WeightedHorizontalLinearLayoutManager(getContext(), false);
        layoutManager.setWeight(0.7f);
        binding.recyclerView.setLayoutManager(layoutManager);

        // The spacing_xs dimension, in pixels, goes only between neighbouring cards.
        int cardSpacing = getResources().getDimensionPixelOffset(R.dimen.spacing_xs);
        RecyclerView.ItemDecoration itemDecoration = new HorizontalSpacingDecoration(cardSpacing);
        binding.recyclerView.addItemDecoration(itemDecoration);
    }

    public interface OnCardClickListener<T> {
        void onCardClick(CardItem<T> card);
    }
}
