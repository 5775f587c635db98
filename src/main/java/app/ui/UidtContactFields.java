package app.ui;

import kotlin.Metadata;

@Metadata(mv = {1, 1, 11}, d1 = "\0\n\n\0\n\u0002\u0010\b\n\u0002\b\u0005\"\u0014\u0010\0\u001a\u00020\u0001X\u0080D\u00a2\u0006\b\n\0\u001a\u0004\b\u0002\u0010\u0003\"\u0014\u0010\u0004\u001a\u00020\u0001X\u0080D\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0003\u00a8\u0006\u0006", d2 = {"UIDT_CONTACT_FIELD_PRODUCTION", "", "getUIDT_CONTACT_FIELD_PRODUCTION", "()I", "UIDT_CONTACT_FIELD_STAGING", "getUIDT_CONTACT_FIELD_STAGING", "crm_release"})
public final class UidtContactFields {
    private static int contactFieldProduction = 479;
    private static int contactFieldStaging = 592;

    public static final int getContactFieldProduction() {
        return contactFieldProduction;
    }

    public static final int getContactFieldStaging() {
        return contactFieldStaging;
    }
}
