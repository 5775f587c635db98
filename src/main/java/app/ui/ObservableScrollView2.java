/*
 * Horizontal scroll view that reports each scroll change to one listener and can detect when
 * scrolling stops. postScrollSettleCheck posts a runnable that compares the scroll X every 100 ms.
 * When two readings match, it calls onScrollSettled and resets the pending counter; otherwise it
 * posts itself again. The counter stops a second chain of checks from starting while one is
 * running.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

import java.util.concurrent.atomic.AtomicInteger;

public class ObservableScrollView2 extends HorizontalScrollView {
    public interface ScrollListener {
        void onScrolled(ObservableScrollView2 sender, int l, int t);


        void onScrollSettled(int l, int t);
    }

    private ObservableScrollView2.ScrollListener listener;
    private Runnable scrollSettleRunnable;
    private final int settleDelayMs = 100;
    private int lastScrollX = 0;
    /**
     * Holds 0 or 1: it is incremented only when it is 0 and decremented only when a check chain
     * settles.
     */
    private AtomicInteger pendingSettleChecks = new AtomicInteger(0);


    public ObservableScrollView2(final Context context) {
        super(context);
        init();
    }

    public ObservableScrollView2(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ObservableScrollView2(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        init();
    }


    public void setOnScrollChangedListener(final ObservableScrollView2.ScrollListener listener) {
        this.listener = listener;
    }


    public void postScrollSettleCheck() {
        // don't enqueue an additional check if we are already waiting for a check to be performed
        if (pendingSettleChecks.get() == 0) {
            pendingSettleChecks.incrementAndGet();
            postDelayed(scrollSettleRunnable, settleDelayMs);
        }
    }

    @Override
    protected void onScrollChanged(final int l, final int t, final int oldl, final int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            listener.onScrolled(this, l, t);
        }
    }

    private void init() {
        scrollSettleRunnable = new Runnable() {
            @Override
            public void run() {
                // get current xpos and compare
                final int thisScrollX = getScrollX();
                // Settled means the X position stayed the same for one interval. Example: after a
                // scroll to 240, lastScrollX is still 0, so the first check stores 240 and posts
                // again. The next check also reads 240 and settles.
                if (lastScrollX == thisScrollX) {
                    if (listener != null) {
                        listener.onScrollSettled(getScrollX(), getScrollY());
                    }
                    pendingSettleChecks.decrementAndGet();
                } else {
                    lastScrollX = thisScrollX;
                    postDelayed(scrollSettleRunnable, settleDelayMs);
                }
            }
        };
    }

}
