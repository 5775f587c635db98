/*
 * Property delegate for Groupie items that holds one value and calls the owning item's
 * notifyChanged whenever a set replaces it with an unequal value.
 */
package app.ui;

import com.xwray.groupie.Item;

import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;
import org.jetbrains.annotations.NotNull;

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
        // The comparison is a null-safe equals: setting 5 over 5 does nothing, while 6 over 5
        // stores 6 and notifies the item once.
        if (!Intrinsics.areEqual(this.value, value)) {
            this.value = value;
            thisRef.notifyChanged();
        }

    }

    public NotifiableItemDelegate(T initValue) {
        this.value = initValue;
    }
}
