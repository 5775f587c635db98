// Stand-in for com.google.android.gms.ads.formats.NativeContentAd of Google Mobile Ads (not served):
// a text-only content ad (no logo, no images), made by the stand-in AdLoader from its request.
package com.google.android.gms.ads.formats;

import java.util.Collections;
import java.util.List;

public class NativeContentAd extends NativeAd {
    private final String headline;
    private final String body;

    public NativeContentAd(String headline, String body) {
        this.headline = headline;
        this.body = body;
    }

    public CharSequence getHeadline() { return headline; }
    public CharSequence getBody() { return body; }
    public CharSequence getAdvertiser() { return null; }
    public CharSequence getCallToAction() { return null; }
    public Image getLogo() { return null; }
    public List<Image> getImages() { return Collections.emptyList(); }

    public interface OnContentAdLoadedListener {
        void onContentAdLoaded(NativeContentAd ad);
    }
}
