package com.dradatro.android.appcontextprovider;

import android.app.Application;

/**
 * Base of the app's Application: keeps the running instance, so code without a Context can reach
 * the application context through getInstance.
 */
public abstract class RtApplication extends Application {

    private static RtApplication instance;

    public static RtApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        instance = this;
        super.onCreate();
    }
}
