/*
 * A groupie list row that shows one item to keep in stock, using the item_things_to_stock layout.
 * bind loads the FoodItem's image resource into imageStock through the app's image loader and sets
 * the description from the item's name resource.
 */
package app.ui;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.widget.ImageView;
import com.dradatro.android.balance.lite.R;
import com.xwray.groupie.databinding.BindableItem;
import kotlin.jvm.internal.Intrinsics;

public final class ThingsToStockItem
        extends BindableItem {
    public ThingsToStockItem(FoodItem thingToStock) {
        super();
        Intrinsics.checkParameterIsNotNull(thingToStock, "thingToStock");
        this.thingToStock = thingToStock;
    }

    @Override
    public void bind(ViewDataBinding binding, int index) {
        // The untyped bind casts the binding, so it must be an ItemThingsToStockBinding or the
        // cast throws ClassCastException.
        bind((ItemThingsToStockBinding) binding, index);
    }

    public void bind(ItemThingsToStockBinding itemThingsToStockBinding, int index) {
        Intrinsics.checkParameterIsNotNull(itemThingsToStockBinding, "binding");
        ImageBuilder.Companion companion = ImageBuilder.Companion;
        ImageView imageView = itemThingsToStockBinding.imageStock;
        Intrinsics.checkExpressionValueIsNotNull(imageView, "binding.imageStock");
        // The context for the image request comes from the image view itself, as the item keeps
        // none.
        Context context = imageView.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "binding.imageStock.context");
        ImageRequest2 imageRequest = ImageLoader.load(companion.builder(context).setId(this.thingToStock.getImageRes()).addTransformation(new ImageRequestOptions()));
        ImageView imageStock = itemThingsToStockBinding.imageStock;
        Intrinsics.checkExpressionValueIsNotNull(imageStock, "binding.imageStock");
        imageRequest.into(imageStock);
        // setText receives a string resource id, which TextView resolves to text.
        itemThingsToStockBinding.description.setText(this.thingToStock.getNameRes());
    }

    @Override
    public int getLayout() {
        return R.layout.item_things_to_stock;
    }

    private final FoodItem thingToStock;
}
