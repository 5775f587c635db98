package app.ui;

/**
 * The transition an image gets unless another is set: it is shown at once, without animation.
 */
public class DefaultTransition implements ImageTransition {
}
