/*
 * The application object implements this so ApmConfigHelper can fetch its ApmConfig.
 */
package app.ui;

public interface ApmConfigProvider {
	ApmConfig getApmConfig();
}
