/*
 * Resolves page sizes from optional static overrides: null gives the default, and a non-positive
 * value gives a smaller fallback.
 */
package app.ui;

public final class PageSizeConfig {
    // Overrides: null uses the default, a non-positive value uses the fallback
    public static Integer pageSizeOverride = null;
    public static Integer maxPageSizeOverride = null;
    private static final int DEFAULT_PAGE_SIZE = 50;
    private static final int FALLBACK_PAGE_SIZE = 10;
    private static final int DEFAULT_MAX_PAGE_SIZE = 500;
    private static final int FALLBACK_MAX_PAGE_SIZE = 50;

    static final int getPageSize() {
        Integer override = pageSizeOverride;
        // Override -5 gives 10, null gives 50, and 80 gives 80.
        return override == null ? DEFAULT_PAGE_SIZE : (override <= 0 ? FALLBACK_PAGE_SIZE : override);
    }

    static final int getMaxPageSize() {
        Integer override = maxPageSizeOverride;
        // Override 0 gives 50, null gives 500, and 900 gives 900.
        return override == null ? DEFAULT_MAX_PAGE_SIZE : (override <= 0 ? FALLBACK_MAX_PAGE_SIZE : override);
    }
}
