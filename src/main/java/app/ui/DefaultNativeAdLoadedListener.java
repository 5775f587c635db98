/*
 * Turns each loaded native ad into a view and hands it to an AdLoadCallback. onAdLoaded fetches
 * the ad from the AdManager by index and picks a builder by ad type: Google app-install, Google
 * content or Facebook. It passes any view it builds to onAdViewReady. Errors go to
 * onFacebookAdError for the Facebook provider and to onAdLoadFailed for every other loader. The
 * disabled flag stops views from being built but does not stop errors from being forwarded.
 */
package app.ui;

import com.dradatro.android.balance.lite.R;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;

import java.util.ArrayList;
import java.util.List;

public class DefaultNativeAdLoadedListener implements AdManager.AdLoadListener {
    private final AdManager adManager;
    private final AdLoadCallback callback;
    private final boolean disabled;
    private final Context context;

    public DefaultNativeAdLoadedListener(@NonNull Context context,
                                         @NonNull AdManager adManager,
                                         @NonNull AdLoadCallback callback, boolean disabled) {
        this.context = context;
        this.adManager = adManager;
        this.disabled = disabled;
        this.callback = callback;
    }

    @Override
    public void onAdLoaded(int i) {

        if (disabled)
            return;

        // The ad comes back as Object because the manager is raw, so the instanceof checks below
        // decide how it is rendered.
        final Object ad = adManager.getAd(i);
        View adView = null;

        // Inside this branch only the install and content subtypes build a view, so any other
        // Google NativeAd leaves adView null.
        if (ad instanceof NativeAd) {
            NativeAd nativeAd = (NativeAd) ad;

            if (ad instanceof NativeAppInstallAd) {
                LogFacade.debug("DefaultNativeAdLoadedLi", "Ad loaded apInstallAd");
                adView = buildAppInstallAdView(nativeAd);

            } else if (ad instanceof NativeContentAd) {
                LogFacade.debug("DefaultNativeAdLoadedLi", "Ad loaded ContentAd");
                adView = buildContentAdView(nativeAd);
            }

        } else if (ad instanceof com.facebook.ads.NativeAd) {
            com.facebook.ads.NativeAd nativeAd = (com.facebook.ads.NativeAd) ad;

            LogFacade.debug("DefaultNativeAdLoadedLi", "Facebook Ad loaded");
            adView = buildFacebookAdView(nativeAd);
        }

        // When no view was built, the caller gets neither onAdViewReady nor an error for this
        // index.
        if (adView != null) {
            callback.onAdViewReady(i, adView);
        }
    }

    /**
     * i is the ad index and i1 the error code. For the Facebook provider the code only goes into
     * the log, because onFacebookAdError takes no arguments.
     */
    @Override
    public void onAdLoadingError(AdLoader2 adLoader, int i, int i1) {
        if (adLoader instanceof FacebookNativeAdProvider) {
            LogFacade.e("DefaultNativeAdLoadedLi", "Facebook native ad loading failed while loading index: " + i + ", ErrorCode: " + i1);
            callback.onFacebookAdError();
        } else {
            callback.onAdLoadFailed(i1);
        }
    }

