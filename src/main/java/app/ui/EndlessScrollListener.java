package app.ui;

import android.support.annotation.IntRange;
import android.support.v7.widget.RecyclerView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata(mv = {1, 1, 13}, d1 = "\0.\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0005\b&\u0018\0 \u00112\u00020\u0001:\u0001\u0011B\u0015\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\u0002\u0010\u0006J\b\u0010\f\u001a\u00020\rH&J \u0010\u000e\u001a\u00020\r2\u0006\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u000f\u001a\u00020\u00052\u0006\u0010\u0010\u001a\u00020\u0005H\u0016R\u000e\u0010\u0007\u001a\u00020\bX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\t\u001a\u00020\nX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u000b\u001a\u00020\u0005X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0004\u001a\u00020\u0005X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u0012", d2 = {"Lcom/dradatro/android/balance/ui/InfiniteScrollHelper;",
        "Landroid/support/v7/widget/RecyclerView$OnScrollListener;", "recyclerView",
        "Landroid/support/v7/widget/RecyclerView;", "visibleThreshold", "",
        "(Landroid/support/v7/widget/RecyclerView;I)V", "loadMore", "Ljava/lang/Runnable;", "loading", "",
        "totalItemCount", "onLoadMore", "", "onScrolled", "dx", "dy", "Companion", "app_productionRelease"})
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    private boolean loading;
    private int totalItemCount;
    private final int visibleThreshold;
    private final Runnable loadMore;
    public static final EndlessScrollListener.EndOfListEvents factory;

    public EndlessScrollListener(RecyclerView recyclerView, int visibleThreshold) {
        super();
        Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
        this.visibleThreshold = visibleThreshold;
        this.loadMore = (Runnable)(new Runnable() {
            public final void run() {
                EndlessScrollListener.this.onLoadMore();
            }
        });
        if (!(recyclerView.getAdapter() != null)) {
            String message = "The RecyclerView adapter was null! Attach the InfiniteScrollHelper after the adapter was set!";
            throw new IllegalArgumentException(message.toString());
        } else {
            recyclerView.addOnScrollListener((RecyclerView.OnScrollListener)this);
            recyclerView.getAdapter().registerAdapterDataObserver((RecyclerView.AdapterDataObserver)(new RecyclerView.AdapterDataObserver() {
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    EndlessScrollListener.this.loading = false;
                }

                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    EndlessScrollListener.this.loading = false;
                }
            }));
        }
    }

    public abstract void onLoadMore();

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
        if (!this.loading) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            Intrinsics.checkExpressionValueIsNotNull(layoutManager, "recyclerView.layoutManager");
            this.totalItemCount = layoutManager.getItemCount();
            int lastVisibleItem = LayoutManagerKt.findLastVisibleItemPosition(recyclerView);
            if (this.totalItemCount - lastVisibleItem <= this.visibleThreshold) {
                recyclerView.post(this.loadMore);
                this.loading = true;
            }
        }

    }

    static {
        factory = new EndlessScrollListener.EndOfListEvents((DefaultConstructorMarker)null);
    }

    @Metadata(mv = {1, 1, 13}, d1 = "\0\"\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u001e\u0010\u0003\u001a\b\u0012\u0004\u0012\u00020\u00050\u00042\u0006\u0010\u0006\u001a\u00020\u00072\b\b\u0003\u0010\b\u001a\u00020\t\u00a8\u0006\n", d2 = {"Lcom/dradatro/android/balance/ui/InfiniteScrollHelper$Companion;",
            "", "()V", "endOfListReachedEvents", "Lio/reactivex/Observable;", "", "recyclerView",
            "Landroid/support/v7/widget/RecyclerView;", "visibleThreshold", "", "app_productionRelease"})
    public static final class EndOfListEvents {
        private EndOfListEvents() {}

        public EndOfListEvents(DefaultConstructorMarker marker) {
            this();
        }

        public final Observable<Unit> create(final RecyclerView recyclerView, @IntRange(from = 0L) final int visibleThreshold) {
            Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
            Observable<Unit> observable = Observable.create(new ObservableOnSubscribe<Unit>() {
                public final void subscribe(final ObservableEmitter<Unit> emitter) {
                    Intrinsics.checkParameterIsNotNull(emitter, "emitter");
                    // The listener registers itself on the RecyclerView
                    new EndlessScrollListener(recyclerView, visibleThreshold) {
                        public void onLoadMore() {
                            emitter.onNext(Unit.INSTANCE);
                        }
                    };
                }
            });
            Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.create { emit\u2026          }\n            }");
            return observable;
        }

        // Falls back to a threshold of 15 when the default flag is set in the mask
        public static Observable create$default(EndlessScrollListener.EndOfListEvents companion, RecyclerView recyclerView, int visibleThreshold, int mask, Object marker) {
            if ((mask & 2) != 0) {
                visibleThreshold = 15;
            }

            return companion.create(recyclerView, visibleThreshold);
        }
    }
}
