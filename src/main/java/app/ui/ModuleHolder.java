/*
 * Marker interface, with no members of its own, that fixes the holder's type to ScopedDefinition.
 */
package app.ui;

public interface ModuleHolder extends TypedHolder<ScopedDefinition> {
}
