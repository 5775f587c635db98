// Stand-in for com.google.android.gms.ads.formats.NativeContentAdView of Google Mobile Ads (not served).
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class NativeContentAdView extends NativeAdView {
    private View logoView;
    private View advertiserView;

    public NativeContentAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLogoView(View view) { logoView = view; }
    public View getLogoView() { return logoView; }
    public void setAdvertiserView(View view) { advertiserView = view; }
    public View getAdvertiserView() { return advertiserView; }
    /**
     * Only stores the ad in this stub; the SDK's view also tracks its clicks and impressions.
     */
    public void setNativeAd(NativeContentAd ad) { setAd(ad); }
}
