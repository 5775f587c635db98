/*
 * Callback contract through which an ad request reports lifecycle changes, errors, completion and
 * named events.
 */
package app.ui;

public interface AdRequestCallback
{
	void onStart(AdRequest event);

	void onPause(AdRequest event);

	void onStop(AdRequest event);

	void onAdError(AdRequest event, com.facebook.ads.AdError code);

	void onComplete(AdRequest event);

	void onEvent(AdRequest event, String action, boolean url);
}
