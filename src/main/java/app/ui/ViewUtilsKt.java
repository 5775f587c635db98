package app.ui;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata(mv = {1, 1, 13}, d1 = {"\0:\n\0\n\u0002\u0010\u0007\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\0\n\u0002\u0010\u000b\n\0\u001a\u0016\u0010\0\u001a\u00020\u00012\u0006\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u0001\u001a4\u0010\u0005\u001a\u00020\u0006\"\n\b\0\u0010\u0007\u0018\u0001*\u00020\b*\u0002H\u00072\u0014\b\u0004\u0010\t\u001a\u000e\u0012\u0004\u0012\u0002H\u0007\u0012\u0004\u0012\u00020\u000b0\nH\u0086\b\u00a2\u0006\u0002\u0010\f\u001a\u001e\u0010\r\u001a\u00020\u000b*\u00020\u000e2\b\b\u0001\u0010\u000f\u001a\u00020\u00102\b\b\u0002\u0010\u0011\u001a\u00020\u0012\u00a8\u0006\u0013"}, d2 = {"dpToPx",
        "", "context", "Landroid/content/Context;", "px", "postOnView", "Ljava/lang/Runnable;", "T",
        "Landroid/view/View;", "action", "Lkotlin/Function1;", "",
        "(Landroid/view/View;Lkotlin/jvm/functions/Function1;)Ljava/lang/Runnable;", "scrollToItem",
        "Landroid/support/v7/widget/RecyclerView;", "layoutId", "", "smoothScroll", "", "app_productionRelease"})
public final class ViewUtilsKt {
    public static final float dpToPx(android.content.Context context, float px) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        android.content.res.Resources resources = context.getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources, "context.resources");
        return android.util.TypedValue.applyDimension(1, px, resources.getDisplayMetrics());
    }

    public static  void scrollToItem$default(android.support.v7.widget.RecyclerView recyclerView, int i, boolean z, int i2, java.lang.Object obj) {
        boolean smoothScroll;
        if ((i2 & 2) != 0) {
            smoothScroll = true;
        } else {
            smoothScroll = z;
        }
        scrollToItem(recyclerView, i, smoothScroll);
    }

    public static final void scrollToItem(android.support.v7.widget.RecyclerView $receiver, @android.support.annotation.LayoutRes int layoutId, boolean smoothScroll) {
        Intrinsics.checkParameterIsNotNull($receiver, "receiver$0");
        android.support.v7.widget.RecyclerView.Adapter adapter = $receiver.getAdapter();
        Intrinsics.checkExpressionValueIsNotNull(adapter, "adapter");
        int itemCount = adapter.getItemCount();
        for (int index = 0; index < itemCount; index++) {
            if ($receiver.getAdapter().getItemViewType(index) != layoutId) {
                continue;
            } else if (smoothScroll) {
                $receiver.smoothScrollToPosition(index);
                return;
            } else {
                $receiver.scrollToPosition(index);
                return;
            }
        }
    }
}
