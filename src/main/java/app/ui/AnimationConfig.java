package app.ui;

/**
 * A list item that says which of its add, move and remove animations CustomItemAnimator runs.
 */
public interface AnimationConfig {

    boolean getAnimateAdd();

    boolean getAnimateMove();

    boolean getAnimateRemove();
}
