package app.ui;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageButton;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.ViewInstrumentation;
import com.dradatro.android.balance.lite.R;
import com.dradatro.android.contentProvider.sample.tables.ConsumptionSample;

import kotlin.Metadata;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

@Instrumented
@Metadata(mv = {1, 1, 13}, d1 = {"\0T\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000b\n\u0002\b\u000f\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0005\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0003\b\u0086\b\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u00012\u00020\u0003:\u0002,-B\u0019\b\u0007\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u0012\b\b\u0002\u0010\u0006\u001a\u00020\u0007\u00a2\u0006\u0002\u0010\bJ\u0018\u0010\u0019\u001a\u00020\u001a2\u0006\u0010\u001b\u001a\u00020\u00022\u0006\u0010\u001c\u001a\u00020\u001dH\u0016J\t\u0010\u001e\u001a\u00020\u0005H\u00c6\u0003J\t\u0010\u001f\u001a\u00020\u0007H\u00c6\u0003J\u001d\u0010 \u001a\u00020\u00002\b\b\u0002\u0010\u0004\u001a\u00020\u00052\b\b\u0002\u0010\u0006\u001a\u00020\u0007H\u00c6\u0001J\u0013\u0010!\u001a\u00020\n2\b\u0010\"\u001a\u0004\u0018\u00010#H\u0096\u0002J\b\u0010$\u001a\u0004\u0018\u00010%J\b\u0010&\u001a\u00020\u001dH\u0016J\b\u0010'\u001a\u00020\u001dH\u0016J\u0016\u0010(\u001a\u00020\n2\f\u0010\"\u001a\b\u0012\u0002\b\u0003\u0018\u00010)H\u0016J\t\u0010*\u001a\u00020+H\u00d6\u0001R\u001a\u0010\t\u001a\u00020\nX\u0096\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u000b\u0010\f\"\u0004\b\r\u0010\u000eR\u001a\u0010\u000f\u001a\u00020\nX\u0096\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0010\u0010\f\"\u0004\b\u0011\u0010\u000eR\u001a\u0010\u0012\u001a\u00020\nX\u0096\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0013\u0010\f\"\u0004\b\u0014\u0010\u000eR\u0011\u0010\u0006\u001a\u00020\u0007\u00a2\u0006\b\n\0\u001a\u0004\b\u0015\u0010\u0016R\u0011\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\b\n\0\u001a\u0004\b\u0017\u0010\u0018\u00a8\u0006."}, d2 = {"Lcom/dradatro/android/balance/features/dashboard/view/items/ConsumptionItem;", "Lcom/xwray/groupie/databinding/BindableItem;", "Lcom/dradatro/android/balance/lite/databinding/ItemConsumptionBinding;", "Lcom/dradatro/android/balance/ui/recyclerview/AnimationConfig;", "data", "Lcom/dradatro/android/balance/features/dashboard/view/items/ConsumptionItemData;", "callback", "Lcom/dradatro/android/balance/features/dashboard/view/items/ConsumptionItem$Callback;", "(Lcom/dradatro/android/balance/features/dashboard/view/items/ConsumptionItemData;Lcom/dradatro/android/balance/features/dashboard/view/items/ConsumptionItem$Callback;)V", "animateAdd", "", "getAnimateAdd", "()Z", "setAnimateAdd", "(Z)V", "animateMove", "getAnimateMove", "setAnimateMove", "animateRemove", "getAnimateRemove", "setAnimateRemove", "getCallback", "()Lcom/dradatro/android/balance/features/dashboard/view/items/ConsumptionItem$Callback;", "getData", "()Lcom/dradatro/android/balance/features/dashboard/view/items/ConsumptionItemData;", "bind", "", "binding", "position", "", "component1", "component2", "copy", "equals", "other", "", "getConsumption", "Lcom/dradatro/android/contentProvider/sample/tables/ConsumptionSample$Row;", "getLayout", "hashCode", "isSameAs", "Lcom/xwray/groupie/Item;", "toString", "", "Callback", "Style", "app_productionRelease"})
public final class ConsumptionItem extends BaseBindableItem<FoodItemBinding> implements AnimationConfig {
    private boolean animateAdd;
    private boolean animateMove;
    private boolean animateRemove;
    private final Callback callback;
    private final ConsumptionItemData data;

    @Metadata(mv = {1, 1, 13}, d1 = {"\0\u001a\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\bf\u0018\u00002\u00020\u0001J\u0018\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u00012\u0006\u0010\u0005\u001a\u00020\u0006H&J\u0010\u0010\u0007\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u0001H&\u00a8\u0006\b"}, d2 = {"Lcom/dradatro/android/balance/features/dashboard/view/items/ConsumptionItem$Callback;", "", "onItemActionClicked", "", "payload", "action", "Lcom/dradatro/android/balance/features/dashboard/view/items/ActionButtonType;", "onItemClicked", "app_productionRelease"})
    public interface Callback {
        void onItemActionClicked(Object payload, ActionButtonType action);

        void onItemClicked(Object payload);
    }

