/*
 * Factory functions for NotifiableItemDelegate, starting either from null or from a given initial
 * value.
 */
package app.ui;

import org.jetbrains.annotations.NotNull;

public final class NotifiableDelegateKt {
    public static final <T> NotifiableItemDelegate<T> notifiableEmpty() {
        return new NotifiableItemDelegate<>(null);
    }

    @NotNull
    public static final <T> NotifiableItemDelegate<T> notifiable(T initValue) {
        return new NotifiableItemDelegate<>(initValue);
    }
}
