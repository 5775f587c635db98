/*
 * Maps each stroke end style to its matching Android Paint cap value.
 */
package app.ui;

import android.graphics.Paint;

public enum CapStyle {
    BUTT(Paint.Cap.BUTT),
    ROUND(Paint.Cap.ROUND),
    SQUARE(Paint.Cap.SQUARE);

    public final Paint.Cap cap;

    CapStyle(Paint.Cap cap) {
        this.cap = cap;
    }
}
