package app.ui;

import kotlin.Metadata;

@Metadata(mv = {1, 1, 11}, d1 = {"\u0000\f\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002\u00a8\u0006\u0003"}, d2 = {"Lcom/dradatro/android/crm/attributes/LastUserSwitchAttributes;", "Lcom/dradatro/android/crm/CrmAttributes;", "()V", "crm_release"})
public final class LastUserSwitchAttributes extends CrmAttributes {
    public LastUserSwitchAttributes() {
        super(Maps.mapOf(AttributePair.of("last_user_switch_at", CrmAttributes.Companion.toUtcDateString(System.currentTimeMillis()))));
    }
}
