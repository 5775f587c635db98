package app.ui;

/**
 * Where the premium screen was opened from and what led there, kept while the screen is shown so a
 * purchase can be saved with it (GoldPurchaseSnapshot copies it).
 */
public class PurchaseSnapshot {
    public final TypedPreference<Integer> pageCount = new TypedPreference<>(Integer.class, "GoldSessionPageCount", 0);
    public final TypedPreference<String> previousScreen = new TypedPreference<>(String.class, "GoldSessionPreviousScreen", null);
    public final TypedPreference<String> callingScreen = new TypedPreference<>(String.class, "GoldSessionCallingScreen", null);
    public final TypedPreference<String> triggerScreen = new TypedPreference<>(String.class, "GoldSessionTriggerScreen", null);
    public final TypedPreference<String> trigger = new TypedPreference<>(String.class, "GoldSessionTrigger", null);

    void reset() {
        pageCount.reset();
        previousScreen.reset();
        callingScreen.reset();
        triggerScreen.reset();
        trigger.reset();
    }
}
