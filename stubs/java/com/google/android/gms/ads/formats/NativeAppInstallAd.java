// Stand-in for com.google.android.gms.ads.formats.NativeAppInstallAd of Google Mobile Ads (not served):
// an app-install ad without icon, images or rating, made by the stand-in AdLoader from its request.
package com.google.android.gms.ads.formats;

import java.util.Collections;
import java.util.List;

public class NativeAppInstallAd extends NativeAd {
    private final String headline;
    private final String body;

    public NativeAppInstallAd(String headline, String body) {
        this.headline = headline;
        this.body = body;
    }

    public CharSequence getHeadline() { return headline; }
    public CharSequence getBody() { return body; }
    public CharSequence getCallToAction() { return null; }
    public Image getIcon() { return null; }
    public List<Image> getImages() { return Collections.emptyList(); }
    public Double getStarRating() { return null; }

    public interface OnAppInstallAdLoadedListener {
        void onAppInstallAdLoaded(NativeAppInstallAd ad);
    }
}
