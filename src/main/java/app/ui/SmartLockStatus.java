package app.ui;

/**
 * The outcome of saving credentials with Smart Lock (SmartLockHelper).
 */
public final class SmartLockStatus {

    public enum CredentialResult {
        SAVE_CREDENTIAL_SUCCESS,
        SAVE_CREDENTIAL_FAILED
    }

    private final CredentialResult result;

    public SmartLockStatus(CredentialResult result) {
        this.result = result;
    }

    public CredentialResult getResult() {
        return result;
    }
}
