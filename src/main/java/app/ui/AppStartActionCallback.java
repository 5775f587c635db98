/*
 * Receives the outcome of an AppStartAction run, either success or failure.
 */
package app.ui;

public interface AppStartActionCallback {
	void onSuccess();
	void onFailure();
}
