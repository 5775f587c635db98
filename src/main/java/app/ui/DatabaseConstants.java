package app.ui;

import org.threeten.bp.OffsetDateTime;
import org.threeten.bp.ZoneOffset;

/**
 * Fixed values of the local database.
 */
public final class DatabaseConstants {

    /** Start of the basic plan a user gets while none is stored: before any tracked day. */
    public static final OffsetDateTime DEFAULT_PLAN_START_DATE = OffsetDateTime.of(1970, 1, 1, 0, 0, 0, 0, ZoneOffset.UTC);

    private DatabaseConstants() {
    }
}
