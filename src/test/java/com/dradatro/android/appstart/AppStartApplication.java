package com.dradatro.android.appstart;

import com.dradatro.android.balance.BalanceApplication;

import java.io.IOException;
import java.lang.reflect.Field;

import org.greenrobot.eventbus.EventBus;

import stubs.server.BackendStandIn;

/**
 * The manifest's Application, pointed at the backend stand-in (its expert-mode custom endpoints)
 * before its start reads them. Robolectric uses it for every test (robolectric.properties).
 */
public class AppStartApplication extends BalanceApplication {

    @Override
    public void onCreate() {
        // a late callback of the last test (e.g. its app settings answer posting to EventBus.getDefault()) must not make a
        // default bus between the reset below and the start installing its own: getDefault() waits on this lock while none is set
        synchronized (EventBus.class) {
            try {
                BackendStandIn.pointAppAt(this);
                // one Application per process in the app; a test JVM boots one per test, and the start
                // installs the default EventBus again each time
                Field defaultInstance = EventBus.class.getDeclaredField("defaultInstance");
                defaultInstance.setAccessible(true);
                defaultInstance.set(null, null);
                // likewise the device-account singleton, which keeps the AccountManager of the Application that made it
                Field deviceAccounts = app.ui.DeviceAccountHandler.class.getDeclaredField("instance");
                deviceAccounts.setAccessible(true);
                deviceAccounts.set(null, null);
                // and the user's abilities (read from the preferences), the React host (its React instance), which the last one
                // loaded, and the deep link steps that the last one left pending
                for (Class<?> singleton : new Class<?>[] {app.ui.AbilityStore.class, app.ui.ReactManager.class, app.ui.NavigationQueue.class}) {
                    Field instance = singleton.getDeclaredField("instance");
                    instance.setAccessible(true);
                    instance.set(null, null);
                }
                // and the local store's helpers
                forgetLocalStore();
                // and the 10-second window in which the user refresh reuses the last users/me result
                Field lastRefresh = com.dradatro.android.user.UserHelper.class.getDeclaredField("lastRefreshTimeMillis");
                lastRefresh.setAccessible(true);
                lastRefresh.set(null, 0L);
            } catch (IOException | ReflectiveOperationException e) {
                throw new IllegalStateException("test application could not be prepared", e);
            }
            // the app's native library directory, which the platform sets on a device (React's SoLoader reads it)
            getApplicationInfo().nativeLibraryDir = new java.io.File(getFilesDir().getParentFile(), "lib").getPath();
            // a device creates the manifest's providers before Application.onCreate; Robolectric only on first use
            org.robolectric.Robolectric.setupContentProvider(com.dradatro.android.balance.data.local.BalanceContentProvider.class,
                    "com.dradatro.android.balance.lite.contentProvider.SQLite");
            super.onCreate();
        }
    }

    /** The local store's helpers keep the database (and the weight goals) of the Application that opened them. */
    public static void forgetLocalStore() throws ReflectiveOperationException {
        for (Object[] field : new Object[][] {{app.ui.RelationshipProvider.class, "instance"}, {com.dradatro.android.balance.data.local.BalanceContentProvider.class, "dbHelper"},
                {com.dradatro.android.common.contentProvider.BaseContentProvider.class, "facades"},
                {com.dradatro.android.common.contentProvider.versioning.VersioningContentProviderManager.class, "instance"}}) {
            Field store = ((Class<?>) field[0]).getDeclaredField((String) field[1]);
            store.setAccessible(true);
            store.set(null, null);
        }
    }
}
