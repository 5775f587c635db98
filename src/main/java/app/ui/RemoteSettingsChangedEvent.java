/*
 * Empty marker event, posted sticky on the EventBus after remote settings are applied.
 */
package app.ui;

public final class RemoteSettingsChangedEvent {
}
