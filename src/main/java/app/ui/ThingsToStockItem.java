package app.ui;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.widget.ImageView;
import com.dradatro.android.balance.lite.R;
import com.xwray.groupie.databinding.BindableItem;
import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata(mv = {1, 1, 13}, d1 = {"\0&\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0002\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001B\r\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u00a2\u0006\u0002\u0010\u0005J\u0018\u0010\u0006\u001a\u00020\u00072\u0006\u0010\b\u001a\u00020\u00022\u0006\u0010\t\u001a\u00020\nH\u0016J\b\u0010\u000b\u001a\u00020\nH\u0016R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\f"},
        d2 = {"Lcom/dradatro/android/balance/features/plan/view/items/ThingsToStockItem;",
                "Lcom/xwray/groupie/databinding/BindableItem;",
                "Lcom/dradatro/android/balance/lite/databinding/ItemThingsToStockBinding;",
                "thingToStock",
                "Lcom/dradatro/android/balance/features/plan/data/nutritionplans/ThingsToStock;",
                "(Lcom/dradatro/android/balance/features/plan/data/nutritionplans/ThingsToStock;)V",
                "bind",
                "",
                "binding",
                "index",
                "",
                "getLayout",
                "app_productionRelease"})
public final class ThingsToStockItem
        extends BindableItem {
    public ThingsToStockItem(ThingsToStock thingToStock) {
        super();
        Intrinsics.checkParameterIsNotNull(thingToStock, "thingToStock");
        this.thingToStock = thingToStock;
    }

    @Override
    public void bind(ViewDataBinding binding, int index) {
        bind((ItemThingsToStockBinding) binding, index);
    }

    public void bind(ItemThingsToStockBinding itemThingsToStockBinding, int index) {
        Intrinsics.checkParameterIsNotNull(itemThingsToStockBinding, "binding");
        ImageBuilder.Companion companion = ImageBuilder.Companion;
        ImageView imageView = itemThingsToStockBinding.imageStock;
        Intrinsics.checkExpressionValueIsNotNull(imageView, "binding.imageStock");
        Context context = imageView.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "binding.imageStock.context");
        ImageRequest imageRequest = ImageLoader.load(companion.builder(context).setId(this.thingToStock.getImageRes()).addTransformation(new ImageRequestOptions()));
        ImageView imageStock = itemThingsToStockBinding.imageStock;
        Intrinsics.checkExpressionValueIsNotNull(imageStock, "binding.imageStock");
        imageRequest.loadInto(imageStock);
        itemThingsToStockBinding.description.setText(this.thingToStock.getNameRes());
    }

    @Override
    public int getLayout() {
        return R.layout.item_things_to_stock;
    }

    private final ThingsToStock thingToStock;
}
