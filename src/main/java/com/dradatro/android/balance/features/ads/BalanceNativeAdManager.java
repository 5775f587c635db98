package com.dradatro.android.balance.features.ads;

import android.content.Context;
import android.location.Location;

import app.ui.AdLoader2;
import app.ui.AdManager;
import app.ui.NativeAppInstallContentAdProvider;

/**
 * Loads the native ads of the ad units in the bean (app-install or content ads), for the given
 * location when one is known.
 */
public class BalanceNativeAdManager extends AdManager<Object> {
    private final BalanceAdProviderBean bean;
    private final Location location;

    public BalanceNativeAdManager(Context context, BalanceAdProviderBean bean, Location location) {
        super(context);
        this.bean = bean;
        this.location = location;
    }

    @Override
    protected AdLoader2 createLoader() {
        return new NativeAppInstallContentAdProvider(bean.getAdUnitIds(), null, 0, null, location, null);
    }

    /**
     * The ad unit ids of one ad slot, comma separated.
     */
    public static class BalanceAdProviderBean {
        private final String adUnitIds;

        public BalanceAdProviderBean(String adUnitIds) {
            this.adUnitIds = adUnitIds;
        }

        public String[] getAdUnitIds() {
            return adUnitIds.split(",");
        }
    }
}
