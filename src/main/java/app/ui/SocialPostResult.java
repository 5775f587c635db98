package app.ui;

import android.net.Uri;

import at.dradatro.server.comm.resources.data.socialmedia.CombinedSocialMediaPostResponse;

/**
 * Sticky event: the server prepared the posts of a share. The post id is the last path segment of
 * the Facebook post URL.
 */
public class SocialPostResult {
    private final String message;
    private final CombinedSocialMediaPostResponse response;

    public SocialPostResult(String message, CombinedSocialMediaPostResponse response) {
        this.message = message;
        this.response = response;
    }

    public String getMessage() {
        return message;
    }

    public CombinedSocialMediaPostResponse getResponse() {
        return response;
    }

    public String getPostId() {
        if (response.getFacebook() == null || response.getFacebook().getUrl() == null) {
            return null;
        }
        return Uri.parse(response.getFacebook().getUrl()).getLastPathSegment();
    }
}
