package app.ui;

/**
 * Sticky event with the install attribution as text (AttributionInfo.toString).
 */
public class AttributionEvent {
    private final String attribution;

    public AttributionEvent(String attribution) {
        this.attribution = attribution;
    }

    public String getAttribution() {
        return attribution;
    }
}
