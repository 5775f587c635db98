/*
 * Gives JavaScript the Facebook access token and pushes token and avatar-upload events to it. An
 * AccessTokenTracker is started in initialize and stopped when the React instance is destroyed.
 * While it runs, each token change becomes a "facebookAccessTokenChanged" event. The static
 * sendEvent methods use the ReactManager singleton, so native code can fire them without a module
 * instance.
 */
package com.dradatro.android.content.react.modules;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.facebook.AccessToken;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;

import app.ui.ActivityProvider;
import com.facebook.AccessTokenTracker;
import app.ui.FacebookAppProvider;
import app.ui.ReactManager;
import app.ui.StringUtils2;
import app.ui.UserPreferences;

public class NewsFeedModule extends ContentModule {

  private static final String TAG = "NewsFeedModule";

  /**
   * Key under which the token appears both in the change event and in the getFacebookAccessToken
   * result.
   */
  public static final String KEY_FB_ACCESS_TOKEN = "token";

  /**
   * Only the new token is forwarded; the old one is ignored.
   */
  @NonNull
  private final AccessTokenTracker fbAccessTokenTracker =
      new AccessTokenTracker() {
        @Override
        public void onCurrentAccessTokenChanged(
            final AccessToken oldAccessToken, final AccessToken newAccessToken) {
          sendEventFacebookAccessTokenChanged(newAccessToken);
        }
      };

  @Override
  @ReactMethod
  protected void appHasFinishedLoading() {
    super.appHasFinishedLoading();
  }

  public NewsFeedModule(
      @NonNull final ReactApplicationContext reactContext,
      @NonNull final ActivityProvider activityProvider) {
    super(reactContext, activityProvider);
  }

  @Override
  public String getName() {
    return TAG;
  }

  public static void sendEventAvatarUploadFinished() {
    final ReactManager dradatroReactManager = ReactManager.getInstance();
    dradatroReactManager
        .getNativeModuleLifecycle()
        .sendEmptyEvent("avatarUploadFinished");
  }

  public static void sendEventAvatarUploadStarted() {
    final ReactManager dradatroReactManager = ReactManager.getInstance();
    dradatroReactManager
        .getNativeModuleLifecycle()
        .sendEmptyEvent("avatarUploadStarted");
  }

  /**
   * A null token or an empty token string sends the event with an empty bundle, so JavaScript sees
   * the key missing rather than null.
   */
  public static void sendEventFacebookAccessTokenChanged(final AccessToken accessToken) {
    final ReactManager dradatroReactManager = ReactManager.getInstance();
    final Bundle params = new Bundle();
    if (accessToken != null && !StringUtils2.isEmpty(accessToken.getToken())) {
      params.putString(KEY_FB_ACCESS_TOKEN, accessToken.getToken());
    }
    // do not add to params if no fb token is specified

    dradatroReactManager
        .getNativeModuleLifecycle()
        .sendEvent("facebookAccessTokenChanged", params);
  }

  /**
   * Tracking has to start after the parent finishes initializing, and it is paired with
   * stopTracking below.
   */
  @Override
  public void initialize() {
    super.initialize();
    this.fbAccessTokenTracker.startTracking();
  }

  /**
   * Stops tracking when the React instance goes away, so no token events are sent into a torn-down
   * context.
   */
  @Override
  public void onCatalystInstanceDestroy() {
    super.onCatalystInstanceDestroy();
    this.fbAccessTokenTracker.stopTracking();
  }

  /**
   * The promise always resolves, with an empty map when there is no valid session, and is never
   * rejected here.
   */
  @ReactMethod
  public void getFacebookAccessToken(final Promise promise) {
    final ReactApplicationContext context = this.getReactApplicationContext();

    @SuppressWarnings("ConstantConditions")
    final WritableMap result = Arguments.createMap();

    if (UserPreferences.getInstance().hasValidSession2(context)) {
      result.putString(KEY_FB_ACCESS_TOKEN,
          FacebookAppProvider.getFacebookApp(getReactApplicationContext()).getToken());
    }
    promise.resolve(result);
  }
}
