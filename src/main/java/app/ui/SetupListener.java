/*
 * Callback that receives the billing result once setup has finished.
 */
package app.ui;

public interface SetupListener {
    void onSetupFinished(BillingResult result);
}
