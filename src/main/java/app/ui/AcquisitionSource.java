/*
 * Builds an acquisition string from the campaign and referrer sticky events on the default
 * EventBus, removing each event once it is read so that it is appended only once.
 */
package app.ui;

import org.greenrobot.eventbus.EventBus;

public final class AcquisitionSource {

    public static final AcquisitionSource INSTANCE = new AcquisitionSource();

    /**
     * Shared by all callers and never reset here, so each call appends to what earlier calls
     * gathered.
     */
    private static String acquisitionSource = "";

    private AcquisitionSource() {
    }

    public final String getAcquisitionSource() {
        CampaignStickyEvent campaignEvent = (CampaignStickyEvent) EventBus.getDefault().getStickyEvent(CampaignStickyEvent.class);
        ReferrerStickyEvent referrerEvent;
        if (campaignEvent != null) {
            acquisitionSource = acquisitionSource + campaignEvent.getCampaign();
            EventBus.getDefault().removeStickyEvent((Object) campaignEvent);
        }
        referrerEvent = (ReferrerStickyEvent) EventBus.getDefault().getStickyEvent(ReferrerStickyEvent.class);
        if (referrerEvent != null) {
            // Referrer "r" after campaign "c" gives "c&r"; a referrer alone gives "r".
            if (((CharSequence) acquisitionSource).length() != 0) {
                acquisitionSource = acquisitionSource + "&";
            }

            acquisitionSource = acquisitionSource + referrerEvent.getReferrer();
            EventBus.getDefault().removeStickyEvent((Object) referrerEvent);
        }

        return acquisitionSource;
    }

}
