package at.dradatro.server.comm.resources.data.user;

/**
 * Answer of an avatar upload (legacy API).
 */
public class UploadAvatarResponse {
    private String avatarUrl;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }
}
