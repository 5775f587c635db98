// Stands in for the Play Store app (com.android.vending; not on this machine): its package as a device
// lists it, signed with Google's release certificates as play-services-basement knows Google's own apps
// by (its list of Google certificates), so the app's store check (PurchaseUtils.isPlayStoreInstalled)
// finds a store. Buying goes on through the billing stand-in (app.ui.BillingClient), which answers unpaid.
package com.android.vending;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class PlayStoreApp {
    private PlayStoreApp() {
    }

    /** The store's package, enabled, with one signature for each Google certificate. */
    public static PackageInfo packageInfo() throws ReflectiveOperationException {
        Field certificates = Class.forName("com.google.android.gms.common.zzh").getDeclaredField("zzx");
        certificates.setAccessible(true);
        Method bytes = Class.forName("com.google.android.gms.common.zze").getDeclaredMethod("getBytes");
        bytes.setAccessible(true);
        Object[] known = (Object[]) certificates.get(null);
        PackageInfo info = new PackageInfo();
        info.packageName = "com.android.vending";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        info.applicationInfo.enabled = true;
        info.signatures = new Signature[known.length];
        for (int i = 0; i < known.length; i++) {
            info.signatures[i] = new Signature((byte[]) bytes.invoke(known[i]));
        }
        return info;
    }
}
