/*
 * Adds a lock to ViewPager. While locked, touches are ignored and setCurrentItem calls are
 * dropped. Locking also turns off the delay before children show a pressed state. A separate flag
 * can report that no child scrolls horizontally, so drags over children always move the pager.
 */
package app.ui;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class LockableViewPager extends ViewPager {

    private boolean isLocked;
    private boolean delayChildPressedState;
    private boolean disableChildScroll;

    public LockableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        isLocked = false;
        delayChildPressedState = true;
        disableChildScroll = false;
    }

    public LockableViewPager(Context context) {
        this(context, null);
    }

    /**
     * Pressed feedback on children becomes immediate while swiping is off; unlock restores the
     * delayed default.
     */
    public void lock() {
        isLocked = true;
        delayChildPressedState = false;
    }

    public void unlock() {
        isLocked = false;
        delayChildPressedState = true;
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        // Page changes requested while locked are discarded, not deferred until unlock.
        if (!isLocked) {
            super.setCurrentItem(item, smoothScroll);
        }
    }

    @Override
    public void setCurrentItem(int item) {
        if (!isLocked) {
            super.setCurrentItem(item);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isLocked) {
            return false;
        }
        // An IllegalArgumentException thrown by the pager's touch handling is swallowed and the
        // event is reported as unhandled.
        try {
            return super.onTouchEvent(event);
        } catch(IllegalArgumentException exception) {
            //ignore
            return false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (isLocked) {
            return false;
        }
        try {
            return super.onInterceptTouchEvent(event);
        } catch (IllegalArgumentException exception) {
            //ignore
            return false;
        }
    }

    @Override
    public boolean shouldDelayChildPressedState() {
        return delayChildPressedState;
    }

    public void setShouldDelayChildPressedState(boolean delayChildPressedState) {
        this.delayChildPressedState = delayChildPressedState;
    }

    @Override
    public boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        // Returning false tells the pager that no child can scroll, so it takes horizontal drags
        // even over scrollable children.
        if (disableChildScroll) {
            return false;
        }
        return super.canScroll(v, checkV, dx, x, y);
    }

    public void setDisableChildScroll(boolean disableChildScroll) {
        this.disableChildScroll = disableChildScroll;
    }
}
