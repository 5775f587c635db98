/*
 * Loads Google native custom-template ads one ad unit at a time, reusing a single Ad Manager
 * request built from optional birthday, age, gender, location, version and custom targeting.
 * adUnitId is passed as the template id for every unit, while getAdUnitIds() supplies the units
 * themselves. Each success or failure is reported to the listener by index and then triggers the
 * next unit, and loaded ads are read back from a per-unit array.
 */
package app.ui;

import android.content.Context;
import android.location.Location;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeCustomTemplateAd;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class NativeCustomTemplateAdProvider extends AdLoader2 {
	private int age;
	private String gender;
	private Date birthday = null;
	private Location location = null;
	private String version;
	private List<String> testDeviceIds = new ArrayList<>();
	private NativeCustomTemplateAd[] nativeAds;
	private Map<String, String> customTargetings;
	private String adUnitId;

	@Override
	public Object getAd(int index) {
		return getNativeAd(index);
	}

	public NativeCustomTemplateAdProvider(String[] adUnitIds, String adUnitId,
		                                     Date birthday,
		                                     int age, String gender, Location location, String version) {
		super(adUnitIds);
		this.adUnitId = adUnitId;
		this.birthday = birthday;
		this.age = age;
		this.location = location;
		this.version = version;
		this.gender = gender;
	}

	public NativeCustomTemplateAdProvider(String[] adUnitIds, String adUnitId) {
		// Convenience form with no birthday, gender, location or version and age 0, so only
		// language, iAd and custom keys are targeted.
		this(adUnitIds, adUnitId, null, 0, null, null, null);
	}

	private int genderToTargetingCode(String gender) {
		if ("m".equalsIgnoreCase(gender)) {
			return PublisherAdRequest.GENDER_MALE;
		}
		if ("f".equalsIgnoreCase(gender)) {
			return PublisherAdRequest.GENDER_FEMALE;
		}
		return PublisherAdRequest.GENDER_UNKNOWN;
	}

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
			// A new array per load replaces any ads held from a previous load.
			nativeAds = new NativeCustomTemplateAd[getAdUnitIds().length];
			PublisherAdRequest.Builder builder = new PublisherAdRequest.Builder();
			if (testDeviceIds != null) {
				for (String testId : testDeviceIds) {
					builder.addTestDevice(testId);
				}
			}
			if (birthday != null) {
				builder.setBirthday(birthday);
				// Age is sent only when a birthday is set.
				builder.addCustomTargeting("Age", String.valueOf(age));
			}
			if (gender != null) {
				int genderInt = genderToTargetingCode(gender);
				builder.setGender(genderInt); //check if we could do without
				// Sex is added only for "m" or "f", so genderToString never yields null here.
				if (genderInt != PublisherAdRequest.GENDER_UNKNOWN) {
					builder.addCustomTargeting("Sex", genderToString(gender));
				}
			}
			if (location != null) {
				builder.setLocation(location);
			}
			if (version != null) {
				builder.addCustomTargeting("AppVersion", version);
			}
			if (customTargetings != null) {
				for (Map.Entry<String, String> ent : customTargetings.entrySet()) {
					// Entries with null values are skipped rather than sent.
					if (ent.getValue() != null) {
						builder.addCustomTargeting(ent.getKey(), ent.getValue());
					}
				}
			}
			builder.addCustomTargeting("Language", LocaleHelper.getLanguage(context));
			builder.addCustomTargeting("SupportsiAd", String.valueOf(false));

			loadAdAt(context, 0, builder.build(), listener);

		} catch (Exception e) {
			// Failures while building the request are logged and swallowed, so no listener
			// callback follows.
			Log.e("NativeAdProvider", "advertiseInternally", e);
		}
	}

	// Loads the ad for one ad unit; each result continues with the next ad unit.
	private void loadAdAt(final Context context, final int index, final PublisherAdRequest request, final AdManager.AdLoadListener listener) {
		AdLoader.Builder builder = new AdLoader.Builder(context, getAdUnitIds()[index]);
		// Only ads matching the adUnitId template are requested for this unit.
		builder.forCustomTemplateAd(adUnitId, new NativeCustomTemplateAd.OnCustomTemplateAdLoadedListener() {
			                            @Override
			                            public void onCustomTemplateAdLoaded(
				                            NativeCustomTemplateAd nativeCustomTemplateAd) {
				                            onTemplateAdLoaded(context, nativeCustomTemplateAd, index, request, listener);
			                            }
		                            }, new NativeCustomTemplateAd.OnCustomClickListener() {
			                            @Override
			                            public void onCustomClick(NativeCustomTemplateAd customTemplateAd, String assetName) {
			                            }
		                            }

		);
		// Image assets come back as URLs rather than loaded images.
		builder.withNativeAdOptions(new NativeAdOptions.Builder().setReturnUrlsForImageAssets(true).build());
		builder.withAdListener(new AdListener() {
			@Override
			public void onAdFailedToLoad(int errorCode) {
				onTemplateAdFailed(context, errorCode, index, request, listener);
			}
		});
		builder.build().loadAd(request);
	}

	private void onTemplateAdLoaded(final Context context,
		final NativeCustomTemplateAd nativeCustomTemplateAd,
		final int index,
		final PublisherAdRequest request,
		final AdManager.AdLoadListener listener) {
		nativeAds[index] = nativeCustomTemplateAd;
		if (listener != null) {
			listener.onAdLoaded(index);
		}
		// Moves to the next unit; with two ad unit ids, index 1 is the last because 2 is not below
		// 2.
		if (index + 1 < nativeAds.length) {
			loadAdAt(context, index + 1, request, listener);
		}
	}

	private void onTemplateAdFailed(final Context context,
		final int errorCode,
		final int index,
		final PublisherAdRequest request,
		final AdManager.AdLoadListener listener) {
		if (listener != null) {
			listener.onAdLoadingError(this, index, errorCode);
		}
		// Failure also advances the chain, leaving this slot null.
		if (index + 1 < nativeAds.length) {
			loadAdAt(context, index + 1, request, listener);
		}
	}

	public NativeCustomTemplateAd getNativeAd(int index) {
		// Bounds-checked lookup that gives null before loading, for out-of-range indexes, and for
		// units that failed or are still pending.
		return nativeAds != null && index < nativeAds.length && index >= 0 ? nativeAds[index] : null;
	}
}
