package app.ui;

/**
 * A content bundle version "major.minor.patch" (missing parts count as 0, so no bundle, "", is
 * 0.0.0), compared part by part.
 */
public final class BundleVersionParser {
    private final int[] parts = new int[3];

    private BundleVersionParser(String version) {
        String[] pieces = version.trim().split("\\.");
        for (int i = 0; i < parts.length && i < pieces.length && !pieces[i].isEmpty(); i++) {
            parts[i] = Integer.parseInt(pieces[i]);
        }
    }

    /** Throws NumberFormatException for a part that is not a number. */
    public static BundleVersionParser parse(String version) {
        return new BundleVersionParser(version);
    }

    public int getMajorVersion() {
        return parts[0];
    }

    public boolean isNewerThan(BundleVersionParser other) {
        for (int i = 0; i < parts.length; i++) {
            if (parts[i] != other.parts[i]) {
                return parts[i] > other.parts[i];
            }
        }
        return false;
    }

    @Override
    public String toString() {
        return parts[0] + "." + parts[1] + "." + parts[2];
    }
}
