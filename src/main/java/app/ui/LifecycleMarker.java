/*
 * Empty marker interface; implementing it adds no behaviour.
 */
package app.ui;

public interface LifecycleMarker {

}
