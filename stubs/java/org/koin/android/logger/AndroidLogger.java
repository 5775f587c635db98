// Stand-in for Koin 1.0 (org.koin:koin-android), not served on Maven Central: Koin's log to Logcat.
package org.koin.android.logger;

import android.util.Log;

import org.koin.log.Logger;

public final class AndroidLogger implements Logger {
    private static final String TAG = "[Koin]";

    @Override
    public void debug(String message) {
        Log.d(TAG, message);
    }

    @Override
    public void info(String message) {
        Log.i(TAG, message);
    }

    @Override
    public void err(String message) {
        Log.e(TAG, message);
    }
}
