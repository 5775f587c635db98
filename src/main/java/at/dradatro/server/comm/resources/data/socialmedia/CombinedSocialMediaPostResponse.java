/*
 * Groups a general share message, the raw response text and one SocialMediaPostResponse for each
 * network (facebook, twitter, gplus). This class implements Serializable, and so do
 * SocialMediaPostResponse, FacebookPost and FacebookActionLink. The whole object graph can
 * therefore go through Java serialization, as long as the lists inside are serializable
 * implementations.
 */
package at.dradatro.server.comm.resources.data.socialmedia;

/**
 * Posts prepared by the server for each network (legacy API).
 */
public class CombinedSocialMediaPostResponse implements java.io.Serializable {
    private String generalShareMessage;
    /**
     * Raw text kept next to the per-network fields. This class does not derive one from the other
     * or keep them in step.
     */
    private String rawResponse;
    private SocialMediaPostResponse facebook;
    private SocialMediaPostResponse twitter;
    /**
     * Each network field may be null independently of the others.
     */
    private SocialMediaPostResponse gplus;

    public String getGeneralShareMessage() {
        return generalShareMessage;
    }

    public void setGeneralShareMessage(String generalShareMessage) {
        this.generalShareMessage = generalShareMessage;
    }

    public String getRawResponse() {
        return rawResponse;
    }

    public void setRawResponse(String rawResponse) {
        this.rawResponse = rawResponse;
    }

    public SocialMediaPostResponse getFacebook() {
        return facebook;
    }

    public void setFacebook(SocialMediaPostResponse facebook) {
        this.facebook = facebook;
    }

    public SocialMediaPostResponse getTwitter() {
        return twitter;
    }

    public void setTwitter(SocialMediaPostResponse twitter) {
        this.twitter = twitter;
    }

    public SocialMediaPostResponse getGplus() {
        return gplus;
    }

    public void setGplus(SocialMediaPostResponse gplus) {
        this.gplus = gplus;
    }
}
