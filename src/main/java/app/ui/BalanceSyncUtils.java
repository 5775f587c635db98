/*
 * Builds an application row describing this install: the package name as key, the installed
 * version name, a fixed feature set and platform, and the branch and global id from the project
 * configuration. Any exception while gathering these, such as a failed package info lookup, is
 * logged and returns null instead of a partly filled row.
 */
package app.ui;

import android.content.Context;

import com.dradatro.android.common.ProjectConfiguration;

public class BalanceSyncUtils {

    public static ApplicationTable.ApplicationRow createApplication(Context context) {
        ApplicationTable.ApplicationRow applicationRow = new ApplicationTable.ApplicationRow();
        try {
            applicationRow.appKey = context.getPackageName();
            applicationRow.appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            applicationRow.appFeatureSet = "lite";
            applicationRow.appBranch = ProjectConfiguration.getInstance().getTargetAppBranch();
            applicationRow.platform = "android";
            applicationRow.appId = ProjectConfiguration.getInstance().getGlobalApplicationId(context);
        } catch (Exception e) {
            LogFacade.e("BalanceSyncUtils", "createApplication", e);
            applicationRow = null;
        }
        return applicationRow;
    }
}
