package com.dradatro.android.balance;

import android.app.Activity;

import app.ui.ActivityListener;

/**
 * The app's own per-activity lifecycle handler, added by BalanceProjectConfiguration while
 * FeatureFlags.enabled is set; no app-specific lifecycle work is known for it.
 */
public class BalanceLifecycleHandler implements ActivityListener {

    @Override
    public void onCreate2(Activity activity) {
    }

    @Override
    public void onStart2(Activity activity) {
    }

    @Override
    public void onResume(Activity activity) {
    }

    @Override
    public void onPause(Activity activity) {
    }

    @Override
    public void onStop2(Activity activity) {
    }

    @Override
    public void onDestroy2(Activity activity) {
    }
}
