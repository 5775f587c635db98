/*
 * Generic one-way conversion from a value of type T to a value of type U.
 */
package app.ui;

public interface Transformer<T, U> {
    U transform(T t);
}
