/*
 * Checks that premium follows the status of a gold subscription in a users/me response.
 * PremiumState starts with premium off. PurchaseUtils.updateFromMe then leaves isGoldUser off for
 * a trial and turns it on for a paid subscription.
 */
package app.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import at.dradatro.server.comm.resources.data.user.MeResponse;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

/** Premium comes only from a purchase or the subscriptions of users/me; a trial grants nothing. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.dradatro.android.appstart.AppStartApplication.class)
public class PremiumStateTest {

    /**
     * Parses a users/me body with one active gold subscription whose status is the argument, so
     * the calls below differ only in that field.
     */
    private static MeResponse me(String status) {
        return new Gson().fromJson("{\"userInfo\":{\"userData\":{\"subscriptions\":[{\"active\":true,\"planName\":\"gold\",\"status\":\""
                + status + "\"}]}}}", MeResponse.class);
    }

    @Test
    public void premiumOnlyFromAPaidGoldSubscription() {
        assertFalse(PremiumState.getInstance().isPremium());
        // The trial comes first, so the next assert shows it granted nothing before the paid
        // status sets the flag.
        PurchaseUtils.updateFromMe(me("trial"), RuntimeEnvironment.application);
        assertFalse(UserPreferences.getInstance().isGoldUser.get());
        PurchaseUtils.updateFromMe(me("paid"), RuntimeEnvironment.application);
        assertTrue(UserPreferences.getInstance().isGoldUser.get());
    }
}
