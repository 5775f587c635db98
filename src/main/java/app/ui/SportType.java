/*
 * Maps a sport type number to the string resource of its name through a fixed table indexed by
 * number minus one, and searches those names for a query. getName never fails: numbers outside the
 * table fall back to the other name. The search reads each localized name from the context, so
 * which types match depends on the app's language. The order it returns is always the numeric
 * order.
 */
package app.ui;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The sport types a sport session can have. A sport type is the number stored with the session and
 * synced; it names one of SportTypes' strings: 1 the first, 2 the second, and so on.
 */
public final class SportType {

    /**
     * Position decides the number: entry n-1 is sport type n, so the 63 entries cover 1 to 63,
     * with other at 33. Since the numbers are stored with sessions, reordering, removing or
     * inserting an entry renames stored sessions; existing numbers keep their names only when new
     * types are appended.
     */
    private static final int[] NAMES = {
            SportTypes.SportTypeIds.sporttype_aerobics,
            SportTypes.SportTypeIds.sporttype_american_football,
            SportTypes.SportTypeIds.sporttype_back_country_skiing,
            SportTypes.SportTypeIds.sporttype_badminton,
            SportTypes.SportTypeIds.sporttype_baseball,
            SportTypes.SportTypeIds.sporttype_basketball,
            SportTypes.SportTypeIds.sporttype_biathlon,
            SportTypes.SportTypeIds.sporttype_climbing,
            SportTypes.SportTypeIds.sporttype_cross_skating,
            SportTypes.SportTypeIds.sporttype_crosscountry_skiing,
            SportTypes.SportTypeIds.sporttype_crossfit,
            SportTypes.SportTypeIds.sporttype_curling,
            SportTypes.SportTypeIds.sporttype_cycling,
            SportTypes.SportTypeIds.sporttype_dancing,
            SportTypes.SportTypeIds.sporttype_diving,
            SportTypes.SportTypeIds.sporttype_elliptical,
            SportTypes.SportTypeIds.sporttype_ergometer,
            SportTypes.SportTypeIds.sporttype_frisbee,
            SportTypes.SportTypeIds.sporttype_golfing,
            SportTypes.SportTypeIds.sporttype_gymnastics,
            SportTypes.SportTypeIds.sporttype_handball,
            SportTypes.SportTypeIds.sporttype_handbike,
            SportTypes.SportTypeIds.sporttype_hiking,
            SportTypes.SportTypeIds.sporttype_ice_hockey,
            SportTypes.SportTypeIds.sporttype_ice_skating,
            SportTypes.SportTypeIds.sporttype_kayaking,
            SportTypes.SportTypeIds.sporttype_kite_skiing,
            SportTypes.SportTypeIds.sporttype_kitesurfing,
            SportTypes.SportTypeIds.sporttype_martial_arts,
            SportTypes.SportTypeIds.sporttype_motorbiking,
            SportTypes.SportTypeIds.sporttype_mountainbiking,
            SportTypes.SportTypeIds.sporttype_nordicwalking,
            SportTypes.SportTypeIds.sporttype_other,
            SportTypes.SportTypeIds.sporttype_paragliding,
            SportTypes.SportTypeIds.sporttype_pilates,
            SportTypes.SportTypeIds.sporttype_racecycling,
            SportTypes.SportTypeIds.sporttype_riding,
            SportTypes.SportTypeIds.sporttype_rowing,
            SportTypes.SportTypeIds.sporttype_rugby,
            SportTypes.SportTypeIds.sporttype_running,
            SportTypes.SportTypeIds.sporttype_sailing,
            SportTypes.SportTypeIds.sporttype_skateboaring,
            SportTypes.SportTypeIds.sporttype_skating,
            SportTypes.SportTypeIds.sporttype_skiing,
            SportTypes.SportTypeIds.sporttype_sledding,
            SportTypes.SportTypeIds.sporttype_snowboarding,
            SportTypes.SportTypeIds.sporttype_snowshoeing,
            SportTypes.SportTypeIds.sporttype_soccer,
            SportTypes.SportTypeIds.sporttype_spinning,
            SportTypes.SportTypeIds.sporttype_squash,
            SportTypes.SportTypeIds.sporttype_standup_paddeling,
            SportTypes.SportTypeIds.sporttype_strength_training,
            SportTypes.SportTypeIds.sporttype_strolling,
            SportTypes.SportTypeIds.sporttype_surfing,
            SportTypes.SportTypeIds.sporttype_swimming,
            SportTypes.SportTypeIds.sporttype_table_tennis,
            SportTypes.SportTypeIds.sporttype_tennis,
            SportTypes.SportTypeIds.sporttype_treadmill,
            SportTypes.SportTypeIds.sporttype_volleyball,
            SportTypes.SportTypeIds.sporttype_wakeboarding,
            SportTypes.SportTypeIds.sporttype_windsurfing,
            SportTypes.SportTypeIds.sporttype_yoga,
            SportTypes.SportTypeIds.sporttype_zumba
    };

    /**
     * Holds only static members, so it is never instantiated.
     */
    private SportType() {
    }

    /** The string naming the sport type; "other" for a number this app has no name for. */
    public static int getName(int sportType) {
        // Example: 1 gives the first entry, aerobics; 0, negative numbers and 64 or more all give
        // the other string, the same as number 33.
        return sportType >= 1 && sportType <= NAMES.length ? NAMES[sportType - 1] : SportTypes.SportTypeIds.sporttype_other;
    }

    /** The sport types whose name holds the query (any case), in the order of their numbers; all for a null or empty query. */
    public static List<Integer> getAllSportTypes(Context context, String query) {
        // The query is trimmed and lower-cased with the device's locale, the same locale the names
        // are lower-cased with below, so the match ignores case. A blank query becomes an empty
        // needle, which every name contains, so all 63 numbers come back. A query of " Ski "
        // becomes "ski".
        String needle = query == null ? "" : query.trim().toLowerCase(Locale.getDefault());
        List<Integer> sportTypes = new ArrayList<>();
        for (int sportType = 1; sportType <= NAMES.length; sportType++) {
            // This costs one getString per type on every call. contains is a plain substring test,
            // so the query can match anywhere in the name, not only at its start.
            if (context.getString(NAMES[sportType - 1]).toLowerCase(Locale.getDefault()).contains(needle)) {
                sportTypes.add(sportType);
            }
        }
        // A new list on each call; a query nothing matches gives an empty list, never null.
        return sportTypes;
    }
}
