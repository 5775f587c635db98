package app.ui;

import kotlin.collections.MapsKt;
import org.jetbrains.annotations.Nullable;

/**
 * Attributes that store the version of the current RNA content.
 */
public final class CrmRnaContentVersionAttributes extends CrmAttributes {
    public CrmRnaContentVersionAttributes(@Nullable String rnaContentVersion) {
        super(MapsKt.mapOf(AttributePair.of("rna_content_version", rnaContentVersion)));
    }
}
