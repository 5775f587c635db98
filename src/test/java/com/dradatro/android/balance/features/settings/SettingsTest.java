/*
 * Robolectric tests of the settings screens, opened the way a user opens them. setUp signs in a
 * user held in BackendStandIn, opens MainActivity, waits for the tab bar and switches to the
 * profile tab. It then triggers the profile's settings menu action and builds SettingsActivity
 * from the intent that action started. open() clicks a preference on the fragment shown in the
 * container and returns the fragment that replaces it. await() polls a condition while pumping the
 * main looper. The tests share state through UserPreferences, DevSettings, RemoteStore and the
 * requests BackendStandIn records.
 */
package com.dradatro.android.balance.features.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.preference.PreferenceFragmentCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;

import com.dradatro.android.balance.lite.R;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import stubs.server.BackendStandIn;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.ui.DeviceAccountHandler;
import app.ui.RemoteStore;
import app.ui.MainActivity;
import app.ui.MealTab;
import app.ui.UserPreferences;
import com.dradatro.android.user.UserHelper;
import com.dradatro.android.balance.BalanceApplication;
import com.dradatro.android.balance.features.settings.developer.DevSettings;

@RunWith(RobolectricTestRunner.class)
@Config(application = com.dradatro.android.appstart.AppStartApplication.class)
public class SettingsTest {

    /**
     * Built fresh in setUp from the intent that the profile's menu action started.
     */
    private SettingsActivity activity;

