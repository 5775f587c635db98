package app.ui;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata(mv = {1, 1, 11}, d1 = {"\u0000\u0018\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0000\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\b6\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002\u0082\u0001\u0003\u0003\u0004\u0005\u00a8\u0006\u0006"}, d2 = {"Lcom/dradatro/android/crm/CrmMessage;", "", "()V", "Lcom/dradatro/android/crm/CrmEvent;", "Lcom/dradatro/android/crm/CrmAttributes;", "Lcom/dradatro/android/crm/CrmSetUserEvent;", "crm_release"})
public abstract class CrmMessage {
    private CrmMessage() {
    }

    public CrmMessage(DefaultConstructorMarker marker) {
        this();
    }
}
