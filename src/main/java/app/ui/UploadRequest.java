package app.ui;

import android.net.Uri;

import java.util.Hashtable;

/**
 * A multipart file upload of the legacy WebService: the file is sent as the part fileFieldName, the
 * fields as form parts.
 */
public class UploadRequest extends RequestData {
    public final String fileFieldName;
    public final String mediaType;
    public final Hashtable<String, String> fields;
    public final Uri fileUri;

    public UploadRequest(String url, String fileFieldName, String mediaType, Hashtable<String, String> headers, Hashtable<String, String> fields, RequestCallback callback, Uri fileUri) {
        super(url, "POST", headers, null, callback);
        this.fileFieldName = fileFieldName;
        this.mediaType = mediaType;
        this.fields = fields;
        this.fileUri = fileUri;
    }
}
