package app.ui;

import at.dradatro.server.comm.resources.data.user.SubscriptionData;

/**
 * The user's premium state: premium is the stored gold flag of UserPreferences, set only from a
 * verified purchase or the subscriptions of users/me; beside it the active subscription and the
 * state of the premium screen session.
 */
public final class PremiumState {
    private static final PremiumState INSTANCE = new PremiumState();

    public final Holder<SubscriptionData> subscription = new Holder<>();
    private final SessionState sessionState = new SessionState();
    private final GoldPurchaseSnapshot purchaseSnapshot = new GoldPurchaseSnapshot();
    private final PurchaseState purchaseState = new PurchaseState();
    private final PurchaseTimer purchaseTimer = new PurchaseTimer();
    private volatile boolean goldActive;

    private PremiumState() {
    }

    public static PremiumState getInstance() {
        return INSTANCE;
    }

    public boolean isPremium() {
        return UserPreferences.getInstance().isGoldUser.get();
    }

    public void setPremium(boolean premium) {
        UserPreferences.getInstance().isGoldUser.set(premium);
    }

    public void setPremiumActive(boolean active) {
        setPremium(active);
    }

    public boolean isGoldActive() {
        return goldActive;
    }

    public void setGoldActive(boolean active) {
        goldActive = active;
    }

    public SessionState getSessionState() {
        return sessionState;
    }

    /** The stored details of the last purchase, saved with the session it was made in. */
    public GoldPurchaseSnapshot getPurchaseSnapshot() {
        return purchaseSnapshot;
    }

    public PurchaseState getPurchaseState() {
        return purchaseState;
    }

    public PurchaseTimer getPurchaseTimer() {
        return purchaseTimer;
    }

    /** Ends the premium screen session; the premium flag itself stays. */
    public void reset() {
        sessionState.reset();
        goldActive = false;
    }

    public static final class Holder<T> {
        private volatile T value;

        public T get() {
            return value;
        }

        public void set(T value) {
            this.value = value;
        }
    }
}
