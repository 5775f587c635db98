package app.ui;

/**
 * Host that accepts a {@link DrawListener}.
 */
public interface DrawListenerHost {

    /**
     * Registers the callback.
     */
    public void addDrawListener(DrawListener drawListener);
}
