/*
 * Requests the next page when a RecyclerView with a linear layout is scrolled near its end,
 * passing the new page number to loadMore. It stores the last item count it saw and a loading
 * flag, so each page is requested once and the next request waits until the item count grows.
 * resetState returns it to the first page.
 */
package app.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class PaginationScrollListener extends RecyclerView.OnScrollListener {
    private int currentPage;
    private int previousTotalItemCount;
    private boolean loading;
    private final LinearLayoutManager layoutManager;
    private final Function1<Integer, Unit> loadMore;
    private int startingPageIndex;
    private int visibleThreshold;

    @SuppressWarnings("unchecked")
    public PaginationScrollListener(LinearLayoutManager layoutManager2, Function1<? super Integer, Unit> function1) {
        Intrinsics.checkNotNullParameter(layoutManager2, "layoutManager");
        Intrinsics.checkNotNullParameter(function1, "loadMore");
        this.layoutManager = layoutManager2;
        this.loadMore = (Function1<Integer, Unit>) function1;
        this.visibleThreshold = 5;
        this.currentPage = 1;
        // Starts in the loading state with a remembered count of 0. The first rise in item count
        // only clears the flag, so no page is requested before items exist.
        this.loading = true;
        this.startingPageIndex = 1;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int i, int i2) {
        int findLastVisibleItemPosition = this.layoutManager.findLastVisibleItemPosition();
        int itemCount = this.layoutManager.getItemCount();
        // A smaller count means the list shrank or was replaced, so paging restarts from the first
        // page. It stays in the loading state only if the list is now empty.
        if (itemCount < this.previousTotalItemCount) {
            this.currentPage = this.startingPageIndex;
            this.previousTotalItemCount = itemCount;
            this.loading = itemCount == 0;
        }
        // A count above the remembered one means the requested page arrived, so the flag is
        // cleared and the new count is stored.
        if (this.loading && itemCount > this.previousTotalItemCount) {
            this.loading = false;
            this.previousTotalItemCount = itemCount;
        }
        // Example: with 20 items and last visible position 16, 5 + 16 = 21 > 20, so page 2 is
        // requested after page 1, and no further request is made until more items arrive.
        if (!this.loading && this.visibleThreshold + findLastVisibleItemPosition > itemCount) {
            int i4 = this.currentPage + 1;
            this.currentPage = i4;
            this.loadMore.invoke(Integer.valueOf(i4));
            this.loading = true;
        }
    }

    public final void resetState() {
        this.currentPage = this.startingPageIndex;
        this.previousTotalItemCount = 0;
        this.loading = true;
    }
}
