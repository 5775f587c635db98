package app.ui;

/**
 * Host that accepts a {@link TransformCallback}.
 */
public interface TransformCallbackHost {

    /**
     * Registers the callback.
     */
    public void setTransformCallback(TransformCallback callback);
}
