/*
 * Groupie adapter that delays swipe deletions so they can be undone. markPendingDeletion starts a
 * timer for the item, stores its Disposable in pendingDeletionItems, redraws the item and reports
 * the attempt. While an item has an entry there, getItem wraps it in a PendingDeletionItem whose
 * undo action leads to onUndoClicked, which cancels the timer, drops the entry and redraws the
 * item. When the timer fires on the main thread, onItemDeleted receives the item and the entry is
 * removed. All three callbacks are optional and are null-checked before use.
 */
package app.ui;

import com.xwray.groupie.GroupAdapter;
import com.xwray.groupie.Item;
import com.xwray.groupie.ViewHolder;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SwipeToDeleteGroupAdapter extends GroupAdapter<ViewHolder> {
    public static final SwipeToDeleteGroupAdapter.Companion Companion = new SwipeToDeleteGroupAdapter.Companion((DefaultConstructorMarker)null);
    /**
     * Maps each item awaiting deletion to its timer. The presence of a key is what makes getItem
     * return the pending wrapper.
     */
    private final Map<Item<?>, Disposable> pendingDeletionItems = (Map)(new LinkedHashMap());
    private Function1<? super Item<?>, Unit> onItemDeleted;
    private Function1<? super Item<?>, Unit> onItemDeletionAttempt;
    private Function1<? super Item<?>, Unit> onUndoDeleteItem;
    /**
     * Delay in milliseconds, static and therefore shared by every adapter instance. It is set to
     * 3000 in the static initializer.
     */
    private static long deletionDelay;

    public final Function1<Item<?>, Unit> getOnItemDeleted() {
        return (Function1<Item<?>, Unit>) (Function1) this.onItemDeleted;
    }

    public final void setOnItemDeleted(Function1<? super Item<?>, Unit> onItemDeleted) {
        this.onItemDeleted = onItemDeleted;
    }

    public final void setOnItemDeletionAttempt(Function1<? super Item<?>, Unit> onItemDeletionAttempt) {
        this.onItemDeletionAttempt = onItemDeletionAttempt;
    }

    public final void setOnUndoDeleteItem(Function1<? super Item<?>, Unit> onUndoDeleteItem) {
        this.onUndoDeleteItem = onUndoDeleteItem;
    }

    public final void markPendingDeletion(final Item<?> item) {
        Map pendingItems = this.pendingDeletionItems;
        // The item is only really deleted once the delay has passed without an undo.
        Disposable disposable = Completable.complete().delay(deletionDelay, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe((Action)(new Action() {
            @Override
            public final void run() {
                Function1 onDeleted = SwipeToDeleteGroupAdapter.this.getOnItemDeleted();
                // If no callback is set, or the callback returns null, the item is only notified
                // as changed. A callback that returns Unit skips that notification.
                if (onDeleted == null || (Unit)onDeleted.invoke(item) == null) {
                    item.notifyChanged();
                    Unit unit = Unit.INSTANCE;
                }

                // Once the entry is gone, getItem returns the plain item again.
                SwipeToDeleteGroupAdapter.this.pendingDeletionItems.remove(item);
            }
        }));
        pendingItems.put(item, disposable);
        // Notified after the put, so the item is redrawn while its key is already in the map that
        // getItem checks.
        item.notifyChanged();
        Function1 deletionAttempt = this.onItemDeletionAttempt;
        if (deletionAttempt != null) {
            Unit result = (Unit)deletionAttempt.invoke(item);
        }

    }

    @Override
    public Item<?> getItem(int position) {
        Item item = super.getItem(position);
        // A new wrapper is built on every call. For example, if position 2 holds pending item A,
        // the result wraps A, and its undo forwards A to onUndoClicked.
        return this.pendingDeletionItems.containsKey(item) ? (Item)(new PendingDeletionItem(item, (Function1)(new Function1<Item<?>, Unit>() {
            @Override
            public Unit invoke(Item<?> clickedItem) {
                SwipeToDeleteGroupAdapter.this.onUndoClicked(clickedItem);
                return Unit.INSTANCE;
            }
        }))) : item;
    }

    private final void onUndoClicked(Item<?> item) {
        // Disposing cancels the pending timer, so onItemDeleted never runs for this item. If there
        // is no entry, the remove does nothing, but the redraw and the undo callback still run.
        Disposable disposable = (Disposable)this.pendingDeletionItems.get(item);
        if (disposable != null) {
            disposable.dispose();
        }

        this.pendingDeletionItems.remove(item);
        item.notifyChanged();
        Function1 undoDelete = this.onUndoDeleteItem;
        if (undoDelete != null) {
            Unit result = (Unit)undoDelete.invoke(item);
        }

    }

    static {
        // 3000 ms gives the user three seconds to undo.
        deletionDelay = 3000L;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
