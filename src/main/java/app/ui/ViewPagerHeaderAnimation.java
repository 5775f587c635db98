package app.ui;

import android.widget.TextView;

/**
 * An effect on the diary's day-strip titles while the pager moves from one page to the next.
 */
public interface ViewPagerHeaderAnimation {

    /**
     * progress runs from 0 (current page shown) to 1 (next page shown).
     */
    void animate(float progress, TextView current, TextView next);

    void removeHighLight(TextView textView);
}
