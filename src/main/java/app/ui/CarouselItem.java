/*
 * A list row that shows a horizontally scrolling RecyclerView driven by the adapter given at
 * construction, so the inner items live in that adapter rather than in this row.
 */
package app.ui;

import android.support.v7.widget.LinearLayoutManager;

import com.dradatro.android.balance.lite.R;
import com.xwray.groupie.GroupAdapter;
import com.xwray.groupie.databinding.BindableItem;

/**
 * A horizontal row of the given items (a plan's things to stock).
 */
public final class CarouselItem extends BindableItem<ItemCarouselBinding> {
    private final GroupAdapter adapter;

    public CarouselItem(GroupAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getLayout() {
        return R.layout.item_carousel;
    }

    @Override
    public void bind(ItemCarouselBinding binding, int position) {
        // Set on every bind, so a recycled binding gets the horizontal layout before the adapter
        // is attached; false means the items are not laid out in reverse.
        binding.list.setLayoutManager(new LinearLayoutManager(binding.getRoot().getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.list.setAdapter(adapter);
    }
}
