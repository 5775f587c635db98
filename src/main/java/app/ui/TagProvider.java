package app.ui;

/** A log topic: the tag its messages are logged under. */
public interface TagProvider {
    String getTag();
}
