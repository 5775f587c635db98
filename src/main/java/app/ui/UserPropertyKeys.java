/*
 * Holds shared static Preference2 fields, each built with its value type, a short key string and a
 * value of that type. The fields are public and not final, so any code can replace them.
 */
package app.ui;

public class UserPropertyKeys {
    /**
     * The keys are all distinct; most string entries pass "not_set", while source and medium pass
     * "direct" and "none".
     */
    public static Preference2<String> sourceProperty = new Preference2<>(String.class, "usrc", "direct");
    public static Preference2<String> mediumProperty = new Preference2<>(String.class, "umed", "none");
    public static Preference2<String> cameraProperty = new Preference2<>(String.class, "ucam", "not_set");
    public static Preference2<String> connectionProperty = new Preference2<>(String.class, "ucon", "not_set");
    public static Preference2<String> terminalProperty = new Preference2<>(String.class, "uter", "not_set");
    public static Preference2<String> attributionTimestampProperty = new Preference2<>(String.class, "uatt_ts", "not_set");

    public static Preference2<String> premiumTriggerProperty = new Preference2<>(String.class, "premiumTrigger", "");
    public static Preference2<String> enrolledExperimentsProperty = new Preference2<>(String.class, "enrolledExperiements", "not_set");

    public static Preference2<Boolean> smartwatchConnectedProperty = new Preference2<>(Boolean.class, "smartwatchConnected", false);

}
