package app.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

@Metadata(mv = {1, 1, 11}, d1 = {"\u00000\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0010\b\n\u0002\u0010\u0002\n\u0002\b\u0003\n\u0002\u0010\u000b\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0004\u0018\u00002\u00020\u0001B!\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0012\u0010\u0004\u001a\u000e\u0012\u0004\u0012\u00020\u0006\u0012\u0004\u0012\u00020\u00070\u0005\u00a2\u0006\u0002\u0010\bJ\"\u0010\u000f\u001a\u00020\u00072\b\u0010\u0010\u001a\u0004\u0018\u00010\u00112\u0006\u0010\u0012\u001a\u00020\u00062\u0006\u0010\u0013\u001a\u00020\u0006H\u0016J\u0006\u0010\u0014\u001a\u00020\u0007R\u000e\u0010\t\u001a\u00020\u0006X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0002\u001a\u00020\u0003X\u0082\u0004\u00a2\u0006\u0002\n\0R\u001a\u0010\u0004\u001a\u000e\u0012\u0004\u0012\u00020\u0006\u0012\u0004\u0012\u00020\u00070\u0005X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\n\u001a\u00020\u000bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\f\u001a\u00020\u0006X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\r\u001a\u00020\u0006X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u000e\u001a\u00020\u0006X\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\u0015"}, d2 = {"Lcom/dradatro/android/friends/EndlessScrollListener;", "Landroid/support/v7/widget/RecyclerView$OnScrollListener;", "layoutManager", "Landroid/support/v7/widget/LinearLayoutManager;", "loadMore", "Lkotlin/Function1;", "", "", "(Landroid/support/v7/widget/LinearLayoutManager;Lkotlin/jvm/functions/Function1;)V", "currentPage", "loading", "", "previousTotalItemCount", "startingPageIndex", "visibleThreshold", "onScrolled", "view", "Landroid/support/v7/widget/RecyclerView;", "dx", "dy", "resetState", "friends_release"})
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
        this.loading = true;
        this.startingPageIndex = 1;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int i, int i2) {
        int findLastVisibleItemPosition = this.layoutManager.findLastVisibleItemPosition();
        int itemCount = this.layoutManager.getItemCount();
        if (itemCount < this.previousTotalItemCount) {
            this.currentPage = this.startingPageIndex;
            this.previousTotalItemCount = itemCount;
            this.loading = itemCount == 0;
        }
        if (this.loading && itemCount > this.previousTotalItemCount) {
            this.loading = false;
            this.previousTotalItemCount = itemCount;
        }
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
