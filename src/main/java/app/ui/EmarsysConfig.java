package app.ui;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The app's Emarsys account (BalanceCrmConfig): application code and password, the contact field
 * that identifies a user, and whether the SDK logs verbosely.
 */
public final class EmarsysConfig {
    private static final int DEFAULT_CONTACT_FIELD_ID = 3;

    private final String applicationCode;
    private final String applicationPassword;
    private final Integer contactFieldId;
    private final boolean verboseLogging;

    public EmarsysConfig(String applicationCode, String applicationPassword, Integer contactFieldId, boolean verboseLogging) {
        this.applicationCode = applicationCode;
        this.applicationPassword = applicationPassword;
        this.contactFieldId = contactFieldId;
        this.verboseLogging = verboseLogging;
    }

    /** Bits of mask mark the arguments left to their defaults: 4 the contact field, 8 the logging flag. */
    public EmarsysConfig(String applicationCode, String applicationPassword, Integer contactFieldId, boolean verboseLogging, int mask, DefaultConstructorMarker marker) {
        this(applicationCode, applicationPassword, (mask & 4) != 0 ? Integer.valueOf(DEFAULT_CONTACT_FIELD_ID) : contactFieldId,
                (mask & 8) != 0 ? BuildFlavor.isDevelopmentBuild() : verboseLogging);
    }

    public String getApplicationCode() {
        return applicationCode;
    }

    public String getApplicationPassword() {
        return applicationPassword;
    }

    public Integer getContactFieldId() {
        return contactFieldId;
    }

    public boolean getVerboseLogging() {
        return verboseLogging;
    }
}
