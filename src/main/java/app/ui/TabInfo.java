/*
 * Abstract base holding a tab's int title and message, which TabPagerAdapter reads when it builds
 * each page.
 */
package app.ui;

public abstract class TabInfo {
    private int title, message;

    public int getTitle() {
        return title;
    }

    public int getMessage() {
        return message;
    }
}
