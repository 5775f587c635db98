/*
 * Builds the application descriptor for sync requests: the package name and version name come from
 * the PackageManager, edition and platform are fixed, and branch and application id come from the
 * ServiceLocator configuration. Any exception is logged and null is returned instead of a partly
 * filled object, so callers must handle null.
 */
package com.dradatro.android.balance.data.local;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import app.ui.LogFacade;
import com.dradatro.android.common.ServiceLocator;
import com.dradatro.android.network.sample.data.SyncRequest;

public class BalanceSyncUtils {
    private static final String TAG = "BalanceSyncUtils";

    public static SyncRequest.AppInfo createApplication(Context context) {
        SyncRequest.AppInfo app = new SyncRequest.AppInfo();
        try {
            app.packageName = context.getPackageName();

            PackageManager packageManager = context.getPackageManager();
            // Flags 0 asks only for basic package info; an unknown package name throws
            // NameNotFoundException, which the catch below handles.
            PackageInfo info = packageManager.getPackageInfo(context.getPackageName(), 0);

            app.versionName = info.versionName;
            app.edition = "lite";
            app.branch = ServiceLocator.getInstance().configuration.getTargetAppBranch();
            app.platform = "android";
            app.applicationId = ServiceLocator.getInstance().configuration.getGlobalApplicationId(context);

            return app;
        } catch (Exception e) {
            LogFacade.e(TAG, "createApplication", e);
        }

        return null;
    }

}
