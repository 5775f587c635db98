package at.dradatro.server.comm.resources.data.user;

import java.io.File;

/**
 * Avatar image to upload (legacy API); the file is sent as the request body, not as JSON.
 */
public class UploadAvatarRequest {
    private transient File file;

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }
}
