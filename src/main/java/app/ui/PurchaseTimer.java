package app.ui;

/**
 * When the user started towards a purchase (milliseconds, 0 when not started).
 */
public class PurchaseTimer {
    public final TypedPreference<Long> startedAt = new TypedPreference<>(Long.class, "GoldPurchaseTimerStartedAt", 0L);
}
