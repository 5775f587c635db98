package app.ui;

import android.support.annotation.Nullable;

/**
 * Action that is executed on app start.
 */
public interface AppStartAction {

	/**
	 * Execute the app start action
	 *
	 * @param callback callback is called either by onSuccess if the action was successful, or
	 * onFailure if the action failed
	 */
	void run(@Nullable final AppStartActionCallback callback);
}
