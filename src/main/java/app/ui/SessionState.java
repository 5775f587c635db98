package app.ui;

/**
 * The state of the current premium screen session.
 */
public class SessionState extends PurchaseSnapshot {
}
