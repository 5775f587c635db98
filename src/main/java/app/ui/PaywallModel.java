package app.ui;

/**
 * The model of the paywall item, bound to its layout and shown by its PaywallView.
 */
public interface PaywallModel extends PaywallViewData {
}
