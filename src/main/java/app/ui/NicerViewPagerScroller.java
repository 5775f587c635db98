/*
 * Makes a ViewPager scroller choose its interpolator and duration for each scroll. Scrolls that
 * span about a full page width use the supplied page-change interpolator and the fixed
 * scrollDuration. Shorter scrolls use a steep deceleration curve and keep the caller's duration.
 * Swapping the interpolator uses a reflective handle to a Scroller field, obtained once in the
 * constructor and reused by setInterpolator.
 */
package app.ui;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import java.lang.reflect.Field;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class NicerViewPagerScroller extends Scroller {
    private final ViewPager viewPager;
    private final Interpolator pageChangeInterpolator;
    private int scrollDuration;
    private int width;
    private Field interpolatorField;
    private final DecelerateInterpolator defaultInterpolator;

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The pager width is read on the first scroll and kept; it is read again only while the
        // cached value is still 0.
        if (this.width == 0) {
            this.width = this.viewPager.getWidth();
        }

        // Short scrolls use the default interpolator, full page changes the page change one with its own duration.
        float distancePercent = (float) Math.abs(dx) / (float) this.width;
        // For example, with width 1080, dx 1080 gives 1.0 and takes the page-change branch, while
        // dx 400 gives about 0.37 and keeps the caller's duration.
        if (distancePercent < 0.99D) {
            this.setInterpolator((Interpolator) this.defaultInterpolator);
        } else {
            this.setInterpolator(this.pageChangeInterpolator);
            duration = this.scrollDuration;
        }

        super.startScroll(startX, startY, dx, dy, duration);
    }

    private final void setInterpolator(Interpolator interpolator) {
        try {
            Field field = this.interpolatorField;
            // If the field lookup failed in the constructor, this field is null and the scroller
            // keeps the interpolator it already has.
            if (field != null) {
                field.set(this, interpolator);
            }
        } catch (Exception exception) {
            LogFacade.wtf("NicerViewPagerScroller", "setInterpolator: could not set interpolator.", (Throwable) exception);
        }

    }

    public NicerViewPagerScroller(Context context, ViewPager viewPager, Interpolator pageChangeInterpolator, int scrollDuration) {
        super(context, pageChangeInterpolator);
        this.viewPager = viewPager;
        this.pageChangeInterpolator = pageChangeInterpolator;
        this.scrollDuration = scrollDuration;
        // A factor of 3 makes the ease-out steeper than the default deceleration curve.
        this.defaultInterpolator = new DecelerateInterpolator(3.0F);

        // Scroller keeps its interpolator in a private field, so it is swapped via reflection.
        try {
            this.interpolatorField = Scroller.class.getDeclaredField("mInterpolator");
            Field field = this.interpolatorField;

            field.setAccessible(true);
            field = this.interpolatorField;

            field.set(this, this.pageChangeInterpolator);
        } catch (Exception exception) {
            LogFacade.wtf("NicerViewPagerScroller", "NicerViewPagerScroller: could not set interpolator.", (Throwable) exception);
        }

    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final NicerViewPagerScroller.Companion Companion = new NicerViewPagerScroller.Companion((DefaultConstructorMarker) null);
}
