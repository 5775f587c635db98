/*
 * Holds the five utm_* values of a deep link, each mutable and each possibly null, and renders
 * them back as a query-style string. The second constructor is the Kotlin default-argument form: a
 * bit mask picks which arguments drop to null before it delegates to the first.
 */
package app.ui;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The utm_* query parameters of a deep link (AdjustHelper.Companion.getUtmParameters); absent ones
 * are null.
 */
public final class AdjustUtmParameters {
    private String utmSource;
    private String utmMedium;
    private String utmCampaign;
    private String utmTerm;
    private String utmContent;

    public AdjustUtmParameters(String utmSource, String utmMedium, String utmCampaign, String utmTerm, String utmContent) {
        this.utmSource = utmSource;
        this.utmMedium = utmMedium;
        this.utmCampaign = utmCampaign;
        this.utmTerm = utmTerm;
        this.utmContent = utmContent;
    }

    /** Each set bit of mask leaves that argument at its default, null. */
    public AdjustUtmParameters(String utmSource, String utmMedium, String utmCampaign, String utmTerm, String utmContent,
                               int mask, DefaultConstructorMarker marker) {
        // Bits 1, 2, 4, 8 and 16 map to source, medium, campaign, term and content; for example
        // mask 5 (1 + 4) nulls source and campaign and keeps the other three.
        this((mask & 1) != 0 ? null : utmSource, (mask & 2) != 0 ? null : utmMedium, (mask & 4) != 0 ? null : utmCampaign,
                (mask & 8) != 0 ? null : utmTerm, (mask & 16) != 0 ? null : utmContent);
    }

    public void setUtmSource(String utmSource) {
        this.utmSource = utmSource;
    }

    public void setUtmMedium(String utmMedium) {
        this.utmMedium = utmMedium;
    }

    public void setUtmCampaign(String utmCampaign) {
        this.utmCampaign = utmCampaign;
    }

    public void setUtmTerm(String utmTerm) {
        this.utmTerm = utmTerm;
    }

    public void setUtmContent(String utmContent) {
        this.utmContent = utmContent;
    }

    @Override
    public String toString() {
        // A null value prints as the text null, as in utm_source=null, and no value is
        // URL-encoded.
        return "utm_source=" + utmSource + "&utm_medium=" + utmMedium + "&utm_campaign=" + utmCampaign
                + "&utm_term=" + utmTerm + "&utm_content=" + utmContent;
    }
}