    @Before
    public void setUp() throws Exception {
        // from the main screen: the profile tab's toolbar entry opens the settings
        long user = BackendStandIn.store().addFriend(1L, "Eve", "accepted", true, 0L).receiverId;
        // Mapping token-main to this user in the store lets requests carrying that token resolve
        // to the user.
        BackendStandIn.store().tokens.put("token-main", user);
        UserPreferences.getInstance().userId.set(user);
        UserPreferences.getInstance().loginType.set(1);
        // The device account is what supplies token-main to the app's requests.
        DeviceAccountHandler.getInstance(RuntimeEnvironment.getApplication()).addDeviceAccount("token-main");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup tabs = main.findViewById(R.id.main_tab_bar);
        // the tabs load off the main thread
        for (int i = 0; i < 200 && tabs.getChildCount() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        tabs.getChildAt(MealTab.PROFILE.getPosition()).performClick();
        // The profile fragment is found by the tab's id used as fragment tag, and its toolbar menu
        // holds the settings action.
        Toolbar toolbar = main.getSupportFragmentManager().findFragmentByTag(MealTab.PROFILE.getId()).getView().findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.menu_profile_settings, 0);
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), settings.getComponent().getClassName());
        activity = Robolectric.buildActivity(SettingsActivity.class, settings).setup().get();
    }

    private Fragment open(String key) {
        // The cast requires the container to hold a preference fragment, so open() can only follow
        // the root settings or another preference screen.
        PreferenceFragmentCompat shown = (PreferenceFragmentCompat) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        shown.findPreference(key).performClick();
        // Idling lets the fragment transaction commit, so the lookup below finds the new fragment
        // and not the old one.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void notificationsShowTheWebPageWithTheUidt() {
        // The uidt is set before opening, so the page URL built during open() carries it.
        UserPreferences.getInstance().uidt.set("uidt-42");
        Fragment notifications = open("settings_notifications");
        assertEquals("NotificationsFragment", notifications.getClass().getSimpleName());
        WebView webView = notifications.getView().findViewById(R.id.fragment_web_view_web_view);
        assertTrue(shadowOf(webView).getLastLoadedUrl().contains("uidt=uidt-42"));
        // the page fills the screen below the toolbar
        assertTrue(webView.getMeasuredHeight() > activity.findViewById(android.R.id.content).getHeight() / 2);
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 300 rounds at 10 ms, about three seconds; the final assert evaluates the condition
        // again, so a timeout fails with a clear message.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void unitChangeIsUploadedAndSurvivesTheNextStartsUsersMe() throws Exception {
        long user = UserPreferences.getInstance().userId.get();
        // the backend and the device hold imperial units for this user
        BackendStandIn.store().users.get(user).data.addProperty("unit", 1);
        UserPreferences.getInstance().unitSystem.set(2, true);
        UnitPreference units = (UnitPreference) ((PreferenceFragmentCompat) open("settings_dradatro")).findPreference("UnitSystem");
        units.setValue("1");
        // The upload must hit the path ending in /users/<id> with a body containing "unit":0.
        await(() -> BackendStandIn.received().stream().anyMatch(r -> r.path.endsWith("/users/" + user) && r.body.contains("\"unit\":0")));

        // the next start asks users/me again
        AtomicBoolean refreshed = new AtomicBoolean();
        // refreshed::set receives the callback's boolean, so await ends only when the refresh
        // reports true.
        new UserHelper().fetchUserData(activity, true, refreshed::set);
        await(refreshed::get);
        // After users/me is applied again, the unit system must read 1.
        assertEquals(1, UserPreferences.getInstance().unitSystem.get().intValue());
    }

    @Test
    public void devSettingsStoreSwitchesButPremiumNeedsAPurchase() {
        Fragment dev = open("settings_developer");
        Switch dummyApi = dev.getView().findViewById(R.id.switch_use_mocked_fat_secret_api);
        Switch premium = dev.getView().findViewById(R.id.switch_user_premium);
        dummyApi.performClick();
        premium.performClick();
        // A new DevSettings reads the stored value, so this checks persistence and not just the
        // switch state.
        assertTrue(new DevSettings().useDummyApi.get());
        // The premium switch must fall back to unchecked and isGoldUser must stay false, because
        // no purchase happened.
        assertFalse(premium.isChecked());
        assertFalse(UserPreferences.getInstance().isGoldUser.get());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void devSettingsControlsAreLabelledAndRunTheirHandlers() throws Exception {
        Fragment dev = open("settings_developer");
        // Only the direct children of the root's first child are checked.
        ViewGroup controls = (ViewGroup) ((ViewGroup) dev.getView()).getChildAt(0);
        for (int i = 0; i < controls.getChildCount(); i++) {
            View control = controls.getChildAt(i);
            // Switch is a Button subclass, so visible switches must carry a label too.
            if (control instanceof Button && control.getVisibility() == View.VISIBLE) {
                assertFalse(TextUtils.isEmpty(((Button) control).getText()));
            }
        }
        dev.getView().findViewById(R.id.switch_show_tracking_toasts).performClick();
        assertTrue(new DevSettings().showTrackingToasts.get());
        ((TextView) dev.getView().findViewById(R.id.edit_text_region)).setText("AT, DE");
        dev.getView().findViewById(R.id.button_save).performClick();
        assertEquals("AT,DE", BalanceApplication.get(RemoteStore.class).getRegions().toFilteredCommaString());
        dev.getView().findViewById(R.id.button_sync_now).performClick();
        // Sync now must send a request whose path contains /samples.
        await(() -> BackendStandIn.received().stream().anyMatch(r -> r.path.contains("/samples")));
    }

    @Test
    public void accessTokenGoesOnlyToTheNamedHost() {
        // signed in: the account's token goes along
        WebViewActivity.startActivityToOpenUrl(activity, "Help", "https://vendor.example/help");
        // Started intents come out of the queue in the order the two calls made them.
        Intent toVendor = shadowOf(activity).getNextStartedActivity();
        WebViewActivity.startActivityToOpenUrl(activity, "Other", "https://other.example/page");
        Intent toOther = shadowOf(activity).getNextStartedActivity();
        assertEquals("token-main", toVendor.getStringExtra("accessToken"));
        // The other host's intent must not carry the extra at all, not even an empty one.
        assertFalse(toOther.hasExtra("accessToken"));

        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, toVendor).setup().get();
        WebView webView = web.findViewById(R.id.fragment_web_view_web_view);
        // The token reaches the page as an Authorization header with the Bearer prefix.
        assertEquals("Bearer token-main", shadowOf(webView).getLastAdditionalHttpHeaders().get("Authorization"));
    }
}
