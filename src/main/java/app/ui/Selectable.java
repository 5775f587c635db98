package app.ui;

/**
 * A list row that can be marked, e.g. the friend a deep link asks to highlight.
 */
public interface Selectable {
    boolean isSelected();
}
