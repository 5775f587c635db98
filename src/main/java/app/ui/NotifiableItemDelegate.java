package app.ui;

import com.xwray.groupie.Item;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;
import org.jetbrains.annotations.NotNull;

@Metadata(mv = {1, 1, 13}, d1 = "\0\"\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0007\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0002\u0018\0*\u0004\b\0\u0010\u00012\u0012\u0012\b\u0012\u0006\u0012\u0002\b\u00030\u0003\u0012\u0004\u0012\u0002H\u00010\u0002B\r\u0012\u0006\u0010\u0004\u001a\u00028\0\u00a2\u0006\u0002\u0010\u0005J&\u0010\b\u001a\u00028\u00002\n\u0010\t\u001a\u0006\u0012\u0002\b\u00030\u00032\n\u0010\n\u001a\u0006\u0012\u0002\b\u00030\u000bH\u0096\u0002\u00a2\u0006\u0002\u0010\fJ.\u0010\r\u001a\u00020\u000e2\n\u0010\t\u001a\u0006\u0012\u0002\b\u00030\u00032\n\u0010\n\u001a\u0006\u0012\u0002\b\u00030\u000b2\u0006\u0010\u0006\u001a\u00028\0H\u0096\u0002\u00a2\u0006\u0002\u0010\u000fR\u0010\u0010\u0006\u001a\u00028\0X\u0082\u000e\u00a2\u0006\u0004\n\u0002\u0010\u0007\u00a8\u0006\u0010", d2 = {"Lcom/dradatro/android/balance/ui/items/NotifiableItemDelegate;",
        "T", "Lkotlin/properties/ReadWriteProperty;", "Lcom/xwray/groupie/Item;", "initValue", "(Ljava/lang/Object;)V",
        "value", "Ljava/lang/Object;", "getValue", "thisRef", "property", "Lkotlin/reflect/KProperty;",
        "(Lcom/xwray/groupie/Item;Lkotlin/reflect/KProperty;)Ljava/lang/Object;", "setValue", "",
        "(Lcom/xwray/groupie/Item;Lkotlin/reflect/KProperty;Ljava/lang/Object;)V", "app_productionRelease"})
public final class NotifiableItemDelegate<T> implements ReadWriteProperty<Item<?>, T> {
    private T value;

    @Override
    public T getValue(@NotNull Item<?> thisRef, @NotNull KProperty<?> property) {
        Intrinsics.checkParameterIsNotNull(thisRef, "thisRef");
        Intrinsics.checkParameterIsNotNull(property, "property");
        return this.value;
    }

    @Override
    public void setValue(@NotNull Item<?> thisRef, @NotNull KProperty<?> property, T value) {
        Intrinsics.checkParameterIsNotNull(thisRef, "thisRef");
        Intrinsics.checkParameterIsNotNull(property, "property");
        if (!Intrinsics.areEqual(this.value, value)) {
            this.value = value;
            thisRef.notifyChanged();
        }

    }

    public NotifiableItemDelegate(T initValue) {
        this.value = initValue;
    }
}
