/*
 * Throws IllegalArgumentException on a false value, but only when BuildFlavor reports a
 * development build.
 */
package app.ui;


public final class PreconditionsKt {
    public static final void requireInDevMode(boolean value) {
        if (BuildFlavor.isDevelopmentBuild() && !value) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
    }
}