    @NonNull
    private View buildFacebookAdView(final com.facebook.ads.NativeAd nativeAd) {
        final List<View> clickableViews = new ArrayList<>();
        final View adView = LayoutInflater.from(context).inflate(R.layout.list_item_native_ad_content, null);

        final TextView headline = (TextView) adView.findViewById(R.id.list_item_native_ad_content_ad_title);
        headline.setText(nativeAd.getAdHeadline());

        final TextView body = (TextView) adView.findViewById(R.id.list_item_native_ad_content_body);
        body.setText(nativeAd.getAdBodyText());

        final Button callToactionColored = (Button) adView.findViewById(R.id.list_item_native_ad_content_cta_colored);
        callToactionColored.setVisibility(View.VISIBLE);
        adView.findViewById(R.id.list_item_native_ad_content_cta).setVisibility(View.GONE);

        callToactionColored.setText(nativeAd.getAdCallToAction());
        clickableViews.add(callToactionColored);


        final FrameLayout fAdChoicesContainer = (FrameLayout) adView.findViewById(R.id.list_item_native_ad_content_adchoices);
        final com.facebook.ads.AdChoicesView fAdChoicesView = new com.facebook.ads.AdChoicesView(context, nativeAd, true);

        // Add the AdChoices icon
        fAdChoicesContainer.addView(fAdChoicesView);
        // The AdChoices container is made visible only once the AdChoices view has been added to
        // it.
        fAdChoicesContainer.setVisibility(View.VISIBLE);

        // Called last, after every view is filled, with the list holding only the coloured button;
        // the SDK loads the icon into its view.
        nativeAd.registerViewForInteraction(adView, null, (ImageView) adView.findViewById(R.id.list_item_native_ad_content_icon), clickableViews);

        return adView;
    }

    @NonNull
    private NativeAppInstallAdView buildAppInstallAdView(@NonNull NativeAd nativeAd) {
        return new NativeAppInstallAdViewBinder(context, R.layout.native_ad_small_install)
                .setNativeAd((NativeAppInstallAd) nativeAd)
                .setIconViewId(R.id.ad_logo)
                .setImageViewId(R.id.ad_image)
                .setHeadlineViewId(R.id.ad_title)
                .setBodyViewId(R.id.ad_description)
                .setCallToActionViewId(R.id.ad_cta)
                .setStarRatingViewId(R.id.ad_rating)
                .build();
    }

    @NonNull
    private NativeContentAdView buildContentAdView(@NonNull NativeAd nativeAd) {
        NativeContentAdViewBuilder nativeContentAdViewBuilder;
        switch (getAdType(nativeAd)) {
            case 1:
                nativeContentAdViewBuilder = new NativeContentAdViewBuilder(context, R.layout.native_ad_small);
                break;
            case 2:
                nativeContentAdViewBuilder = new NativeContentAdViewBuilder(context, R.layout.native_ad_medium);
                break;
            case 3:
                nativeContentAdViewBuilder = new NativeContentAdViewBuilder(context, R.layout.native_ad_large);
                break;
            default:
                nativeContentAdViewBuilder = new NativeContentAdViewBuilder(context, R.layout.native_ad_small);
        }

        return
                nativeContentAdViewBuilder.setNativeAd((NativeContentAd) nativeAd)
                .setLogoViewId(R.id.ad_logo)
                .setImageViewId(R.id.ad_image)
                .setHeadlineViewId(R.id.ad_title)
                .setAdvertiserViewId(R.id.ad_title_subline)
                .setBodyViewId(R.id.ad_description)
                .setCallToActionViewId(R.id.ad_cta)
                .build();
    }

    /**
     * Returns 2 when a content ad has a logo and a non-empty image list, 3 when it has images but
     * no logo, and 1 in every other case, including install ads. For example, a logo with an empty
     * image list gives 1, and no logo with one image gives 3.
     */
    private int getAdType(NativeAd nativeAd) {

        if (nativeAd instanceof NativeContentAd) {
            if (((NativeContentAd) nativeAd).getLogo() != null) {
                if (((NativeContentAd) nativeAd).getImages() != null && !((NativeContentAd) nativeAd).getImages().isEmpty()) {
                    return 2;
                } else {
                    return 1;
                }
            } else {
                if (((NativeContentAd) nativeAd).getImages() != null && !((NativeContentAd) nativeAd).getImages().isEmpty()) {
                    return 3;
                } else {
                    return 1;
                }
            }
        } else if (nativeAd instanceof NativeAppInstallAd) {
            return 1;
        } else {
            return 1;
        }
    }

    /**
     * Gets the outcome for each index: a ready view, a load error code, or a Facebook failure with
     * no details.
     */
    public interface AdLoadCallback {

        void onAdViewReady(int index, View adView);

        void onAdLoadFailed(int errorCode);

        void onFacebookAdError();
    }
}
