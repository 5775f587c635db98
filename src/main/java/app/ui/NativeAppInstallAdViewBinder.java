/*
 * Inflates a native app-install ad layout once and, in build(), wires chosen child views to a
 * Google native app-install ad and fills them from its assets. Callers chain the id setters and
 * setNativeAd, then call build(); any id left at 0 is skipped. Icon and main image are loaded
 * through ImageLoader, text fields are set directly, and the ad is attached to the view last.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.support.annotation.IdRes;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import com.dradatro.android.balance.lite.R;

import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;

public class NativeAppInstallAdViewBinder {

	@IdRes
	private int headlineViewId;
	@IdRes
	private int imageViewId;
	@IdRes
	private int iconViewId;
	@IdRes
	private int starRatingViewId;
	@IdRes
	private int bodyViewId;
	@IdRes
	private int callToActionViewId;
	private NativeAppInstallAd nativeAd;

	public NativeAppInstallAdViewBinder(Context context, int adView) {
		this.context = context;
		// The layout root must be a NativeAppInstallAdView or this cast fails; it is inflated with
		// no parent, so the caller attaches the returned view.
		this.adView = (NativeAppInstallAdView) LayoutInflater.from(context).inflate(adView, null);
	}

	private Context context;
	private final NativeAppInstallAdView adView;

	public NativeAppInstallAdViewBinder setIconViewId(@IdRes int iconViewId) {
		this.iconViewId = iconViewId;
		return this;
	}

	public NativeAppInstallAdViewBinder setImageViewId(@IdRes int imageViewId) {
		this.imageViewId = imageViewId;
		return this;
	}

	public NativeAppInstallAdViewBinder setCallToActionViewId(@IdRes int callToActionViewId) {
		this.callToActionViewId = callToActionViewId;
		return this;
	}

	public NativeAppInstallAdViewBinder setHeadlineViewId(@IdRes int headlineViewId) {
		this.headlineViewId = headlineViewId;
		return this;
	}

	public NativeAppInstallAdViewBinder setBodyViewId(@IdRes int bodyViewId) {
		this.bodyViewId = bodyViewId;
		return this;
	}

	public NativeAppInstallAdViewBinder setStarRatingViewId(@IdRes int starRatingViewId) {
		this.starRatingViewId = starRatingViewId;
		return this;
	}

	public NativeAppInstallAdViewBinder setNativeAd(NativeAppInstallAd nativeAd) {
		this.nativeAd = nativeAd;
		return this;
	}

	public NativeAppInstallAdView build() {
		if (nativeAd == null) {
			throw new IllegalArgumentException("nativeAd must not be null!");
		}
		// With no context or a finishing activity, the inflated view comes back unbound and
		// unfilled.
		if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
			return adView;
		}

		if (iconViewId != 0) {
			View iconViewReference = adView.findViewById(iconViewId);
			// The icon is registered and loaded only when the id is found in the layout.
			if (iconViewReference != null) {
				adView.setIconView(iconViewReference);
				Uri iconViewUri = nativeAd.getIcon().getUri();
				ImageLoader.load(
					ImageBuilder.builder(adView.getContext())
						.uri(iconViewUri))
					.into((ImageView)adView.getIconView());
			}
		}

		if (imageViewId != 0 && nativeAd instanceof NativeAppInstallAd) {
			View imageViewReference = adView.findViewById(imageViewId);
			if(imageViewReference != null) {
				adView.setImageView(imageViewReference);
				// Only the first of the ad's images is shown.
				ImageLoader.load(
					ImageBuilder.builder(adView.getContext())
					.uri(nativeAd.getImages().get(0).getUri()))
					.into((ImageView) adView.getImageView());
			}
		}

		if (headlineViewId != 0) {
			adView.setHeadlineView(adView.findViewById(headlineViewId));
			((TextView)adView.getHeadlineView()).setText(nativeAd.getHeadline());
		}
		if (bodyViewId != 0) {
			adView.setBodyView(adView.findViewById(bodyViewId));
			((TextView)adView.getBodyView()).setText(nativeAd.getBody());
		}

		if (callToActionViewId != 0) {
			// The view at this id must be a StyledButton, since the text is set through that type.
			adView.setCallToActionView(adView.findViewById(callToActionViewId));
			((StyledButton)adView.getCallToActionView()).setText(nativeAd.getCallToAction());
		}

		if (starRatingViewId != 0) {
			adView.setStarRatingView(adView.findViewById(starRatingViewId));

			// The rating bar is tinted and shown only for ratings of 4 or more, so 4.5 is shown
			// while 3.9 or a missing rating hides the bar.
			if(nativeAd.getStarRating() != null && nativeAd.getStarRating() >= 4) {
				DrawableCompat.setTint(((RatingBar)adView.getStarRatingView()).getProgressDrawable(), ContextCompat.getColor(context, R.color.carrot_cake));
				adView.getStarRatingView().setVisibility(View.VISIBLE);
				((RatingBar)adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
			} else {
				adView.getStarRatingView().setVisibility(View.GONE);
			}
		}
		// The ad is attached after all asset views are registered, so the view has them when it
		// takes the ad.
		adView.setNativeAd(nativeAd);
		return adView;
	}

}
