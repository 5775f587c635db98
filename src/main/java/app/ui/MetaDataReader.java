/*
 * Reads integer values from the app's manifest meta-data, yielding 0 when the package, the bundle
 * or the key is missing; the defaulting variant treats 0 as absent.
 */
package app.ui;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class MetaDataReader {
    public int getMetaDataInt(Context context, String key) {
        Checks.notNull(context, "Context must not be null!");
        Checks.notNull(key, "Key must not be null!");

        int metaDataInt = 0;
        try {
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the manifest declares no meta-data, so both checks are needed
            // before getInt.
            if (applicationInfo.metaData != null && applicationInfo.metaData.containsKey(key)) {
                metaDataInt = applicationInfo.metaData.getInt(key);
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return metaDataInt;
    }

    public int getMetaDataIntOrDefault(Context context, String key, int defaultValue) {
        Checks.notNull(context, "Context must not be null!");
        Checks.notNull(key, "Key must not be null!");
        int metaDataInt = getMetaDataInt(context, key);
        // A stored 0 cannot be told apart from a missing key, so a key set to 0 with default 5
        // returns 5.
        if (metaDataInt == 0) return defaultValue;
        return metaDataInt;
    }
}
