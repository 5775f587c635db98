/*
 * Gives JavaScript the notification inbox and keeps the unread badge in sync.
 * fetchNotificationInboxMessages hands the module and the promise to an InboxCallback for the
 * Emarsys fetch. The response comes back through the static handleInboxResponse, which resolves
 * the promise with the notifications and updates the app badge. The static badge event notifies
 * JavaScript and also sets the bell count natively. NavigationModule uses INBOX_DEEPLINK_PREFIX to
 * route deeplinks through the inbox.
 */
package com.dradatro.android.content.react.modules;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.dradatro.android.content.react.managers.notifications.NotificationInboxBell;

import app.ui.ActivityProvider;
import kotlin.Unit;
import app.ui.ContentTypeUtils;
import app.ui.EmarsysHelper;
import app.ui.InboxCallback;
import com.emarsys.mobileengage.inbox.model.NotificationInboxStatus;
import app.ui.NotificationBadgeHelper;
import app.ui.ReactManager;

public class NotificationInboxModule extends ContentModule {

  /**
   * Shared with NavigationModule, which inserts this prefix into detoured deeplinks and checks for
   * it before opening a screen.
   */
  public static final String INBOX_DEEPLINK_PREFIX = "notification-inbox";

  private static final String TAG = "NotificationInboxModule";
  private static final String KEY_UPDATED_BADGE_COUNT = "updatedBadgeCount";

  @Override
  @ReactMethod
  protected void appHasFinishedLoading() {
    super.appHasFinishedLoading();
  }

  public NotificationInboxModule(
      @NonNull final ReactApplicationContext reactContext,
      @NonNull final ActivityProvider activityProvider) {
    super(reactContext, activityProvider);
  }

  @Override
  public String getName() {
    return TAG;
  }

  /**
   * The promise is settled later, from the callback, not within this method.
   */
  @ReactMethod
  public void fetchNotificationInboxMessages(@NonNull final Promise promise) {
    EmarsysHelper.INSTANCE.fetchNotifications(
        this.getReactApplicationContext(),
        new InboxCallback(this, promise)
    );
  }

  /**
   * Sends the count to JavaScript first and then sets the native bell to the same value, so both
   * show the same number.
   */
  public static void sendEventNotificationInboxBadgeCountUpdated(final int badgeCount) {
    ReactManager dradatroReactManager = ReactManager.getInstance();
    Bundle payload = new Bundle();
    payload.putInt(KEY_UPDATED_BADGE_COUNT, badgeCount);
    dradatroReactManager
        .getNativeModuleLifecycle()
        .sendEvent("notificationInboxBadgeCountUpdated", payload);

    NotificationInboxBell.Companion.setBadgeCountNatively(badgeCount);
  }

  @ReactMethod
  public void notificationInboxOpened() {
  }

  /* Internal methods ************************************************************************* */

  public static Unit handleInboxResponse(NotificationInboxModule context, Promise promise, NotificationInboxStatus list) {
    // Static entry point that forwards to the given module instance; it returns Unit so a Kotlin
    // caller can use it.
    return context.handleInboxResponseBody(promise, list);
  }

  /**
   * Resolves the promise first, so JavaScript gets the notifications whether or not a badge helper
   * exists.
   */
  private Unit handleInboxResponseBody(@NonNull final Promise promise, NotificationInboxStatus response) {
    promise.resolve(ContentTypeUtils.INSTANCE.notificationsToWritableArray(response.getNotifications()));

    NotificationBadgeHelper badgeHelper = ReactManager.getInstance().getNotificationBadgeHelper();

    // The helper can be null, and then the badge is left unchanged; otherwise any count above zero
    // counts as unseen: 0 gives false and 3 gives true.
    if (badgeHelper != null) {
      boolean hasUnseenNotifications = response.getBadgeCount() > 0;
      badgeHelper.updateBadge(this.getReactApplicationContext(), hasUnseenNotifications);
    }

    return null;

  }
}
