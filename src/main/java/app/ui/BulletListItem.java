package app.ui;

/**
 * One bullet point of the paywall's list of premium benefits.
 */
public class BulletListItem {
    private final String text;

    public BulletListItem(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
