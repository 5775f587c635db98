/*
 * Marker interface with no members whose type parameter must be a KoinComponentType.
 */
package app.ui;

public interface TypedHolder<T extends KoinComponentType> {
}
