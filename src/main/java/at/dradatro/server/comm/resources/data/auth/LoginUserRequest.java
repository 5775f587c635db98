/*
 * Body of an email and password login: plain fields with getters and setters and no checks.
 */
package at.dradatro.server.comm.resources.data.auth;

import java.util.List;

/**
 * Login with email and password (legacy API).
 */
public class LoginUserRequest {
    private String email;
    private String password;
    /**
     * Stored by reference, like the list of the Facebook login, and null until set.
     */
    private List<String> additionalAttributes;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public List<String> getAdditionalAttributes() {
        return additionalAttributes;
    }

    public void setAdditionalAttributes(List<String> additionalAttributes) {
        this.additionalAttributes = additionalAttributes;
    }
}
