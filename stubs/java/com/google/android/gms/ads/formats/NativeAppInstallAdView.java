// Stand-in for com.google.android.gms.ads.formats.NativeAppInstallAdView of Google Mobile Ads (not served).
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class NativeAppInstallAdView extends NativeAdView {
    private View iconView;
    private View starRatingView;

    public NativeAppInstallAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIconView(View view) { iconView = view; }
    public View getIconView() { return iconView; }
    public void setStarRatingView(View view) { starRatingView = view; }
    public View getStarRatingView() { return starRatingView; }
    /**
     * Only stores the ad in this stub; the SDK's view also tracks its clicks and impressions.
     */
    public void setNativeAd(NativeAppInstallAd ad) { setAd(ad); }
}
