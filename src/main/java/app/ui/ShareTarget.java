/*
 * Holds an app's label, icon, package and activity class name for one share destination.
 * getShareTargets builds one entry per activity the package manager resolves for ACTION_SEND with
 * a given MIME type. ShareIntentFactory later addresses its intent explicitly with getPackageName
 * and getClassName.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

/**
 * An app that can receive a share: the activity that handles ACTION_SEND for a MIME type.
 */
public class ShareTarget {
    private final CharSequence label;
    private final Drawable icon;
    private final String packageName;
    /**
     * This is the activity's fully qualified name from activityInfo.name, which setClassName needs
     * together with the package.
     */
    private final String className;

    public ShareTarget(CharSequence label, Drawable icon, String packageName, String className) {
        this.label = label;
        this.icon = icon;
        this.packageName = packageName;
        this.className = className;
    }

    /**
     * The installed apps that accept ACTION_SEND of mimeType, in the package manager's order.
     */
    public static List<ShareTarget> getShareTargets(Context context, String mimeType) {
        PackageManager packageManager = context.getPackageManager();
        // Only the action and type are set, so the type alone decides which apps match, e.g.
        // "image/png" against "text/plain".
        Intent intent = new Intent(Intent.ACTION_SEND).setType(mimeType);
        List<ShareTarget> targets = new ArrayList<>();
        // Flags 0 applies no MATCH_DEFAULT_ONLY filter, so activities without the default category
        // are returned as well.
        for (ResolveInfo info : packageManager.queryIntentActivities(intent, 0)) {
            // Label and icon are loaded here for every match, so the list can be shown without
            // querying the package manager again.
            targets.add(new ShareTarget(info.loadLabel(packageManager), info.loadIcon(packageManager),
                    info.activityInfo.packageName, info.activityInfo.name));
        }
        return targets;
    }

    public CharSequence getLabel() {
        return label;
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getClassName() {
        return className;
    }
}
