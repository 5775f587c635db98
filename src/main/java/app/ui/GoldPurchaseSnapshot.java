/*
 * Persists the details of a gold purchase as typed preferences. The constructor binds each field
 * to a fixed preference key with a default: null for the strings, 0 for the page count and false
 * for purchaseMade. saveSnapshot then writes the SKU, transaction id and purchase screen it is
 * given, plus four values copied from the current PremiumState session state, and logs them all.
 */
package app.ui;

public class GoldPurchaseSnapshot {
    public TypedPreference<Integer> pageCount;
    public TypedPreference<String> previousScreen;
    public TypedPreference<Boolean> purchaseMade;
    public TypedPreference<String> purchaseScreen;
    public TypedPreference<String> sku;
    public TypedPreference<String> transactionId;
    public TypedPreference<String> trigger;
    public TypedPreference<String> triggerScreen;

    /**
     * Keys and defaults are fixed strings, so every instance of this class uses the same set of
     * preference keys.
     */
    public GoldPurchaseSnapshot() {
        this.sku = new TypedPreference(String.class, "PurchasedGoldSku", (Object) null);
        this.transactionId = new TypedPreference(String.class, "PurchasedGoldTransactionId", (Object) null);
        this.pageCount = new TypedPreference(Integer.class, "PurchasedGoldPageCount", Integer.valueOf(0));
        this.purchaseScreen = new TypedPreference(String.class, "PurchasedGoldPurchaseScreen", (Object) null);
        this.previousScreen = new TypedPreference(String.class, "PurchasedGoldPreviousScreen", (Object) null);
        this.triggerScreen = new TypedPreference(String.class, "PurchasedGoldTriggerScreen", (Object) null);
        this.trigger = new TypedPreference(String.class, "PurchasedGoldTrigger", (Object) null);
        this.purchaseMade = new TypedPreference(Boolean.class, "PurchasedGoldPurchaseMade", Boolean.valueOf(false));
    }

    public void saveSnapshot(String sku, String transactionId, String purchaseScreen) {
        this.sku.set(sku);
        this.transactionId.set(transactionId);
        this.purchaseScreen.set(purchaseScreen);
        // The four session values are read at save time, so the snapshot records whatever the
        // session state holds at the moment of the call, including its defaults if nothing has
        // been set yet.
        PurchaseSnapshot snapshot = PremiumState.getInstance().getSessionState();
        this.pageCount.set(snapshot.pageCount.get());
        this.previousScreen.set(snapshot.previousScreen.get());
        this.triggerScreen.set(snapshot.triggerScreen.get());
        this.trigger.set(snapshot.trigger.get());
        // Logging runs only after all seven writes are done. The first three lines log the method
        // arguments and the remaining lines log the preference fields.
        LogFacade.verbose("Gold", "Purchase-Snapshot gets saved...");
        LogFacade.verbose("Gold", "sku:\t" + sku);
        LogFacade.verbose("Gold", "transactionId:\t" + transactionId);
        LogFacade.verbose("Gold", "purchaseScreen:\t" + purchaseScreen);
        LogFacade.verbose("Gold", "pageCount:\t" + this.pageCount);
        LogFacade.verbose("Gold", "previousScreen:\t" + this.previousScreen);
        LogFacade.verbose("Gold", "triggerScreen:\t" + this.triggerScreen);
        LogFacade.verbose("Gold", "trigger:\t" + this.trigger);
    }
}
