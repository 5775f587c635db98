package app.ui;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.Locale;

public class DocomoUtil {

    /**
     * Check whether Docomo is supported in the current country (on the client side). <br/>
     * Docomo is supported if either the country of the default locale or the SIM country
     * reported by the {TelephonyManager} is Japan.
     */
    public static boolean isDocomoSupported(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        // This is empty when no SIM country is known, and then it cannot match Japan.
        String simCountry = telephonyManager.getSimCountryIso();
        if(!TextUtils.isEmpty(simCountry)){
            simCountry = StringUtils2.toLowerCase(simCountry);
        }

        // Both sides are lower-cased, so "JP" and "jp" compare equal.
        String preferredCountry = StringUtils2.toLowerCase(Locale.getDefault().getCountry());
        String JapanCountry = StringUtils2.toLowerCase(Locale.JAPAN.getCountry());
        // JapanCountry is the receiver, so a null simCountry yields false instead of throwing.
        return  JapanCountry.equals(preferredCountry) || JapanCountry.equals(simCountry);
    }

}
