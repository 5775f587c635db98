/*
 * A single boxed flag that stays null until set, so an unset answer differs from false.
 */
package at.dradatro.server.comm.resources.data.auth;

/**
 * Answer of CheckUserExistRequest (legacy API).
 */
public class CheckUserExistResponse {
    private Boolean exists;

    public Boolean getExists() {
        return exists;
    }

    public void setExists(Boolean exists) {
        this.exists = exists;
    }
}
