/*
 * Generic supplier whose get returns a T; any caching or creation policy is up to the
 * implementation.
 */
package app.ui;

public interface Provider<T> {
  T get();
}
