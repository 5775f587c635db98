package app.ui;

/**
 * Sticky event with the install referrer; AcquisitionSource consumes it for the registration's
 * acquisition source.
 */
public class ReferrerStickyEvent {
    private final String referrer;

    public ReferrerStickyEvent(String referrer) {
        this.referrer = referrer;
    }

    public String getReferrer() {
        return referrer;
    }
}
