/*
 * Converts dp values to pixels through the display metrics, and scrolls a RecyclerView to the
 * first item whose view type equals a layout id. scrollToItem$default turns smooth scrolling on
 * when mask bit 2 is set.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;

public final class ViewUtilsKt {
    /**
     * The argument named px is treated as a dp value and the result is in pixels. At density 2.0,
     * 24 becomes 48.
     */
    public static final float dpToPx(android.content.Context context, float px) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        android.content.res.Resources resources = context.getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources, "context.resources");
        return android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, px, resources.getDisplayMetrics());
    }

    public static  void scrollToItem$default(android.support.v7.widget.RecyclerView recyclerView, int layoutId, boolean requestedSmoothScroll, int mask, java.lang.Object marker) {
        boolean smoothScroll;
        if ((mask & 2) != 0) {
            smoothScroll = true;
        } else {
            smoothScroll = requestedSmoothScroll;
        }
        scrollToItem(recyclerView, layoutId, smoothScroll);
    }

    /**
     * Searches linearly from position 0 for a view type equal to layoutId, so this works only if
     * the adapter uses layout ids as view types. It scrolls to the first match only. An empty
     * adapter or no match leaves the list where it is.
     */
    public static final void scrollToItem(android.support.v7.widget.RecyclerView recyclerView, @android.support.annotation.LayoutRes int layoutId, boolean smoothScroll) {
        Intrinsics.checkParameterIsNotNull(recyclerView, "receiver$0");
        android.support.v7.widget.RecyclerView.Adapter adapter = recyclerView.getAdapter();
        Intrinsics.checkExpressionValueIsNotNull(adapter, "adapter");
        int itemCount = adapter.getItemCount();
        for (int index = 0; index < itemCount; index++) {
            if (recyclerView.getAdapter().getItemViewType(index) != layoutId) {
                continue;
            } else if (smoothScroll) {
                recyclerView.smoothScrollToPosition(index);
                return;
            } else {
                recyclerView.scrollToPosition(index);
                return;
            }
        }
    }
}
