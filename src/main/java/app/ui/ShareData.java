package app.ui;

import java.io.Serializable;

/**
 * What is shared: the session (activity) whose post the server prepares, the subject, whether the
 * share carries text and/or an image, and the screen the share was started from (for tracking).
 */
public class ShareData implements Serializable {
    private final String activityId;
    private final String subject;
    private final boolean sendText;
    private final boolean sendImage;
    private final String eventSource;

    public ShareData(String activityId, String subject, boolean sendText, boolean sendImage, String eventSource) {
        this.activityId = activityId;
        this.subject = subject;
        this.sendText = sendText;
        this.sendImage = sendImage;
        this.eventSource = eventSource;
    }

    public String getActivityId() {
        return activityId;
    }

    public String getSubject() {
        return subject;
    }

    public boolean isSendText() {
        return sendText;
    }

    public boolean isSendImage() {
        return sendImage;
    }

    public String getEventSource() {
        return eventSource;
    }
}
