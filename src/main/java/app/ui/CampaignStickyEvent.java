package app.ui;

/**
 * Sticky event with the campaign the app was installed or opened from; AcquisitionSource consumes
 * it for the registration's acquisition source.
 */
public class CampaignStickyEvent {
    private final String campaign;

    public CampaignStickyEvent(String campaign) {
        this.campaign = campaign;
    }

    public String getCampaign() {
        return campaign;
    }
}
