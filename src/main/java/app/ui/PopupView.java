package app.ui;

/**
 * Title and text of a local notification, as a PopupDecorator gets and returns them.
 */
public class PopupView {
    private final String title;
    private final String text;

    public PopupView(String title, String text) {
        this.title = title;
        this.text = text;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }
}
