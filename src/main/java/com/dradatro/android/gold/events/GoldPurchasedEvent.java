package com.dradatro.android.gold.events;

/**
 * Posted (sticky) while a purchase is being verified with the server.
 */
public class GoldPurchasedEvent {
}
