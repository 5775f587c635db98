/*
 * Holds the eight attribution fields Adjust reports, fixed at construction and rendered as a
 * query-style string by toString.
 */
package app.ui;

/**
 * The install attribution Adjust reported (AdjustHelper.onAttributionChanged).
 */
public final class AttributionInfo {
    private final String trackerName;
    private final String trackerToken;
    private final String network;
    private final String campaign;
    private final String adgroup;
    private final String creative;
    private final String clickLabel;
    private final String adid;

    public AttributionInfo(String trackerName, String trackerToken, String network, String campaign, String adgroup,
                           String creative, String clickLabel, String adid) {
        this.trackerName = trackerName;
        this.trackerToken = trackerToken;
        this.network = network;
        this.campaign = campaign;
        this.adgroup = adgroup;
        this.creative = creative;
        this.clickLabel = clickLabel;
        this.adid = adid;
    }

    @Override
    public String toString() {
        // Fields join as key=value pairs separated by &, always in this order; a null field prints
        // as null and no value is URL-encoded.
        return "tracker_name=" + trackerName + "&tracker_token=" + trackerToken + "&network=" + network
                + "&campaign=" + campaign + "&adgroup=" + adgroup + "&creative=" + creative
                + "&click_label=" + clickLabel + "&adid=" + adid;
    }
}
