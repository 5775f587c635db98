// Stand-in for com.google.android.gms.ads.formats.NativeCustomTemplateAd of Google Mobile Ads (not served):
// a template ad whose text assets the stand-in AdLoader fills from its request.
package com.google.android.gms.ads.formats;

import java.util.Arrays;
import java.util.List;

public class NativeCustomTemplateAd {
    private final String templateId;
    private final String headline;
    private final String body;

    public NativeCustomTemplateAd(String templateId, String headline, String body) {
        this.templateId = templateId;
        this.headline = headline;
        this.body = body;
    }

    public String getCustomTemplateId() { return templateId; }

    /**
     * A fixed list in this stub; the SDK lists the assets of the template it served.
     */
    public List<String> getAvailableAssetNames() {
        return Arrays.asList("Headline", "Body");
    }

    public CharSequence getText(String assetName) {
        return "Headline".equals(assetName) ? headline : "Body".equals(assetName) ? body : null;
    }

    /**
     * Always null in this stub, where the SDK gives the named image asset.
     */
    public NativeAd.Image getImage(String assetName) {
        return null;
    }

    public interface OnCustomTemplateAdLoadedListener {
        void onCustomTemplateAdLoaded(NativeCustomTemplateAd ad);
    }

    public interface OnCustomClickListener {
        void onCustomClick(NativeCustomTemplateAd ad, String assetName);
    }
}
