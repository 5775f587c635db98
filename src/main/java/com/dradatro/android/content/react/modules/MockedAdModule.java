package com.dradatro.android.content.react.modules;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import app.ui.LogFacade;

/**
 * Registered with the React bridge under the TAG value, so JavaScript reaches it as AdModule.
 */
@Instrumented public class MockedAdModule extends ReactContextBaseJavaModule {

  private static final String TAG = "AdModule";

  /**
   * Plain holder for one ad's fields; notifyNativeAdLoaded reads the fields directly, and the
   * setters only serve the static setup below.
   */
  static class NativeAd2 {
    String id;
    String imageUrl;
    String headline;
    String bodyText;
    String ctaText;
    Bundle extras;

    NativeAd2(String id) {
      this.id = id;
    }

    public void setImageUrl(String imageUrl) {
      this.imageUrl = imageUrl;
    }

    public void setHeadline(String headline) {
      this.headline = headline;
    }

    public void setBodyText(String bodyText) {
      this.bodyText = bodyText;
    }

    public void setExtras(Bundle extras) {
      this.extras = extras;
    }

    public void setCtaText(String ctaText) {
      this.ctaText = ctaText;
    }

    /**
     * Used only for verbose logging; ctaText and extras are left out of this string.
     */
    @Override
    public String toString() {
      return "Ad{"
          + "id='"
          + id
          + '\''
          + ", imageUrl='"
          + imageUrl
          + '\''
          + ", headline='"
          + headline
          + '\''
          + ", bodyText='"
          + bodyText
          + '\''
          + '}';
    }
  }

  /**
   * Static, so it is built once at class load and shared by every module instance; requestAd
   * indexes into it by position, not by id.
   */
  static List<NativeAd2> ads = new ArrayList<>();

  static {
    // The three entries differ only in their text and in the showCta flag in their extras, which
    // JavaScript receives as a nested map.
    final NativeAd2 ad1 = new NativeAd2("123");
    ad1.setImageUrl("https://cdn.example/blog/vcdn133/wp-content/uploads/2016/07/12.07._How-Often-Should-You-Work-Out2.jpg");
    ad1.setHeadline("Du willst abnehmen? So oft solltest du trainieren!");
    ad1.setBodyText("Wie viele Trainingseinheiten sind optimal, um abzunehmen? Personaltrainer Max Muster gibt dir die richtigen Tipps für deinen Abnehmerfolg.");
    ad1.setCtaText("Read more");
    final Bundle extras1 = new Bundle();
    extras1.putBoolean("showCta", true);
    ad1.setExtras(extras1);
    ads.add(ad1);

    final NativeAd2 ad2 = new NativeAd2("456");
    ad2.setImageUrl("https://cdn.example/blog/vcdn133/wp-content/uploads/2016/09/18.09._Running-1.jpg");
    ad2.setHeadline("Intervalltraining oder Dauerlauf - was bringt mehr?");
    ad2.setBodyText("Intervalltraining oder Dauerlauf – was bringt mehr? So profitierst du von den unterschiedlichen Trainingsmethoden und integrierst sie sinnvoll in dein Training.");
    ad2.setCtaText("Read more");
    final Bundle extras2 = new Bundle();
    extras2.putBoolean("showCta", false);
    ad2.setExtras(extras2);
    ads.add(ad2);

    final NativeAd2 ad3 = new NativeAd2("789");
    ad3.setImageUrl("https://cdn.example/blog/vcdn133/wp-content/uploads/2015/02/rsz_istock_000041676086_xxxlarge2.jpg");
    ad3.setHeadline("Die 7 Phasen des Marathons - bist du bereit?");
    ad3.setBodyText("Du möchtest eine lange Strecke laufen, aber bist skeptisch, ob du das Zeug dazu hast? Bereite dich nicht nur körperlich, sondern auch mental auf diese 7 Phasen des Marathons vor.");
    ad3.setCtaText("Weiterlesen");
    final Bundle extras3 = new Bundle();
    extras3.putBoolean("showCta", true);
    ad3.setExtras(extras3);
    ads.add(ad3);
  }

  public MockedAdModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  /**
   * Copies each field into a bridge map under the same key name and emits it on the device event
   * emitter; must run while the React context is alive, because the emitter is looked up from it
   * on each call.
   */
  final void notifyNativeAdLoaded(NativeAd2 nativeAd) {
    LogFacade.verbose(TAG, "notifyNativeAdLoaded: " + nativeAd.toString());
    final WritableMap data = Arguments.createMap();
    data.putString("id", nativeAd.id);
    data.putString("imageUrl", nativeAd.imageUrl);
    data.putString("headline", nativeAd.headline);
    data.putString("bodyText", nativeAd.bodyText);
    data.putString("ctaText", nativeAd.ctaText);
    // The Bundle is converted to a nested map, so a boolean extra such as showCta arrives in
    // JavaScript as a boolean.
    data.putMap("extras", Arguments.fromBundle(nativeAd.extras));
    getReactApplicationContext()
        .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
        .emit("onNativeAdLoaded", data);
  }

  @Override
  public String getName() {
    return TAG;
  }

  @ReactMethod
  public void requestNativeAds(final ReadableArray idsArray) {
    // Copies the bridge array into a Java list so the async chain can keep reading its size after
    // this call returns.
    final List<String> ids = new ArrayList<>(idsArray.size());
    for (int i = 0; i < idsArray.size(); i++) {
      ids.add(idsArray.getString(i));
    }
    // Starts at index 0 with no size check, so the first ad is emitted even when the array is
    // empty.
    requestAd(ids, 0);
    // Runs before any ad is sent, because requestAd only schedules work and returns at once.
    LogFacade.verbose(TAG, "requestNativeAds: " + TextUtils.join(", ", ids));
  }

  /**
   * Each call runs one task on the shared thread pool and, once it finishes, schedules the next
   * index, so ads arrive one at a time about two seconds apart; for example, three ids give ads at
   * roughly 2, 4 and 6 seconds.
   */
  private void requestAd(final List<String> ids, final int index) {
    new AsyncTask<Void, Void, Void>() {
      @Override
      protected Void doInBackground(Void[] objects) {
        try {
          // Delay that stands in for ad loading; it blocks only the pool thread, not the UI.
          Thread.sleep(2000);
        } catch (InterruptedException e) {
          // An interrupted wait is only logged, and the ad is still emitted, just sooner.
          e.printStackTrace();
        }
        return null;
      }

      @Override
      protected void onPostExecute(Void aVoid) {
        // onPostExecute runs on the main thread, so the emit and the next scheduling both happen
        // there.
        notifyNativeAdLoaded(ads.get(index));
        // The chain stops at whichever list is shorter: five requested ids still yield three ads,
        // because the static list holds three.
        if (index + 1 < ids.size() && index + 1 < ads.size()) {
          requestAd(ids, index + 1);
        }
      }
    }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
  }
}
