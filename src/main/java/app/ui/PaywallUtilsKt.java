/*
 * Static helpers for paywall decisions. One gives the date the app was first installed, as a local
 * date in the device's time zone. The other reports that standard SKUs apply whenever the SIM is
 * not in a gold country according to PurchaseUtils.
 */
package app.ui;

import android.content.Context;
import android.content.pm.PackageManager;

import org.jetbrains.annotations.NotNull;
import org.threeten.bp.Instant;
import org.threeten.bp.LocalDate;
import org.threeten.bp.ZoneId;

public final class PaywallUtilsKt {

public static final LocalDate getAppInstallDate(@NotNull Context context) {
    return loadAppInstallDate(context);
}

public static final boolean useStandardSkus(@NotNull Context context) {
    // Standard SKUs are used exactly when the device is not eligible.
    return (isNotEligible(context));
}

private static final boolean isNotEligible(@NotNull Context context) {
    return !PurchaseUtils.isSimInGoldCountry(context);
}

@NotNull
private static final LocalDate toLocalDate(long millis) {
    // The date depends on the system zone, so one install instant near midnight can map to
    // different dates in different zones.
    return Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate();
}

@NotNull
private static final LocalDate loadAppInstallDate(@NotNull Context context) {
    try {
        // Flags of 0 request no extra package data; firstInstallTime is in milliseconds since the
        // epoch.
        return toLocalDate(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime);
    } catch (PackageManager.NameNotFoundException e) {
        // rethrow never returns, and writing it as throw satisfies the compiler's return check.
        throw rethrow(e);
    }
}

// Rethrows a checked exception unchanged without declaring it.
@SuppressWarnings("unchecked")
private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased, so the original exception propagates with its own type; the
    // RuntimeException return type only lets callers write throw.
    throw (T) thrown;
}
}
