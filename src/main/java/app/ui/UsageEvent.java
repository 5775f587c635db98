package app.ui;

/**
 * A usage event (category, action, label and a number) for the usage tracking. The Source
 * constructor reports opening the barcode scanner, from where.
 */
public class UsageEvent {
    public enum Source {
        DASHBOARD
    }

    private final String category;
    private final String action;
    private final String label;
    private final Long duration;

    public UsageEvent(String category, String action, String label, Long duration) {
        this.category = category;
        this.action = action;
        this.label = label;
        this.duration = duration;
    }

    public UsageEvent(Source source) {
        this("barcode_scanner", "open", source.name().toLowerCase(), null);
    }

    public String getCategory() {
        return category;
    }

    public String getAction() {
        return action;
    }

    public String getLabel() {
        return label;
    }

    public Long getDuration() {
        return duration;
    }

    @Override
    public String toString() {
        return "UsageEvent(" + category + ", " + action + ", " + label + ", " + duration + ")";
    }
}
