package app.ui;

/**
 * Set while a purchase result is still to be handled by the premium screen.
 */
public class PurchaseState {
    public final TypedPreference<Boolean> resultPending = new TypedPreference<>(Boolean.class, "GoldPurchaseResultPending", false);
}
