package app.ui;

import kotlin.Metadata;
import org.jetbrains.annotations.NotNull;

@Metadata(mv = {1, 1, 13}, d1 = "\0\u0010\n\0\n\u0002\u0010\t\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\u001a\u0014\u0010\u0002\u001a\n\u0012\u0006\u0012\u0004\u0018\u0001H\u00040\u0003\"\u0004\b\0\u0010\u0004\u001a\u001f\u0010\u0002\u001a\b\u0012\u0004\u0012\u0002H\u00040\u0003\"\u0004\b\0\u0010\u00042\u0006\u0010\u0005\u001a\u0002H\u0004\u00a2\u0006\u0002\u0010\u0006\"\u000e\u0010\0\u001a\u00020\u0001X\u0086T\u00a2\u0006\u0002\n\0\u00a8\u0006\u0007", d2 = {"SINGLE_ITEM_ONLY",
        "", "notifiable", "Lcom/dradatro/android/balance/ui/items/NotifiableItemDelegate;", "T", "initValue",
        "(Ljava/lang/Object;)Lcom/dradatro/android/balance/ui/items/NotifiableItemDelegate;", "app_productionRelease"})
public final class NotifiableDelegateKt {
    public static final <T> NotifiableItemDelegate<T> notifiableEmpty() {
        return new NotifiableItemDelegate<>(null);
    }

    @NotNull
    public static final <T> NotifiableItemDelegate<T> notifiable(T initValue) {
        return new NotifiableItemDelegate<>(initValue);
    }
}
