package at.dradatro.server.comm.resources.data.socialmedia;

/**
 * Post prepared by the server for one network: message and url, and for Facebook the post (legacy API).
 */
public class SocialMediaPostResponse implements java.io.Serializable {
    private String message;
    private String url;
    private FacebookPost post;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public FacebookPost getPost() {
        return post;
    }

    public void setPost(FacebookPost post) {
        this.post = post;
    }
}
