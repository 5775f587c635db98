/*
 * Robolectric tests under AppStartApplication of three news-feed rules. An update run for a user
 * without the news-feed ability sends no request for the React Native bundle. Loading a bundle of
 * another major version leaves no bundle version and builds no React context. A deep link with no
 * matching route starts no activity. The signed-in user is set up in the same way as in
 * MainActivityTest.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.Uri;
import android.os.Looper;

import androidx.work.impl.WorkManagerInitializer;

import com.dradatro.android.appstart.AppStartApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.server.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartApplication.class)
public class NewsFeedRulesTest {

    @Test
    public void noBundleCheckForAUserWithoutTheNewsFeed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // On a device the platform creates this provider before the app starts; here it has to be
        // set up by hand.
        Robolectric.setupContentProvider(WorkManagerInitializer.class);
        long user = BackendStandIn.store().addFriend(1L, "Nora", "accepted", true, 0L).receiverId;
        BackendStandIn.store().tokens.put("token-nf", user);
        UserPreferences.getInstance().userId.set(user);
        UserPreferences.getInstance().loginType.set(1);
        DeviceAccountHandler.getInstance(RuntimeEnvironment.getApplication()).addDeviceAccount("token-nf");
        // Clearing the abilities leaves the user without the news feed.
        AbilityStore.getInstance().clear();
        // The request count is taken before the update, so only requests made from here on are
        // checked.
        int before = BackendStandIn.received().size();
        UpdateHelper.updateIfEnabled(app, null, null);
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(BackendStandIn.received().subList(before, BackendStandIn.received().size()).stream()
                .anyMatch(r -> r.path.endsWith("/bundles/react_native_bundle.json")));
    }

    @Test
    public void bundleOfAnotherMajorVersionIsDroppedAndNoReactInstanceIsBuilt() {
        Application app = RuntimeEnvironment.getApplication();
        ReactManager manager = ReactManager.getInstance();
        // A bundle marked with version 15.2.0 is loaded from local storage.
        manager.getModuleRegistry().loadRna(app, RnaFromLocalStorage.create("15.2.0"));
        shadowOf(Looper.getMainLooper()).idle();
        // The bundle manager's version is empty after the load, and no React context has been
        // created.
        assertEquals("", manager.getBundleManager().getBundle().getVersion());
        assertNull(manager.getCurrentReactContext());
    }

    @Test
    public void deepLinkWithoutARouteOpensNothing() {
        long user = BackendStandIn.store().addFriend(1L, "Nora", "accepted", true, 0L).receiverId;
        BackendStandIn.store().tokens.put("token-nf", user);
        UserPreferences.getInstance().userId.set(user);
        UserPreferences.getInstance().loginType.set(1);
        DeviceAccountHandler.getInstance(RuntimeEnvironment.getApplication()).addDeviceAccount("token-nf");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((CommonContentConfig) ReactManager.getInstance().getHost()).handleDeeplink(main, Uri.parse(main.getPackageName() + "://no-such-screen"));
        shadowOf(Looper.getMainLooper()).idle();
        // After idling, no activity has been started by the unknown route.
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
