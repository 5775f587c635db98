/*
 * The application implements this so AppStartConfig.get can obtain its start configuration.
 */
package app.ui;

public interface AppStartConfigProvider {
	AppStartConfig getAppStartConfig();
}