    @Metadata(mv = {1, 1, 13}, d1 = {"\0\f\n\u0002\u0018\u0002\n\u0002\u0010\u0010\n\u0002\b\u0006\b\u0086\u0001\u0018\u00002\b\u0012\u0004\u0012\u00020\u00000\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002j\u0002\b\u0003j\u0002\b\u0004j\u0002\b\u0005j\u0002\b\u0006\u00a8\u0006\u0007"}, d2 = {"Lcom/dradatro/android/balance/features/dashboard/view/items/ConsumptionItem$Style;", "", "(Ljava/lang/String;I)V", "SEARCH_RESULT", "CONSUMPTION", "MEAL_CONSUMPTION", "SUGGESTION", "app_productionRelease"})
    public enum Style {
        SEARCH_RESULT,
        CONSUMPTION,
        MEAL_CONSUMPTION,
        SUGGESTION
    }

    public final Callback getCallback() {
        return this.callback;
    }

    public final ConsumptionItemData getData() {
        return this.data;
    }

    @Override
    public void bind(FoodItemBinding binding, int position) {
        binding.setModel(this.data);
        View root = binding.getRoot();
        Context context = root.getContext();
        binding.setViewModel(new NumberFormatter(context));
        ConstraintLayout layout = binding.rootLayout;
        View.OnClickListener itemClickListener = new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ConsumptionItem.this.getCallback().onItemClicked(ConsumptionItem.this.getData().getPayload());
            }
        };
        // Click listeners are registered through New Relic's instrumentation when possible
        if (!(layout instanceof View)) {
            layout.setOnClickListener(itemClickListener);
        } else {
            ViewInstrumentation.setOnClickListener((View) layout, itemClickListener);
        }
        ImageButton button = binding.closeButton;
        View.OnClickListener actionClickListener = new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ConsumptionItem.this.getCallback().onItemActionClicked(ConsumptionItem.this.getData().getPayload(), ConsumptionItem.this.getData().getAction());
            }
        };
        if (!(button instanceof View)) {
            button.setOnClickListener(actionClickListener);
        } else {
            ViewInstrumentation.setOnClickListener((View) button, actionClickListener);
        }
        binding.rootLayout.requestLayout();
        binding.titleText.requestLayout();
        binding.subtitleText.requestLayout();
        binding.timeText.requestLayout();
        binding.durationText.requestLayout();
        binding.valueText.requestLayout();
        View root2 = binding.getRoot();
        root2.setTag(this.data.getStyle().toString());
    }

    @Override
    public int getLayout() {
        return R.layout.item_consumption;
    }

    @Override
    public int hashCode() {
        return this.data.hashCode();
    }

    @Override
    public boolean isSameAs(com.xwray.groupie.Item other) {
        boolean z;
        if (!(other instanceof ConsumptionItem)) {
            return false;
        }
        switch (this.data.getStyle()) {
            case SEARCH_RESULT:
            case MEAL_CONSUMPTION:
                z = ((ConsumptionItem) other).data.getStyle() == this.data.getStyle() && Intrinsics.areEqual((Object) this.data.getId(), (Object) ((ConsumptionItem) other).data.getId());
                break;
            case CONSUMPTION:
                Style style = ((ConsumptionItem) other).data.getStyle();
                switch (style) {
                    case SEARCH_RESULT:
                    case MEAL_CONSUMPTION:
                        z = false;
                        break;
                    case CONSUMPTION:
                        ConsumptionSample.Row consumption = getConsumption();
                        String str = consumption != null ? consumption.sampleId : null;
                        ConsumptionSample.Row consumption2 = ((ConsumptionItem) other).getConsumption();
                        z = Intrinsics.areEqual((Object) str, (Object) (consumption2 != null ? consumption2.sampleId : null));
                        break;
                    case SUGGESTION:
                        z = Intrinsics.areEqual((Object) this.data.getId(), (Object) ((ConsumptionItem) other).data.getId());
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                break;
            case SUGGESTION:
                Style style2 = ((ConsumptionItem) other).data.getStyle();
                switch (style2) {
                    case SEARCH_RESULT:
                    case MEAL_CONSUMPTION:
                        z = false;
                        break;
                    case CONSUMPTION:
                    case SUGGESTION:
                        z = Intrinsics.areEqual((Object) this.data.getId(), (Object) ((ConsumptionItem) other).data.getId());
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return z;
    }

    @Override
    public boolean getAnimateAdd() {
        return this.animateAdd;
    }

    @Override
    public boolean getAnimateMove() {
        return this.animateMove;
    }

    @Override
    public boolean getAnimateRemove() {
        return this.animateRemove;
    }

    public final ConsumptionSample.Row getConsumption() {
        Object payload = this.data.getPayload();
        if (!(payload instanceof ConsumptionSample.Row)) {
            payload = null;
        }
        return (ConsumptionSample.Row) payload;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        ConsumptionItem otherItem = other instanceof ConsumptionItem ? (ConsumptionItem) other : null;
        return Intrinsics.areEqual(this.data, otherItem != null ? otherItem.data : null);
    }

    @Override
    public String toString() {
        return "ConsumptionItem(data=" + this.data + ", callback=" + this.callback + ")";
    }

    public ConsumptionItem(ConsumptionItemData data, Callback callback) {
        this.data = data;
        this.callback = callback;
        boolean animate;
        // Search results are not animated on removal
        switch (this.data.getStyle()) {
            case SEARCH_RESULT:
                animate = false;
                break;
            case CONSUMPTION:
            case MEAL_CONSUMPTION:
            case SUGGESTION:
                animate = true;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        this.animateRemove = animate;
    }
}
