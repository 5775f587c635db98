/*
 * Process-wide queue of pending user messages, either text or URL, kept in insertion order. The
 * add methods check their input and silently drop a message whose required text is missing.
 * enqueue appends the message and only then notifies the listener, if one is set, so the listener
 * already finds it in the list. reset empties the queue and forgets the current popup.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.util.LinkedList;
import java.util.List;

public class MessageManager {

    private static MessageManager instance;

    /**
     * Created on the first call and the same instance is returned afterwards.
     */
    public static MessageManager getInstance() {
        if (instance == null) {
            instance = new MessageManager();
        }

        return instance;
    }

    private MessageManager() {
    }

    public static interface MessageListener {
        void onMessageQueued();
    }

    abstract class Message {
        String title;

        public Message(String title) {
            // A null title becomes an empty string, so the title field is never null.
            title = title==null?"":title;
            
            this.title = title;
        }
    }
    
    class TextMessage extends Message {
        public String body;
        public String subtitle;
        public String actionText;
        public Drawable drawable;

        public TextMessage(String title, String body) {
            super(title);

            // The body is normalized the same way; subtitle, actionText and drawable may stay
            // null.
            this.body = body == null?"":body;
        }

        public TextMessage(String title, String body, String subtitle, String actionText, Drawable drawable) {
            this(title, body);
            this.subtitle = subtitle;
            this.actionText = actionText;
            this.drawable = drawable;
        }
    }

    class UrlMessage extends Message {
        public String url;

        public UrlMessage(String title, String url) {
            super(title);
            this.url = url;
        }
    }

    private MessageListener listener;

    private AlertPopup currentMessage;
    private final List<Message> messages = new LinkedList<Message>();

    public void addTextMessage(String title, String body) {
        // Only the body is required here; a null title becomes empty in Message.
        if (body == null ||  body.equals("")) {
            return;
        }

        enqueue(new TextMessage(title, body));
    }

    public void addDetailedMessage(Context context, String title, String body, String subtitle, String actionText, Drawable drawable) {
        // Unlike addTextMessage, a missing title also rejects the message; context is not used.
        if (StringUtils.isNullOrEmpty(title) || StringUtils.isNullOrEmpty(body)) {
            return;
        }

        enqueue(new TextMessage(title, body, subtitle, actionText, drawable));
    }

    public void addUrlMessage(String title, String url) {
        // Only the url is required; the title may be null and becomes empty.
        if (StringUtils.isNullOrEmpty(url)) {
            return;
        }

        enqueue(new UrlMessage(title, url));
    }

    public void enqueue(Message message) {
        messages.add(message);
        if (listener != null) {
            listener.onMessageQueued();
        }
    }

    public void reset() {
        currentMessage = null;
        if (messages != null) {
            messages.clear();
        }
    }
}
