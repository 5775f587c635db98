package app.ui;

/**
 * Upper-case ISO codes of the countries whose SIM or profile country gets the exceptional premium
 * offer. No such list ships with this build, so every country gets the standard offer.
 */
public final class CountryCodes {
    public static final String[] countries = {};

    private CountryCodes() {
    }
}
