/*
 * Shows cards in a RecyclerView, each inflated from the sliding-card layout and filled from a
 * CardItem's icon, optional title and description. Each bind attaches a CardClickListener built
 * from the holder and the item, and dispatchClick passes an item on to the callback given to the
 * adapter. updateItems replaces the list and lets DiffUtil issue precise change notifications
 * instead of a full refresh.
 */
package app.ui;

import com.dradatro.android.balance.lite.R;
import android.databinding.DataBindingUtil;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.ViewInstrumentation;

import java.util.ArrayList;
import java.util.List;

class CardListAdapter extends RecyclerView.Adapter<CardListAdapter.CardViewHolder> {

  @Instrumented
  public static class CardViewHolder extends RecyclerView.ViewHolder {
    @FunctionalInterface
    interface ClickCallback {
      void onClick(CardItem item);
    }

    private final CardItemBaseBinding binding;
    private final ClickCallback clickCallback;
    /**
     * These are the line limits from the inflated layout, captured once so that a recycled holder
     * can restore them after a title-less card forced three lines.
     */
    private final int defaultDescriptionMinLines;
    private final int defaultDescriptionMaxLines;

    public CardViewHolder(View view, ClickCallback clickCallback) {
      super(view);
      binding = DataBindingUtil.bind(view);
      this.clickCallback = clickCallback;
      defaultDescriptionMinLines = binding.descriptionView.getMinLines();
      defaultDescriptionMaxLines = binding.descriptionView.getMaxLines();
    }

    public void bind(CardItem item) {
      binding.imageView.setImageResource(item.getIconRes());
      // Without a title the description takes its space, and setLines(3) pins both min and max to
      // 3. The else branch must restore the saved limits, or a holder reused from a title-less
      // card would keep exactly three lines.
      if (TextUtils.isEmpty(item.getTitle())) {
        binding.titleView.setVisibility(View.GONE);
        binding.descriptionView.setLines(3);
      } else {
        binding.titleView.setVisibility(View.VISIBLE);
        binding.descriptionView.setMinLines(defaultDescriptionMinLines);
        binding.descriptionView.setMaxLines(defaultDescriptionMaxLines);
        binding.titleView.setText(item.getTitle());
      }
      binding.descriptionView.setText(item.getDescription());

      CardView cardView = binding.cardView;
      // A new listener on every bind ties clicks to the item now shown, not to one bound earlier
      // to this recycled holder.
      CardClickListener listener = new CardClickListener(this, item);
      if (!(cardView instanceof View)) {
        cardView.setOnClickListener(listener);
      } else {
        ViewInstrumentation.setOnClickListener((View) cardView, listener);
      }
    }

    final void dispatchClick(CardItem item, View view) {
      clickCallback.onClick(item);
    }
  }

  private final List<CardItem<?>> items = new ArrayList<>();
  private final CardViewHolder.ClickCallback clickCallback;

  public CardListAdapter(CardViewHolder.ClickCallback clickCallback) {
    super();
    this.clickCallback = clickCallback;
  }

  @Override
  public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.list_item_sliding_card, parent, false);
    return new CardViewHolder(view, clickCallback);
  }

  @Override
  public void onBindViewHolder(CardViewHolder holder, int position) {
    holder.bind(items.get(position));
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  public void updateItems(final List<CardItem<?>> newItems) {
    // The diff is computed before the list is replaced because the callback reads items as the old
    // list; newItems must not be null. The false argument turns off move detection, so a reordered
    // item is reported as a removal plus an insertion.
    DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffUtil.Callback() {
      @Override
      public int getOldListSize() {
        return items.size();
      }

      @Override
      public int getNewListSize() {
        return newItems.size();
      }

      @Override
      public boolean areItemsTheSame(final int oldItemPosition, final int newItemPosition) {
        // Items count as the same when their data objects are equal, so getData must not return
        // null for old items. Contents are then compared with CardItem.equals.
        return items.get(oldItemPosition).getData()
            .equals(newItems.get(newItemPosition).getData());
      }

      @Override
      public boolean areContentsTheSame(final int oldItemPosition, final int newItemPosition) {
        return items.get(oldItemPosition).equals(newItems.get(newItemPosition));
      }
    }, false);
    items.clear();
    items.addAll(newItems);
    diffResult.dispatchUpdatesTo(this);
  }
}
