package app.ui;

import com.xwray.groupie.GroupAdapter;
import com.xwray.groupie.Item;
import com.xwray.groupie.ViewHolder;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Completable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata(mv = {1, 1, 13}, d1 = "\u00004\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0010\u0002\n\u0002\b\u000b\n\u0002\u0010%\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0005\u0018\0 \u001b2\b\u0012\u0004\u0012\u00020\u00020\u0001:\u0001\u001bB\u0005\u00a2\u0006\u0002\u0010\u0003J\u0014\u0010\u0015\u001a\u0006\u0012\u0002\b\u00030\u00062\u0006\u0010\u0016\u001a\u00020\u0017H\u0016J\u0012\u0010\u0018\u001a\u00020\u00072\n\u0010\u0019\u001a\u0006\u0012\u0002\b\u00030\u0006J\u0014\u0010\u001a\u001a\u00020\u00072\n\u0010\u0019\u001a\u0006\u0012\u0002\b\u00030\u0006H\u0002R,\u0010\u0004\u001a\u0014\u0012\b\u0012\u0006\u0012\u0002\b\u00030\u0006\u0012\u0004\u0012\u00020\u0007\u0018\u00010\u0005X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\b\u0010\t\"\u0004\b\n\u0010\u000bR,\u0010\f\u001a\u0014\u0012\b\u0012\u0006\u0012\u0002\b\u00030\u0006\u0012\u0004\u0012\u00020\u0007\u0018\u00010\u0005X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\r\u0010\t\"\u0004\b\u000e\u0010\u000bR,\u0010\u000f\u001a\u0014\u0012\b\u0012\u0006\u0012\u0002\b\u00030\u0006\u0012\u0004\u0012\u00020\u0007\u0018\u00010\u0005X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0010\u0010\t\"\u0004\b\u0011\u0010\u000bR\u001e\u0010\u0012\u001a\u0012\u0012\b\u0012\u0006\u0012\u0002\b\u00030\u0006\u0012\u0004\u0012\u00020\u00140\u0013X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u001c", d2 = {"Lcom/dradatro/android/balance/ui/recyclerview/SwipeToDeleteGroupAdapter;",
        "Lcom/xwray/groupie/GroupAdapter;", "Lcom/xwray/groupie/ViewHolder;", "()V", "onItemDeleted",
        "Lkotlin/Function1;", "Lcom/xwray/groupie/Item;", "", "getOnItemDeleted", "()Lkotlin/jvm/functions/Function1;",
        "setOnItemDeleted", "(Lkotlin/jvm/functions/Function1;)V", "onItemDeletionAttempt", "getOnItemDeletionAttempt",
        "setOnItemDeletionAttempt", "onUndoDeleteItem", "getOnUndoDeleteItem", "setOnUndoDeleteItem",
        "pendingDeletionItems", "", "Lio/reactivex/disposables/Disposable;", "getItem", "position", "",
        "markPendingDeletion", "item", "onUndoClicked", "Companion", "app_productionRelease"})
public final class SwipeToDeleteGroupAdapter extends GroupAdapter<ViewHolder> {
    public static final SwipeToDeleteGroupAdapter.Companion Companion = new SwipeToDeleteGroupAdapter.Companion((DefaultConstructorMarker)null);
    private final Map<Item<?>, Disposable> pendingDeletionItems = (Map)(new LinkedHashMap());
    private Function1<? super Item<?>, Unit> onItemDeleted;
    private Function1<? super Item<?>, Unit> onItemDeletionAttempt;
    private Function1<? super Item<?>, Unit> onUndoDeleteItem;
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
        Disposable disposable = Completable.complete().delay(deletionDelay, TimeUnit.MILLISECONDS).subscribe((Action)(new Action() {
            @Override
            public final void run() {
                Function1 onDeleted = SwipeToDeleteGroupAdapter.this.getOnItemDeleted();
                if (onDeleted == null || (Unit)onDeleted.invoke(item) == null) {
                    item.notifyChanged();
                    Unit unit = Unit.INSTANCE;
                }

                SwipeToDeleteGroupAdapter.this.pendingDeletionItems.remove(item);
            }
        }));
        pendingItems.put(item, disposable);
        item.notifyChanged();
        Function1 deletionAttempt = this.onItemDeletionAttempt;
        if (deletionAttempt != null) {
            Unit result = (Unit)deletionAttempt.invoke(item);
        }

    }

    @Override
    public Item<?> getItem(int position) {
        Item item = super.getItem(position);
        return this.pendingDeletionItems.containsKey(item) ? (Item)(new PendingDeletionItem(item, (Function1)(new Function1<Item<?>, Unit>() {
            @Override
            public Unit invoke(Item<?> clickedItem) {
                SwipeToDeleteGroupAdapter.this.onUndoClicked(clickedItem);
                return Unit.INSTANCE;
            }
        }))) : item;
    }

    private final void onUndoClicked(Item<?> item) {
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
        deletionDelay = 3000L;
    }

    @Metadata(mv = {1, 1, 13}, d1 = "\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\t\n\u0002\b\u0006\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R$\u0010\u0003\u001a\u00020\u00048\u0006@\u0006X\u0087\u000e\u00a2\u0006\u0014\n\0\u0012\u0004\b\u0005\u0010\u0002\u001a\u0004\b\u0006\u0010\u0007\"\u0004\b\b\u0010\t\u00a8\u0006\n", d2 = {"Lcom/dradatro/android/balance/ui/recyclerview/SwipeToDeleteGroupAdapter$Companion;",
            "", "()V", "DELETION_DELAY", "", "DELETION_DELAY$annotations", "getDELETION_DELAY", "()J",
            "setDELETION_DELAY", "(J)V", "app_productionRelease"})
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
