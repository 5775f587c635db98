/*
 * A RecyclerView holder base that remembers the last item bound to it and reports that item to an
 * optional callback when the row is tapped. bindData must run before the first tap, because the
 * click listener reads the item through getItem, which throws UninitializedPropertyAccessException
 * while no item has been bound.
 */
package app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.ViewInstrumentation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Instrumented
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    private ListItem                                item;

    public BaseViewHolder(View itemView, final Function1<? super ListItem, Unit> callback) {
        super(itemView);
        Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        View.OnClickListener listener = (View.OnClickListener) (new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (callback != null) {
                    Unit result = (Unit) callback.invoke(BaseViewHolder.getItem(BaseViewHolder.this));
                }

            }
        });
        if (!(itemView instanceof View)) {
            itemView.setOnClickListener(listener);
        } else {
            ViewInstrumentation.setOnClickListener((View) itemView, listener);
        }
    }

    /**
     * Bit 2 of defaultsMask marks the callback as omitted, so a mask of 2 installs a null callback
     * and taps then do nothing.
     */
    public BaseViewHolder(View itemView, Function1 callback, int defaultsMask, DefaultConstructorMarker constructorMarker) {
        this(itemView, (defaultsMask & 2) != 0 ? null : callback);
    }

    /**
     * Returns the bound item or throws UninitializedPropertyAccessException if bindData has not
     * stored one yet.
     */
    public static final ListItem getItem(BaseViewHolder holder) {
        ListItem holderItem = holder.item;
        if (holderItem == null) {
            Intrinsics.throwUninitializedPropertyAccessException("item");
        }
        return holderItem;
    }

    /**
     * Stores only the item, which the click listener later hands to the callback; highlight is not
     * read here.
     */
    public void bindData(ListItem item, boolean highlight) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        this.item = item;
    }

    /**
     * A non-null superTarget is rejected; bit 2 of defaultsMask forces highlight to false, so mask
     * 2 with highlight true binds with false.
     */
    public static void bindData$default(BaseViewHolder holder, ListItem item, boolean highlight, int defaultsMask, Object superTarget) {
        if (superTarget != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: bindData");
        } else {
            if ((defaultsMask & 2) != 0) {
                highlight = false;
            }

            holder.bindData(item, highlight);
        }
    }
}
