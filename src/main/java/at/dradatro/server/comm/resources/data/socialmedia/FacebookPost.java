/*
 * Holds the parts of one Facebook post: message, caption, course, link, picture, a sportActivity
 * value and a list of FacebookActionLink entries. SocialMediaPostResponse.post carries it. All
 * values are stored as given.
 */
package at.dradatro.server.comm.resources.data.socialmedia;

import java.util.List;

/**
 * Content of a Facebook post prepared by the server (legacy API).
 */
public class FacebookPost implements java.io.Serializable {
    private String message;
    private String caption;
    private String course;
    private String link;
    private String picture;
    private String sportActivity;
    /**
     * getActions returns this list reference directly, so edits made through the result change
     * this post.
     */
    private List<FacebookActionLink> actions;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public String getCourse() {
        return course;
    }

    public void setCourse(String course) {
        this.course = course;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    /**
     * sportActivity has only this getter and no setter, so a value reaches the field only by
     * direct field access, such as reflective deserialization. Otherwise it stays null.
     */
    public String getSportActivity() {
        return sportActivity;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public List<FacebookActionLink> getActions() {
        return actions;
    }

    public void setActions(List<FacebookActionLink> actions) {
        this.actions = actions;
    }
}
