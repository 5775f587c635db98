// Stand-in for com.google.android.gms.ads.AdLoader of Google Mobile Ads (play-services-ads, not served).
// No ad server is reachable: a load answers with a native ad built from the request, in the first format
// the builder asked for, or fails with "no fill" when it asked for none.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeCustomTemplateAd;

import java.util.Map;

public class AdLoader {
    public static final int ERROR_CODE_NO_FILL = 3;

    private final Builder builder;

    private AdLoader(Builder builder) {
        this.builder = builder;
    }

    /**
     * Answers at once on the caller's thread, where the SDK loads asynchronously from its ad
     * server. The ad unit id becomes the headline and the targeting pairs the body, so targeting
     * {a=1, b=2} gives "a=1, b=2".
     */
    public void loadAd(PublisherAdRequest request) {
        StringBuilder targeting = new StringBuilder();
        for (Map.Entry<String, String> entry : request.getCustomTargeting().entrySet()) {
            if (targeting.length() > 0) targeting.append(", ");
            targeting.append(entry.getKey()).append('=').append(entry.getValue());
        }
        String body = targeting.toString();
        if (builder.contentListener != null) {
            builder.contentListener.onContentAdLoaded(new NativeContentAd(builder.adUnitId, body));
        } else if (builder.appInstallListener != null) {
            builder.appInstallListener.onAppInstallAdLoaded(new NativeAppInstallAd(builder.adUnitId, body));
        } else if (builder.templateListener != null) {
            builder.templateListener.onCustomTemplateAdLoaded(new NativeCustomTemplateAd(builder.templateId, builder.adUnitId, body));
        } else if (builder.adListener != null) {
            builder.adListener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
        }
    }

    public static class Builder {
        private final String adUnitId;
        private NativeContentAd.OnContentAdLoadedListener contentListener;
        private NativeAppInstallAd.OnAppInstallAdLoadedListener appInstallListener;
        private NativeCustomTemplateAd.OnCustomTemplateAdLoadedListener templateListener;
        private String templateId;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forContentAd(NativeContentAd.OnContentAdLoadedListener listener) {
            contentListener = listener;
            return this;
        }

        public Builder forAppInstallAd(NativeAppInstallAd.OnAppInstallAdLoadedListener listener) {
            appInstallListener = listener;
            return this;
        }

        /**
         * The click listener is dropped in this stub, while the SDK calls it on clicks of custom
         * assets.
         */
        public Builder forCustomTemplateAd(String templateId, NativeCustomTemplateAd.OnCustomTemplateAdLoadedListener listener,
                                           NativeCustomTemplateAd.OnCustomClickListener clickListener) {
            this.templateId = templateId;
            templateListener = listener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
