/*
 * Holds a CredentialResult together with an optional account type, email and password, all set
 * only in the constructors and read back through getters.
 */
package app.ui;

public class AccountCredentials {
    private CredentialResult result;
    private String accountType;
    private String email;
    private String password;

    /**
     * Result-only form: accountType, email and password stay null, so their getters return null.
     */
    public AccountCredentials(AccountCredentials.CredentialResult result) {
        this.result = result;
    }

    public AccountCredentials(AccountCredentials.CredentialResult result, String accountType, String email, String password) {
        this.result = result;
        this.accountType = accountType;
        this.email = email;
        this.password = password;
    }

    public String getAccountType() {
        return this.accountType;
    }

    public CredentialResult getResult() {
        return result;
    }

    public String getEmail() {
        return this.email;
    }

    public String getPassword() {
        return this.password;
    }

    /**
     * Outcomes of saving or retrieving a credential, kept in the result field.
     */
    public enum CredentialResult {
        SAVE_CREDENTIAL_SUCCESS, SAVE_CREDENTIAL_FAILED, SAVE_CREDENTIAL_FAILED_CLIENT_NOT_CONNECTED, RETRIEVE_CREDETIAL_ABORTED, RETRIEVE_CREDETIAL_NO_INTERNET, RETRIEVE_CREDETIAL_SUCCESS
    }
}
