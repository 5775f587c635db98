package com.dradatro.android.friends.model.service;

import android.app.Application;
import android.os.Looper;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import app.ui.FriendsCacheManager;
import app.ui.FriendsSyncPrefs;
import app.ui.UserPreferences;
import app.ui.WebService;
import stubs.server.BackendStandIn;

/** The friends tests' user: signed in at the backend stand-in, with the app's provider on a fresh database. */
public abstract class SignedInUser {
    protected Application app;
    protected long userId;

    @Before
    public void signIn() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The sync keeps process-wide singletons; each test gets the current application's (the test Application opens the store).
        for (Object[] field : new Object[][]{{FriendsSyncPrefs.class, "instance"}, {FriendsCacheManager.class, "instance"}}) {
            java.lang.reflect.Field f = ((Class<?>) field[0]).getDeclaredField((String) field[1]);
            f.setAccessible(true);
            f.set(null, null);
        }
        BackendStandIn.pointAppAt(app);
        // a signed-in user of the stand-in: its user with an access token, stored where the app keeps the session
        stubs.server.Store.Friendship self = BackendStandIn.store().addFriend(0L, "Me", "pending", false, 0);
        BackendStandIn.store().friendships.remove(self.id);
        userId = self.initiatorId;
        String token = "token" + System.nanoTime();
        BackendStandIn.store().tokens.put(token, userId);
        UserPreferences.getInstance().userId.set(userId);
        UserPreferences.getInstance().loginType.set(1);
        UserPreferences.getInstance().webServiceAccessToken.set(token);
        WebService.setAccessToken(token);
    }

    private static android.view.View find(android.view.View view, String text) {
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.view.View found = find(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static android.view.View await(android.app.Activity activity, String text) throws InterruptedException {
        android.view.View found = null;
        for (int i = 0; i < 500 && (found = find(activity.getWindow().getDecorView(), text)) == null; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return found;
    }

}
