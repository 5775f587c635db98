/*
 * Holds int string resource ids in the nested Strings class, mostly as a _full and _summary pair
 * per license name, plus single facebook_license and notices entries. They are plain lookup keys
 * with no logic.
 */
package app.ui;

public final class LicenseResources {
    /**
     * The fields are compile-time constants, so their values are inlined into every class that
     * reads them; after changing one, those classes need recompiling.
     */
    public static final class Strings {
        /**
         * In every pair, the _summary id is exactly one more than the matching _full id.
         */
        public static final int asl_20_full = 2131820544;
        public static final int asl_20_summary = 2131820545;
        public static final int bsd2_full = 2131820546;
        public static final int bsd2_summary = 2131820547;
        public static final int bsd3_full = 2131820548;
        public static final int bsd3_summary = 2131820549;
        public static final int ccand_30_full = 2131820550;
        public static final int ccand_30_summary = 2131820551;
        public static final int ccbysa_30_full = 2131820552;
        public static final int ccbysa_30_summary = 2131820553;
        /**
         * Stands alone with no summary partner; the next id, 2131820556, is one past 2131820555.
         */
        public static final int facebook_license = 2131820554;
        public static final int gpl_20_full = 2131820556;
        public static final int gpl_20_summary = 2131820557;
        public static final int gpl_30_full = 2131820558;
        public static final int gpl_30_summary = 2131820559;
        public static final int isc_full = 2131820560;
        public static final int isc_summary = 2131820561;
        public static final int lgpl_21_full = 2131820562;
        public static final int lgpl_21_summary = 2131820563;
        public static final int lgpl_3_full = 2131820564;
        public static final int lgpl_3_summary = 2131820565;
        public static final int mit_full = 2131820568;
        public static final int mit_summary = 2131820569;
        public static final int mpl_11_full = 2131820570;
        public static final int mpl_11_summary = 2131820571;
        public static final int notices = 2131820572;
        public static final int sil_ofl_11_full = 2131820573;
        public static final int sil_ofl_11_summary = 2131820574;
    }
}
