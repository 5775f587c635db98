/*
 * Requests Facebook native ads through one NativeAdsManager, built from the first ad unit id and
 * asking for as many ads as there are ad unit ids. When the batch arrives, each ad is stored by
 * position and the listener is told about each index.
 */
package app.ui;

import android.content.Context;
import android.util.Log;

import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdsManager;

public class FacebookNativeAdProvider extends AdLoader2 {
	private NativeAd[] ads;
	private  NativeAdsManager adLoader;
	private int adCount;
	private int index;

	@Override
	public Object getAd(int index) {
		return getNativeAd(index);
	}

	@Override
	protected void loadInternal(final Context context, final AdManager.AdLoadListener listener) {
		adCount = getAdUnitIds().length;
		ads = new NativeAd[adCount];
		adLoader = new NativeAdsManager(context, getAdUnitIds()[0], getAdUnitIds().length);
		adLoader.setListener(new NativeAdsManager.Listener() {

			@Override
			public void onAdsLoaded() {
				// index is a field, so a later onAdsLoaded call starts where the last one stopped
				// and does nothing once every slot is filled.
				while (index < adCount) {
					ads[index] = adLoader.nextNativeAd();
					listener.onAdLoaded(index);
					index++;
				}
			}

			@Override
			public void onAdError(AdError adError) {
				Log.e("NativeAdProvider", "onAdError: " + adError.getErrorMessage());
				listener.onAdLoadingError(FacebookNativeAdProvider.this, index, adError.getErrorCode());
			}
		});
		adLoader.loadAds();
	}

	public NativeAd getNativeAd(int index) {
		return ads[index];
	}

	protected FacebookNativeAdProvider() {
		super(null);
	}
}
