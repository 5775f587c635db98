/*
 * Bundles the permission names a feature asks for with the string resource ids for its title,
 * message and snackbar texts.
 */
package app.ui;

/**
 * The runtime permissions a feature needs, with the texts that explain them (0: none).
 */
public final class PermissionMessage {
    private final int titleResId;
    private final int messageResId;
    private final int snackbarResId;
    private final String[] permissions;

    public PermissionMessage(int titleResId, int messageResId, int snackbarResId, String[] permissions) {
        this.titleResId = titleResId;
        this.messageResId = messageResId;
        this.snackbarResId = snackbarResId;
        this.permissions = permissions;
    }

    public int getSnackbarResId() {
        return snackbarResId;
    }

    public String[] getPermissions() {
        return permissions;
    }
}
