package app.ui;

import kotlin.Metadata;
import org.jetbrains.annotations.Nullable;

/**
 * Attributes that store the version of the current RNA content.
 */
@Metadata(mv = {1, 1, 11}, d1 = {"\u0000\u0012\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010\u000e\n\u0002\b\u0002\u0018\u00002\u00020\u0001B\u000f\u0012\b\u0010\u0002\u001a\u0004\u0018\u00010\u0003\u00a2\u0006\u0002\u0010\u0004\u00a8\u0006\u0005"}, d2 = {"Lcom/dradatro/android/crm/attributes/CrmRnaContentVersionAttributes;", "Lcom/dradatro/android/crm/CrmAttributes;", "rnaContentVersion", "", "(Ljava/lang/String;)V", "crm_release"})
public final class CrmRnaContentVersionAttributes extends CrmAttributes {
    public CrmRnaContentVersionAttributes(@Nullable String rnaContentVersion) {
        super(Maps.mapOf(AttributePair.of("rna_content_version", rnaContentVersion)));
    }
}
