package com.dradatro.android.gold.events;

/**
 * Posted (sticky) when the server answered a purchase verification; result is the HTTP status, or
 * -500 when the server could not be reached.
 */
public class GoldPurchaseVerificationDoneEvent {
    private final int result;

    public GoldPurchaseVerificationDoneEvent(int result) {
        this.result = result;
    }

    public int getResult() {
        return result;
    }

    /** The server verified the purchase as paid. */
    public boolean wasSuccessful() {
        return result == 200;
    }
}
