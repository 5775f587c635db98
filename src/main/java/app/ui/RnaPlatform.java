package app.ui;

/**
 * The platform name content bundles are published for.
 */
public final class RnaPlatform {
    private RnaPlatform() {
    }

    public static String defaultPlatformName() {
        return "android";
    }
}
