package app.ui;

import android.graphics.Matrix;
import android.graphics.RectF;

/**
 * Supplies the bounds and the transform of a root view.
 */
public interface TransformCallback {
    /**
     * Writes the bounds of the root view into the given RectF.
     */
    public void getRootBounds(RectF outBounds);

    /**
     * Writes the transform matrix of the root view into the given Matrix.
     */
    public void getTransform(Matrix outTransform);
}
