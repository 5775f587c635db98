/*
 * Passes tracking calls from JavaScript to native trackers reached through the ReactManager
 * singleton. Screen views, generic events and usage interactions go to the React context holder;
 * errors, custom events and metrics go to the app state tracker. The private safeGet helpers read
 * optional map entries with fallbacks, so missing keys become defaults instead of bridge
 * exceptions.
 */
package com.dradatro.android.content.react.modules;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;

import java.util.HashMap;

import app.ui.ContentTypeUtils;
import app.ui.ReactManager;

public class TrackingModule extends ReactContextBaseJavaModule {

  /**
   * The entry is read as an int and widened to Long; a missing key returns the default, which the
   * two-argument form sets to null.
   */
  private static Long safeGetLong(
      @NonNull final ReadableMap readableMap,
      @NonNull final String key,
      @Nullable final Long defaultValue) {
    if (readableMap.hasKey(key)) {
      return (long) readableMap.getInt(key);
    } else {
      return defaultValue;
    }
  }

  private static Long safeGetLong(
      @NonNull final ReadableMap readableMap, @NonNull final String key) {
    return safeGetLong(readableMap, key, null);
  }

  /**
   * Same pattern for strings: a present key is read as is, and a missing key falls back to the
   * default, null in the two-argument form.
   */
  private static String safeGetString(
      @NonNull final ReadableMap readableMap,
      @NonNull final String key,
      @Nullable final String defaultValue) {
    if (readableMap.hasKey(key)) {
      return readableMap.getString(key);
    } else {
      return defaultValue;
    }
  }

  private static String safeGetString(
      @NonNull final ReadableMap readableMap, @NonNull final String key) {
    return safeGetString(readableMap, key, null);
  }

  public TrackingModule(@NonNull final ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public String getName() {
    return TAG;
  }

  private static final String TAG = "TrackingModule";

  /**
   * Example: screenName "Home" with info {action: "tap"} gives category "event", action "tap",
   * label null and value null.
   */
  @ReactMethod
  public void trackEvent(final @NonNull String screenName, final @NonNull ReadableMap info) {
    @SuppressWarnings("ConstantConditions")
    final String category = safeGetString(info, "category", "event");
    final String action = safeGetString(info, "action", screenName);
    final String trackName = safeGetString(info, "label");
    final Long value = safeGetLong(info, "value");

    ReactManager.getInstance()
        .getReactContextHolder()
        .trackEvent(category, action, trackName, value);
  }

  @ReactMethod
  public void trackNewRelicError(
      final @NonNull String errorName, final @NonNull ReadableMap errorInfo) {
    // The whole map, nested values included, becomes the attribute set, with no filtering of keys.
    final HashMap<String, Object> attributes = errorInfo.toHashMap();

    ReactManager.getInstance().getAppStateTracker().recordError(errorName, attributes);
  }

  @ReactMethod
  public void trackNewRelicEvent(
      final @NonNull String eventName, final @NonNull ReadableMap eventInfo) {
    final HashMap<String, Object> attributes = eventInfo.toHashMap();

    ReactManager.getInstance().getAppStateTracker().recordEvent(eventName, attributes);
  }

  /**
   * Both arguments are passed on unchecked to the app state tracker.
   */
  @ReactMethod
  public void trackNewRelicMetric(final String metricName, final Double value) {

    ReactManager.getInstance().getAppStateTracker().recordMetric(metricName, value);
  }

  @ReactMethod
  public void trackScreenView(final @NonNull String screenName) {
    ReactManager.getInstance().getReactContextHolder().trackScreenView(screenName);
  }

  @ReactMethod
  public void trackUsageInteractionEvent(
      final @NonNull String screenParentId,
      final @NonNull String trackName,
      final @Nullable ReadableMap propertiesMap) {
    // Starts as an empty map, so the context holder always receives a non-null properties map,
    // even when JavaScript passes none.
    HashMap<String, String> safeProperties = new HashMap<>();
    if (propertiesMap != null) {
      safeProperties = ContentTypeUtils.INSTANCE.toStringHashMap(propertiesMap);
    }
    ReactManager.getInstance()
        .getReactContextHolder()
        .trackUsageInteractionEvent(screenParentId, trackName, safeProperties);
  }
}
