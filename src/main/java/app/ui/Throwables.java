/*
 * Helpers that rethrow a Throwable unchanged when its type allows it, and otherwise wrap it in a
 * RuntimeException.
 */
package app.ui;

public final class Throwables {

    public static <X extends Throwable> void propagateIfInstanceOf(
            Throwable throwable,
            Class<X> declaredType)
            throws X {
        if (throwable != null && declaredType.isInstance(throwable)) {
            throw declaredType.cast(throwable);
        }
    }

    public static void propagateIfPossible(Throwable t) {
        propagateIfInstanceOf(t, Error.class);
        propagateIfInstanceOf(t, RuntimeException.class);
    }

    public static RuntimeException propagate(Throwable throwable) {
        propagateIfPossible(java.util.Objects.requireNonNull(throwable));
        // Reached only for checked throwables, because Errors and RuntimeExceptions were rethrown
        // above; a null argument fails earlier in requireNonNull.
        throw new RuntimeException(throwable);
    }
}
