package at.dradatro.server.comm.resources.data.socialmedia;

/**
 * An action link of a Facebook post (legacy API).
 */
public class FacebookActionLink implements java.io.Serializable {
    private String name;
    private String link;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
