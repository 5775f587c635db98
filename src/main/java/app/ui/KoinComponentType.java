package app.ui;

/**
 * Marker for the types a DI holder may carry (TypedHolder, ScopedDefinition); declares no members.
 */
public interface KoinComponentType {
}
