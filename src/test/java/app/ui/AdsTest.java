/*
 * Binds the ad item twice on one activity, first with the default preferences and then after
 * setting the gold-user flag, and checks both the container's visibility and whether it got an ad
 * view.
 */
package app.ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The ad item of the meal headers: an ad for a non-premium user, nothing for a premium one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.dradatro.android.appstart.AppStartApplication.class)
public class AdsTest {

    /**
     * Inflates item_ad with no parent and binds an AdItem at position 0. It then polls up to 100
     * times, 10 ms apart, running posted main-looper work each time, and stops once the container
     * has a child. For a premium user no child ever comes, so it returns after about 1 s with the
     * container still empty.
     */
    private static ItemAdBinding bindAd(Activity activity) throws InterruptedException {
        ItemAdBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), com.dradatro.android.balance.lite.R.layout.item_ad, null, false);
        new AdItem("/ads/unit1").bind(binding, 0);
        // the ad manager loads in a background task
        for (int i = 0; i < 100 && binding.adContent.getChildCount() == 0; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        return binding;
    }

    @Test
    public void adShowsForNonPremiumUserOnly() throws InterruptedException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ItemAdBinding free = bindAd(activity);
        assertEquals(View.VISIBLE, free.adContent.getVisibility());
        assertEquals(1, free.adContent.getChildCount());

        // Set between the two binds, so only the second binding sees the premium state.
        UserPreferences.getInstance().isGoldUser.set(true);
        ItemAdBinding premium = bindAd(activity);
        assertEquals(View.GONE, premium.adContent.getVisibility());
        assertEquals(0, premium.adContent.getChildCount());
    }
}
