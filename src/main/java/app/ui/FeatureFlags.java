/*
 * One global mutable switch, false until some caller assigns it.
 */
package app.ui;

public class FeatureFlags {

    public static boolean enabled;

}
