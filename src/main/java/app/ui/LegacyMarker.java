/*
 * Deprecated marker interface with no members; implementing it adds no behavior.
 */
package app.ui;

@Deprecated
public interface LegacyMarker {
}
