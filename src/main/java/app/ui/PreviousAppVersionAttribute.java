/*
 * A CRM attribute set with a single entry, "previous_app_version", mapped to the version string
 * passed to the constructor.
 */
package app.ui;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

/**
 * CRM attributes containing the previous app version.
 */
public final class PreviousAppVersionAttribute extends CrmAttributes {

    public PreviousAppVersionAttribute(final String previousAppVersion) {
        super(MapsKt.mapOf(
                TuplesKt.to("previous_app_version", previousAppVersion)
        ));
    }
}
