package app.ui;

/**
 * Outcome kinds for a registration; RegistrationHelper maps request codes to them.
 */
public enum RegistrationResult {
    NO_INTERNET,
    USER_ALREADY_EXISTS,
    SERVER_ERROR,
    SUCCEEDED
}
