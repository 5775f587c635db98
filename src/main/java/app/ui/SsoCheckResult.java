/*
 * Enumerates the three possible results of an Sso check.
 */
package app.ui;

public enum SsoCheckResult {
    LOGIN_SUCCESS,
    SSO_MULTI_USER,
    NO_SSO_POSSIBLE
}
