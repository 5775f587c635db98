package app.ui;

/**
 * Listener that is told about drawing.
 */
public interface DrawListener {

    /**
     * Called when a draw happens.
     */
    public void onDraw();

    /**
     * Enables and disables drawing.
     */
    public void setDrawingEnabled(boolean enabled);
}
