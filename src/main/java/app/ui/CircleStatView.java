/*
 * A NumberPicker that exposes the text field it contains by searching its own child views for the
 * first EditText, since the platform class does not hand that field out.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.NumberPicker;

/**
 * The number picker of the distance and duration pickers, with access to its text field (for
 * NumberFieldUtils.syncValues).
 */
public class CircleStatView extends NumberPicker {

    public CircleStatView(Context context) {
        super(context);
    }

    public CircleStatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditText getTextField() {
        return findEditText(this);
    }

    /**
     * Depth-first in child index order: returns the first EditText met, descends into each nested
     * group before moving on to the next sibling, and returns null if the whole tree holds none.
     */
    private static EditText findEditText(android.view.ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            android.view.View child = group.getChildAt(i);
            if (child instanceof EditText) {
                return (EditText) child;
            }
            if (child instanceof android.view.ViewGroup) {
                EditText found = findEditText((android.view.ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
