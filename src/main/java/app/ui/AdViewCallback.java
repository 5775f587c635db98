/*
 * Callback contract a banner adapter uses to deliver its view, errors, clicks and closing.
 */
package app.ui;

import android.view.View;

public interface AdViewCallback
{
	void showView(BannerAdapter ad, View view);

	void showAd(BannerAdapter ad, com.facebook.ads.AdError code);

	void onAdClick(BannerAdapter ad);

	void onAdClose(BannerAdapter ad);
}
