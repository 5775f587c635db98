/*
 * Wraps a fixed value in a Provider whose get returns that same instance on every call, null
 * included.
 */
package app.ui;

/**
 * Factory methods for {@link Provider}s.
 */
public class Suppliers {
    public static <T> Provider<T> ofInstance(final T instance) {
        return new Provider<T>() {
            @Override
            public T get() {
                return instance;
            }
        };
    }
}
