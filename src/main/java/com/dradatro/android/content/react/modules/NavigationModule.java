/*
 * Carries navigation requests from JavaScript to the native side and sends navigation events back.
 * The React methods take the current activity from the ActivityProvider and return early if there
 * is none. Otherwise they either post a runnable to the UI thread, start an activity, or delegate
 * to the ProfileNavigator obtained from the ReactManager singleton. The public static
 * open/close/deeplink methods forward to the AppHost. The static sendEvent methods push a screen
 * name to JavaScript through the module lifecycle.
 */
package com.dradatro.android.content.react.modules;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;

import app.ui.ActivityProvider;
import app.ui.AppHost;
import app.ui.ContentTypeUtils;
import app.ui.DeeplinkRunnable;
import app.ui.DetailClosedRunnable;
import app.ui.DetailOpenedRunnable;
import app.ui.LogFacade;
import app.ui.ProfileNavigator;
import app.ui.ReactManager;
import app.ui.ScreenActivity;

public class NavigationModule extends ReactContextBaseJavaModule {

  /**
   * The same key is used by both screen events, so JavaScript reads the screen name under one name
   * whichever event fires.
   */
  private static final String KEY_SCREEN_NAME = "screenName";

  private static final String TAG = "NavigationModule";

  /**
   * Queried on each call rather than cached, because the foreground activity can change or be gone
   * between calls.
   */
  @NonNull private final ActivityProvider activityProvider;

  public NavigationModule(
      @NonNull final ReactApplicationContext reactContext,
      @NonNull final ActivityProvider activityProvider) {
    super(reactContext);
    this.activityProvider = activityProvider;
  }

  @Override
  public String getName() {
    return TAG;
  }

  /**
   * Static, so native screens can report navigation without holding a module instance; it goes
   * through the ReactManager singleton's lifecycle.
   */
  public static void sendEventAndroidNavigationChanged(
      @NonNull final String screenIdentifierForNavigationChangeEvent) {
    final ReactManager dradatroReactManager = ReactManager.getInstance();
    final Bundle params = new Bundle();
    params.putString(KEY_SCREEN_NAME, screenIdentifierForNavigationChangeEvent);
    dradatroReactManager
        .getNativeModuleLifecycle()
        .sendEvent("androidNavigationChanged", params);
  }

  @Deprecated
  public static void sendEventAndroidOnResume(
      @NonNull final String screenIdentifierForNavigationChangeEvent) {
    final ReactManager dradatroReactManager = ReactManager.getInstance();
    final Bundle params = new Bundle();
    params.putString(KEY_SCREEN_NAME, screenIdentifierForNavigationChangeEvent);
    dradatroReactManager
        .getNativeModuleLifecycle()
        .sendEvent("androidOnResume", params);
  }

  // Called by the runnables posted to the UI thread
  public static void closeDetailScreen(
      final ReactManager dradatroReactManager, final Activity activity) {
    detailScreenClosedBody(dradatroReactManager, activity);
  }

  public static void deliverDeeplink(
      final AppHost appHost, final Activity activity, final Uri uri) {
    handleDeeplinkBody(appHost, activity, uri);
  }

  public static void openDetailScreen(
      final ReactManager dradatroReactManager, final Activity activity) {
    detailScreenOpenedBody(dradatroReactManager, activity);
  }

  private static void detailScreenClosedBody(
      final ReactManager dradatroReactManager, final Activity activity) {
    dradatroReactManager.getHost().onDetailScreenClosed(activity);
  }

  private static void detailScreenOpenedBody(
      final ReactManager dradatroReactManager, final Activity activity) {
    dradatroReactManager.getHost().onDetailScreenOpened(activity);
  }

  /**
   * Opens the link first, and only then tells the ReactManager about it, with a null second
   * argument. That notification is skipped when the inbox detour is on, because the link was
   * wrapped in the inbox prefix in that case.
   */
  private static void handleDeeplinkBody(
      final AppHost appHost, final Activity activity, final Uri uri) {
    appHost.openDeeplink(activity, uri);

    if (!appHost.needsInboxDetour()) {
      ReactManager.getInstance().onDeepLink(activity, null);
    }
  }

