/*
 * Single-entry attribute set whose last_user_switch_at value is the UTC date string of the moment
 * of construction.
 */
package app.ui;

import kotlin.collections.MapsKt;

public final class LastUserSwitchAttributes extends CrmAttributes {
    public LastUserSwitchAttributes() {
        super(MapsKt.mapOf(AttributePair.of("last_user_switch_at", CrmAttributes.Companion.toUtcDateString(System.currentTimeMillis()))));
    }
}
