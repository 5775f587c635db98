/*
 * Fills a NativeContentAdView, inflated from the given layout, with a Google content ad. Callers
 * set the ad and the ids of the child views, then call build. build binds each non-zero id to its
 * slot on the ad view, writes the ad's text, loads the logo and the first image through
 * ImageLoader, and attaches the ad last. Ids left at zero are skipped, and an ad that was never
 * set makes build throw.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.support.annotation.IdRes;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;

public class NativeContentAdViewBuilder {
    private NativeContentAd nativeAd;
    private Context context;
    private final NativeContentAdView adView;

    @IdRes
    private int logoViewId;
    @IdRes
    private int imageViewId;
    @IdRes
    private int headlineViewId;
    @IdRes
    private int callToActionViewId;
    @IdRes
    private int advertiserViewId;
    @IdRes
    private int bodyViewId;

    public NativeContentAdViewBuilder(Context context, int layout) {
        this.context = context;

        // Inflated at once with no parent, so the view exists before any id or ad is set; the cast
        // needs the layout's root to be a NativeContentAdView.
        adView = (NativeContentAdView) LayoutInflater.from(context).inflate(layout, null);
    }

    public NativeContentAdViewBuilder setLogoViewId(@IdRes int logoViewId) {
        this.logoViewId = logoViewId;
        return this;
    }

    public NativeContentAdViewBuilder setImageViewId(@IdRes int imageViewId) {
        this.imageViewId = imageViewId;
        return this;
    }

    public NativeContentAdViewBuilder setCallToActionViewId(@IdRes int callToActionViewId) {
        this.callToActionViewId = callToActionViewId;
        return this;
    }

    public NativeContentAdViewBuilder setHeadlineViewId(@IdRes int headlineViewId) {
        this.headlineViewId = headlineViewId;
        return this;
    }

    public NativeContentAdViewBuilder setAdvertiserViewId(@IdRes int advertiserViewId) {
        this.advertiserViewId = advertiserViewId;
        return this;
    }

    public NativeContentAdViewBuilder setBodyViewId(@IdRes int bodyViewId) {
        this.bodyViewId = bodyViewId;
        return this;
    }

    public NativeContentAdViewBuilder setNativeAd(NativeContentAd nativeAd) {
        this.nativeAd = nativeAd;
        return this;
    }

    public NativeContentAdView build() {
        if (nativeAd == null)
            throw new IllegalArgumentException("nativeAd must not be null!");

        // With no context, or with an activity that is finishing, the inflated view is returned
        // unfilled and without the ad attached.
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return adView;
        }

        // Runs only when a logo id was set and the layout contains that view; the image URI is
        // then read from the ad's logo.
        if (logoViewId != 0) {
            View logoView = adView.findViewById(logoViewId);

            if (logoView != null) {
                //noinspection ConstantConditions
                adView.setLogoView(logoView);
                Uri uri = nativeAd.getLogo().getUri();
                ImageLoader
                        .load(ImageBuilder
                                .builder(adView.getContext())
                                .uri(uri))
                        .into((ImageView) adView.getLogoView());
            }
        }

        // Only the first entry of the ad's image list is loaded into the image view.
        if (imageViewId != 0 && nativeAd instanceof NativeContentAd) {
            View imageView = adView.findViewById(imageViewId);

            if (imageView != null) {
                //noinspection ConstantConditions
                adView.setImageView(imageView);
                ImageLoader
                        .load(ImageBuilder
                                .builder(adView.getContext())
                                .uri(nativeAd.getImages().get(0).getUri()))
                        .into((ImageView) adView.getImageView());
            }
        }

        // Unlike the logo, image and advertiser views, this view is not checked for null, and the
        // cast needs it to be a TextView.
        if (headlineViewId != 0) {
            adView.setHeadlineView(adView.findViewById(headlineViewId));
            //noinspection ConstantConditions
            ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        }

        // The advertiser line is optional: a layout without this view simply skips it.
        if (advertiserViewId != 0 && adView.findViewById(advertiserViewId) != null) {
            adView.setAdvertiserView(adView.findViewById(advertiserViewId));
            //noinspection ConstantConditions
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
        }

        if (bodyViewId != 0) {
            adView.setBodyView(adView.findViewById(bodyViewId));
            //noinspection ConstantConditions
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        // Because of the cast, the call-to-action view must be a StyledButton and not only a plain
        // Button.
        if (callToActionViewId != 0) {
            adView.setCallToActionView(adView.findViewById(callToActionViewId));
            //noinspection ConstantConditions
            ((StyledButton) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        // The ad is attached only after every asset view has been registered and filled.
        adView.setNativeAd(nativeAd);

        return adView;
    }
}
