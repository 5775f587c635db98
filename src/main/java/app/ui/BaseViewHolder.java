package app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.ViewInstrumentation;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata(mv = {1, 1, 11}, d1 = "\0&\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0010\u0002\n\u0002\b\u0004\n\u0002\u0010\u000b\n\0\b \u0018\u00002\u00020\u0001B%\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0016\b\u0002\u0010\u0004\u001a\u0010\u0012\u0004\u0012\u00020\u0006\u0012\u0004\u0012\u00020\u0007\u0018\u00010\u0005\u00a2\u0006\u0002\u0010\bJ\u001a\u0010\n\u001a\u00020\u00072\u0006\u0010\t\u001a\u00020\u00062\b\b\u0002\u0010\u000b\u001a\u00020\fH\u0016R\u000e\u0010\t\u001a\u00020\u0006X\u0082.\u00a2\u0006\u0002\n\0\u00a8\u0006\r", d2 = {"Lcom/dradatro/android/friends/view/adapter/viewHolder/BaseViewHolder;",
        "Landroid/support/v7/widget/RecyclerView$ViewHolder;", "itemView", "Landroid/view/View;", "callback",
        "Lkotlin/Function1;", "Lcom/dradatro/android/friends/presenter/items/ListItem;", "",
        "(Landroid/view/View;Lkotlin/jvm/functions/Function1;)V", "item", "bindData", "highlight", "",
        "friends_release"})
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

    public BaseViewHolder(View itemView, Function1 callback, int defaultsMask, DefaultConstructorMarker constructorMarker) {
        this(itemView, (defaultsMask & 2) != 0 ? null : callback);
    }

    public static final ListItem getItem(BaseViewHolder holder) {
        ListItem holderItem = holder.item;
        if (holderItem == null) {
            Intrinsics.throwUninitializedPropertyAccessException("item");
        }
        return holderItem;
    }

    public void bindData(ListItem item, boolean highlight) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        this.item = item;
    }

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
