/*
 * Calls a load-more hook when a RecyclerView scrolls to within a threshold of its last item, and
 * offers the same trigger as an RxJava Observable. The constructor registers the listener on the
 * RecyclerView and an observer on its adapter. onScrolled compares the item count with the last
 * visible position, posts onLoadMore and sets loading, which blocks further triggers until the
 * adapter reports an insertion or removal. EndOfListEvents.create builds one listener per
 * subscription whose onLoadMore emits Unit, and disposal detaches that listener. The adapter must
 * already be set when the listener is constructed.
 */
package app.ui;

import android.support.annotation.IntRange;
import android.support.v7.widget.RecyclerView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Cancellable;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    /**
     * Set when a load is posted and cleared only by the adapter observer on an insert or remove;
     * while it is true, onScrolled does nothing, so each batch causes one load request.
     */
    private boolean loading;
    private int totalItemCount;
    private final int visibleThreshold;
    private final Runnable loadMore;
    private final RecyclerView.Adapter adapter;
    private final RecyclerView.AdapterDataObserver dataObserver;
    public static final EndlessScrollListener.EndOfListEvents factory;

    public EndlessScrollListener(RecyclerView recyclerView, int visibleThreshold) {
        super();
        Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
        this.visibleThreshold = visibleThreshold;
        // Kept as a field so that detach can pass the same instance to removeCallbacks and drop a
        // load that is posted but has not yet run.
        this.loadMore = (Runnable)(new Runnable() {
            public final void run() {
                EndlessScrollListener.this.onLoadMore();
            }
        });
        // The adapter must be attached first: with a null adapter this throws before any listener
        // or observer is registered.
        if (!(recyclerView.getAdapter() != null)) {
            String message = "The RecyclerView adapter was null! Attach the InfiniteScrollHelper after the adapter was set!";
            throw new IllegalArgumentException(message.toString());
        } else {
            recyclerView.addOnScrollListener((RecyclerView.OnScrollListener)this);
            this.adapter = recyclerView.getAdapter();
            this.dataObserver = (RecyclerView.AdapterDataObserver)(new RecyclerView.AdapterDataObserver() {
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    EndlessScrollListener.this.loading = false;
                }

                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    EndlessScrollListener.this.loading = false;
                }
            });
            // The observer is registered on the adapter captured here, and detach unregisters it
            // from that same adapter, even if the RecyclerView gets a different adapter later.
            this.adapter.registerAdapterDataObserver(this.dataObserver);
        }
    }

    /**
     * Undoes the constructor's registrations and any pending post, so a disposed subscription gets
     * no more callbacks.
     */
    private void detach(RecyclerView recyclerView) {
        recyclerView.removeOnScrollListener((RecyclerView.OnScrollListener)this);
        recyclerView.removeCallbacks(this.loadMore);
        this.adapter.unregisterAdapterDataObserver(this.dataObserver);
    }

    public abstract void onLoadMore();

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
        if (!this.loading) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            Intrinsics.checkExpressionValueIsNotNull(layoutManager, "recyclerView.layoutManager");
            // Example with threshold 15 and 100 items: a last visible position of 86 leaves 14,
            // which is at most 15, so a load is posted; a position of 84 leaves 16 and nothing
            // happens.
            this.totalItemCount = layoutManager.getItemCount();
            int lastVisibleItem = LayoutManagerKt.findLastVisibleItemPosition(recyclerView);
            if (this.totalItemCount - lastVisibleItem <= this.visibleThreshold) {
                // Posting runs onLoadMore on the view's message queue after this scroll callback
                // returns. loading is set at once so that scroll events before the post runs
                // cannot queue a second load.
                recyclerView.post(this.loadMore);
                this.loading = true;
            }
        }

    }

    static {
        factory = new EndlessScrollListener.EndOfListEvents((DefaultConstructorMarker)null);
    }

    public static final class EndOfListEvents {
        private EndOfListEvents() {}

        public EndOfListEvents(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Each subscriber gets its own listener, so two subscriptions register two scroll
         * listeners and both emit. Emissions come from the posted runnable, so they arrive on the
         * RecyclerView's UI thread.
         */
        public final Observable<Unit> create(final RecyclerView recyclerView, @IntRange(from = 0L) final int visibleThreshold) {
            Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
            Observable<Unit> observable = Observable.create(new ObservableOnSubscribe<Unit>() {
                public final void subscribe(final ObservableEmitter<Unit> emitter) {
                    Intrinsics.checkParameterIsNotNull(emitter, "emitter");
                    // The listener registers itself on the RecyclerView
                    final EndlessScrollListener listener = new EndlessScrollListener(recyclerView, visibleThreshold) {
                        public void onLoadMore() {
                            emitter.onNext(Unit.INSTANCE);
                        }
                    };
                    // Disposing the subscription calls detach, which removes the scroll listener,
                    // the pending runnable and the adapter observer.
                    emitter.setCancellable(new Cancellable() {
                        public void cancel() {
                            listener.detach(recyclerView);
                        }
                    });
                }
            });
            Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.create { emit\u2026          }\n            }");
            return observable;
        }

        // Falls back to a threshold of 15 when the default flag is set in the mask
        public static Observable create$default(EndlessScrollListener.EndOfListEvents companion, RecyclerView recyclerView, int visibleThreshold, int mask, Object marker) {
            // With mask 2 the threshold is 15 whatever value was passed; with mask 0 the caller's
            // value is used.
            if ((mask & 2) != 0) {
                visibleThreshold = 15;
            }

            return companion.create(recyclerView, visibleThreshold);
        }
    }
}
