/*
 * Returns the app-wide ApmConfig from the running application instance, which must implement
 * ApmConfigProvider; otherwise it throws IllegalStateException.
 */
package app.ui;

import android.support.annotation.NonNull;

import com.dradatro.android.appcontextprovider.RtApplication;

public class ApmConfigHelper {

	@NonNull
	public static ApmConfig getApmConfig() {
		if (RtApplication.getInstance() instanceof ApmConfigProvider) {
			return ((ApmConfigProvider) RtApplication.getInstance()).getApmConfig();
		}
		throw new IllegalStateException("Application needs to implement ApmConfigProvider");
	}
}
