/*
 * Builds one Ad Manager request with demographic, location and app targeting, then loads Google
 * native ads, app-install or content, one ad unit at a time with that same request. Each load,
 * successful or failed, reports its index to the listener and starts the next unit, so results
 * arrive in order and slots for failed units stay null. Loaded ads are kept in an array with one
 * slot per ad unit id and read back by index.
 */
package app.ui;

import android.content.Context;
import android.location.Location;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class NativeAppInstallContentAdProvider extends AdLoader2 {
	private int age;
	private String gender;
	private Date birthday = null;
	private Location location = null;
	private String version;
	private List<String> testDeviceIds = new ArrayList<>();
	private NativeAd[] nativeAds;
	private Map<String, String> customTargetings;

	@Override
	public Object getAd(int index) {
		return getNativeAd(index);
	}

	public NativeAppInstallContentAdProvider(String[] adUnitIds,
		                                        Date birthday,
		                                        int age, String gender, Location location, String version) {
		super(adUnitIds);
		this.birthday = birthday;
		this.age = age;
		this.location = location;
		this.version = version;
		this.gender = gender;
	}

	/**
	 * Maps "m" and "f", in either case, to the library's gender constants; anything else is
	 * unknown.
	 */
	private int genderToTargetingCode(String gender) {
		if ("m".equalsIgnoreCase(gender)) {
			return PublisherAdRequest.GENDER_MALE;
		}
		if ("f".equalsIgnoreCase(gender)) {
			return PublisherAdRequest.GENDER_FEMALE;
		}
		return PublisherAdRequest.GENDER_UNKNOWN;
	}

	/**
	 * Returns null for anything but "m" or "f"; loadInternal calls it only when the gender code is
	 * known.
	 */
	private String genderToString(String gender) {
		if ("m".equalsIgnoreCase(gender)) {
			return "male";
		}
		if ("f".equalsIgnoreCase(gender)) {
			return "female";
		}
		return null;
	}

	@Override
	protected void loadInternal(final Context context, final AdManager.AdLoadListener listener) {
		try {
			// Allocated on each load, so ads from an earlier load are dropped.
			nativeAds = new NativeAd[getAdUnitIds().length];
			PublisherAdRequest.Builder builder = new PublisherAdRequest.Builder();
			if (testDeviceIds != null) {
				for (String testId : testDeviceIds) {
					builder.addTestDevice(testId);
				}
			}
			if (birthday != null) {
				builder.setBirthday(birthday);
				// Age goes out only alongside a birthday; without one the age field is not sent.
				builder.addCustomTargeting("Age", String.valueOf(age));
			}
			if (gender != null) {
				int genderInt = genderToTargetingCode(gender);
				builder.setGender(genderInt); //check if we could do without
				if (genderInt != PublisherAdRequest.GENDER_UNKNOWN) {
					builder.addCustomTargeting("Sex", genderToString(gender));
				}
			}
			if (location != null) {
				builder.setLocation(location);
			}
			// SupportsFBAN is true only when the Facebook mediation adapter class can be found at
			// runtime.
			boolean supportsFBAN = true;
			try {
				Class.forName("com.google.ads.mediation.facebook.FacebookAdapter");
			} catch (ClassNotFoundException ignored) {
				//not imported in app
				supportsFBAN = false;
			}

			if (version != null) {
				builder.addCustomTargeting("AppVersion", version);
			}
			builder.addCustomTargeting("Language", LocaleHelper.getLanguage(context));
			builder.addCustomTargeting("SupportsFBAN", String.valueOf(supportsFBAN));
			builder.addCustomTargeting("SupportsiAd", String.valueOf(false));
			if (customTargetings != null) {
				for (Map.Entry<String, String> ent : customTargetings.entrySet()) {
					if (ent.getValue() != null) {
						builder.addCustomTargeting(ent.getKey(), ent.getValue());
					}
				}
			}

			loadAdAt(context, 0, builder.build(), listener);

		} catch (Exception e) {
			// Any exception while building the request is only logged, and the listener hears
			// nothing.
			Log.e("NativeAdProvider", "advertiseInternally", e);
		}
	}

	// Loads the ad for one ad unit; each result continues with the next ad unit.
	private void loadAdAt(final Context context, final int index, final PublisherAdRequest request, final AdManager.AdLoadListener listener) {
		// The builder accepts both app-install and content formats and asks for image URLs rather
		// than loaded images.
		AdLoader.Builder builder = new AdLoader.Builder(context, getAdUnitIds()[index]);
		builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
			@Override
			public void onAppInstallAdLoaded(NativeAppInstallAd nativeAppInstallAd) {
				onNativeAdLoaded(context, nativeAppInstallAd, index, request, listener);
			}
		});
		builder.forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
			@Override
			public void onContentAdLoaded(NativeContentAd nativeContentAd) {
				onNativeAdLoaded(context, nativeContentAd, index, request, listener);
			}
		});
		builder.withNativeAdOptions(new NativeAdOptions.Builder().setReturnUrlsForImageAssets(true).build());
		builder.withAdListener(new AdListener() {
			@Override
			public void onAdFailedToLoad(int errorCode) {
				onNativeAdFailed(context, errorCode, index, request, listener);
			}
		});
		builder.build().loadAd(request);
	}

	private void onNativeAdLoaded(final Context context,
		final NativeAd nativeAd,
		final int index,
		final PublisherAdRequest request,
		final AdManager.AdLoadListener listener) {
		nativeAds[index] = nativeAd;
		if (listener != null) {
			listener.onAdLoaded(index);
		}
		// Continues the chain, so with three ad unit ids indexes 0, 1 and 2 load in turn and 2
		// stops because 3 is not below 3.
		if (index + 1 < nativeAds.length) {
			loadAdAt(context, index + 1, request, listener);
		}
	}

	private void onNativeAdFailed(final Context context,
		final int errorCode,
		final int index,
		final PublisherAdRequest request,
		final AdManager.AdLoadListener listener) {
		if (listener != null) {
			listener.onAdLoadingError(this, index, errorCode);
		}
		// A failed unit still passes the chain on, so one error does not stop the remaining units.
		if (index + 1 < nativeAds.length) {
			loadAdAt(context, index + 1, request, listener);
		}
	}

	public NativeAd getNativeAd(int index) {
		// Returns null before any load, for an index outside the array, or for a slot not yet
		// filled or whose load failed.
		return nativeAds != null && index < nativeAds.length && index >= 0 ? nativeAds[index] : null;
	}
}
