/*
 * Holds two fixed integers for production and staging, read through static getters; they are
 * private and never reassigned here.
 */
package app.ui;


public final class UidtContactFields {
    private static int contactFieldProduction = 479;
    private static int contactFieldStaging = 592;

    public static final int getContactFieldProduction() {
        return contactFieldProduction;
    }

    public static final int getContactFieldStaging() {
        return contactFieldStaging;
    }
}
