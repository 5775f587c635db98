package app.ui;

/**
 * One host rewrite rule of a NetworkConfiguration: requests whose URL contains from() go to to() instead.
 */
public class HostMapping {
    private final String from;
    private final String to;

    public HostMapping(String from, String to) {
        this.from = from;
        this.to = to;
    }

    public String from() {
        return from;
    }

    public String to() {
        return to;
    }
}
