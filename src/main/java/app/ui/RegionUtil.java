/*
 * Gathers the user's likely regions and languages from device settings. Regions combine
 * upper-cased country codes from every configured locale with the SIM and network countries from
 * TelephonyManager. Each telephony lookup returns null instead of failing when the value is
 * missing or malformed, or when the lookup throws. Languages are the locales' language tags. Both
 * results are logged before being returned.
 */
package app.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.LocaleList;
import android.support.annotation.NonNull;
import android.telephony.TelephonyManager;

import java.util.Locale;

public class RegionUtil {
    public static CommaSeparatedAttributes getRegions(Context context) {
        CommaSeparatedAttributes regions = new CommaSeparatedAttributes();
        // Locale countries go first, then the SIM country, then the network country; a failed
        // telephony lookup adds null here.
        regions.addAll(getCountryCodesFromLocales(context));
        regions.add(getSimCountry(context));
        regions.add(getNetworkCountry(context));
        LogFacade.debug("RegionUtil", "regions: " + regions.toFilteredCommaString());
        return regions;
    }

    private static CommaSeparatedAttributes getCountryCodesFromLocales(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        CommaSeparatedAttributes countryCodes = new CommaSeparatedAttributes();
        // API 24 and later expose all preferred locales; older versions only have the single
        // configuration locale.
        if (Build.VERSION.SDK_INT >= 24) {
            LocaleList l = configuration.getLocales();
            for (int i = 0; i < l.size(); i++) {
                // A locale without a country contributes an empty string.
                countryCodes.add(l.get(i).getCountry().toUpperCase(Locale.ENGLISH));
            }
        } else {
            countryCodes.add(configuration.locale.getCountry().toUpperCase(Locale.ENGLISH));
        }
        return countryCodes;
    }

    private static String getSimCountry(Context context) {
        String simCountryCode = null;
        try {
            // "phone" is the telephony system service name.
            String simCountry = ((TelephonyManager) context.getSystemService("phone")).getSimCountryIso();
            // Only two-letter codes are kept; null, empty or longer values are logged and dropped.
            if (simCountry != null && simCountry.length() == 2) {
                simCountryCode = simCountry.toUpperCase(Locale.ENGLISH);
            } else {
                LogFacade.wtf("RegionUtil", "Sim country code is '" + simCountry + "' and won't be used!");
            }
        } catch (Exception e) {
            LogFacade.e("RegionUtil", "getSimCountry failed", e);
        }
        LogFacade.debug("RegionUtil", "Sim Country: '" + simCountryCode + "'");
        return simCountryCode;
    }

    private static String getNetworkCountry(Context context) {
        String countryCode = null;
        try {
            TelephonyManager tm1 = (TelephonyManager) context.getSystemService("phone");
            // When getPhoneType returns 2, the network country is not read and the result stays
            // null.
            if (tm1.getPhoneType() != 2) {
                String mnc = tm1.getNetworkCountryIso();
                // The same two-letter rule applies as for the SIM country.
                if (mnc != null && mnc.length() == 2) {
                    countryCode = mnc.toUpperCase(Locale.ENGLISH);
                } else {
                    LogFacade.wtf("RegionUtil", "Network country is '" + mnc + "' and won't be used!");
                }
            } else {
                LogFacade.wtf("RegionUtil", "Device is not 3G so network country can not be reliably read!");
            }
        } catch (Exception e) {
            LogFacade.e("RegionUtil", "getNetworkCountry failed", e);
        }
        LogFacade.debug("RegionUtil", "Network Country: '" + countryCode + "'");
        return countryCode;
    }

    @NonNull
    public static CommaSeparatedAttributes getLanguages(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        CommaSeparatedAttributes languageTags = new CommaSeparatedAttributes();
        if (Build.VERSION.SDK_INT >= 24) {
            LocaleList l = configuration.getLocales();
            for (int i = 0; i < l.size(); i++) {
                // Each entry is a BCP 47 tag such as "en-US", which also carries the script or
                // variant when one is set.
                languageTags.add(l.get(i).toLanguageTag());
            }
        } else {
            languageTags.add(configuration.locale.toLanguageTag());
        }
        LogFacade.debug("RegionUtil", "languages: " + languageTags.toFilteredCommaString());
        return languageTags;
    }
}