  /**
   * Called from JavaScript off the UI thread; the host callback is posted to the UI thread through
   * the activity.
   */
  @ReactMethod
  public void detailScreenClosed() {
    final Activity activity = this.activityProvider.getActivity();
    // With no current activity the call is dropped silently, with no retry and no error sent back
    // to JavaScript.
    if (activity == null) {
      return;
    }
    final ReactManager dradatroReactManager = ReactManager.getInstance();
    activity.runOnUiThread(new DetailClosedRunnable(dradatroReactManager, activity));
  }

  @ReactMethod
  public void detailScreenOpened() {
    final Activity activity = this.activityProvider.getActivity();
    if (activity == null) {
      return;
    }
    final ReactManager dradatroReactManager = ReactManager.getInstance();
    activity.runOnUiThread(new DetailOpenedRunnable(dradatroReactManager, activity));
  }

  /**
   * When the host needs the inbox detour, the link is wrapped so that it first routes through the
   * notification inbox; otherwise it is used unchanged.
   */
  @ReactMethod
  public void handleDeeplink(final @NonNull String deeplink) {
    final Activity activity = this.activityProvider.getActivity();

    if (activity == null) {
      LogFacade.verbose(TAG, "handleDeeplink activity == null link = " + deeplink);
      return;
    }

    LogFacade.verbose(TAG, "handleDeeplink activity != null link=" + deeplink);

    final ReactManager dradatroReactManager = ReactManager.getInstance();

    final AppHost appHost = dradatroReactManager.getHost();

    // add detour if needed
    final String intermediate =
        appHost.needsInboxDetour()
            ? activity.getPackageName() + "://" + NotificationInboxModule.INBOX_DEEPLINK_PREFIX + deeplink
            : deeplink;

    final Uri uri = Uri.parse(intermediate);

    // Opening the link touches activities, so the work is posted to the UI thread rather than run
    // on the bridge thread.
    activity.runOnUiThread(new DeeplinkRunnable(appHost, activity, uri));
  }

  /**
   * The same call as showNativeProfile, except that it passes true to showProfile instead of
   * false.
   */
  @ReactMethod
  @Deprecated
  public void showChangeAvatar() {
    final ReactManager dradatroReactManager = ReactManager.getInstance();
    final ProfileNavigator profileNavigator = dradatroReactManager.getAuthManager();
    profileNavigator.showProfile(true);
  }

  @ReactMethod
  public void showFriendManagement() {
    final ReactManager dradatroReactManager = ReactManager.getInstance();
    final ProfileNavigator profileNavigator = dradatroReactManager.getAuthManager();
    profileNavigator.showFriendManagement();
  }

  @ReactMethod
  @Deprecated
  public void showNativeProfile() {
    final ReactManager dradatroReactManager = ReactManager.getInstance();
    final ProfileNavigator profileNavigator = dradatroReactManager.getAuthManager();
    profileNavigator.showProfile(false);
  }

  /**
   * The three texts are passed on as given, nulls included; any defaults are left to the
   * ProfileNavigator.
   */
  @ReactMethod
  public void showPremiumBenefits(
      @Nullable final String title,
      @Nullable final String subtitle,
      @Nullable final String cta) {
    final ReactManager dradatroReactManager = ReactManager.getInstance();
    final ProfileNavigator profileNavigator = dradatroReactManager.getAuthManager();
    profileNavigator.showPremiumBenefits(title, subtitle, cta);
  }

  @ReactMethod
  @Deprecated
  public void showScreen(@NonNull final String screenName, @NonNull final ReadableMap args) {
    final Activity activity = this.activityProvider.getActivity();
    if (activity == null) {
      LogFacade.e(TAG, "showScreen: ActivityProvider is null");
      return;
    }

    // The screen name and the converted argument map are read back as the extras "screenName" and
    // "navigationArgs".
    final Intent intent = new Intent(activity, ScreenActivity.class);
    intent.putExtra("screenName", screenName);
    intent.putExtra(
        "navigationArgs", ContentTypeUtils.INSTANCE.readableMapToBundle(args));

    // A screen reached through an inbox-wrapped deeplink closes the current activity, so Back does
    // not return to the detour screen.
    if (args.hasKey("actualDeepLink")) {
      String deepLink = args.getString("actualDeepLink");
      if (!TextUtils.isEmpty(deepLink) && deepLink.contains(NotificationInboxModule.INBOX_DEEPLINK_PREFIX)) {
        // finish only marks the activity for closing, so startActivity on the next line still
        // works from it.
        activity.finish();
      }
    }

    activity.startActivity(intent);
  }

}
