package app.ui;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageButton;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.ViewInstrumentation;
import com.dradatro.android.balance.lite.R;
import com.dradatro.android.contentProvider.sample.tables.ConsumptionSample;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

@Instrumented
public final class ConsumptionItem extends BaseBindableItem<FoodItemBinding> implements AnimationConfig {
    private boolean animateAdd;
    private boolean animateMove;
    private boolean animateRemove;
    private final Callback callback;
    private final ConsumptionItemData data;

    public interface Callback {
        void onItemActionClicked(Object payload, ActionButtonType action);

        void onItemClicked(Object payload);
    }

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
        binding.setFood(this.data);
        View root = binding.getRoot();
        Context context = root.getContext();
        binding.setFormatter(new NumberFormatter(context));
        ConstraintLayout layout = binding.consumptionItem;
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
        ImageButton button = binding.actionButton;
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
        binding.consumptionItem.requestLayout();
        binding.nameText.requestLayout();
        binding.brandText.requestLayout();
        binding.amountText.requestLayout();
        binding.smallCaloriesText.requestLayout();
        binding.unitText.requestLayout();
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
