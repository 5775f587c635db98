/*
 * Keeps a day-per-page ViewPager and a horizontal day-header RecyclerView in step. Page scroll
 * offsets move the header list and blend the two neighbouring header titles; page selection
 * reports date changes through Callback; settled pages get their DiaryDayItem highlighted.
 * Positions map to dates as offsets from the adapter's today position. currentShownDate is shared
 * by scrollToDay and onPageSelected, so a programmatic jump that lands on its target date is not
 * reported back to the callback.
 */
package app.ui

import android.content.Context
import android.support.v4.content.ContextCompat
import android.support.v4.view.ViewPager
import android.support.v7.widget.RecyclerView
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.TextView
import com.dradatro.android.balance.lite.R
import com.dradatro.android.balance.ui.layoutmanagers.CenteredHorizontalLayoutManager
import org.threeten.bp.LocalDate

class DiaryScroller(context: Context,
                    private val pager: ViewPager,
                    private val pagerAdapter: DiaryPagerAdapter,
                    private val dayHeaderRecyclerView: RecyclerView,
                    private val dayHeaderLayoutManager: CenteredHorizontalLayoutManager,
                    private val callback: Callback) {

    /**
     * Indexed by pager position; highlightDay ignores indices outside this list, so it must be
     * assigned by the owner to match the adapter's pages.
     */
    var days: List<DiaryDayItem> = emptyList()
    /**
     * Every animation runs on each scroll step, interpolating text from secondary to primary color
     * and from 1x to 1.2x size.
     */
    private val headerAnimations = listOf<ViewPagerHeaderAnimation>(
            ViewPagerHeaderTextColorAnimation(
                    ContextCompat.getColor(context, R.color.text_secondary_dark),
                    ContextCompat.getColor(context, R.color.text_primary_dark)),
            ViewPagerHeaderTextSizeAnimation(1f, 1.2f))

    private var currentShownDate: LocalDate? = null
    private var pagerScrollState: Int = 0
    private var highLightedDay: DiaryDayItem? = null

    init {
        // Swap in a custom scroller with a fixed scroll duration.
        try {
            // Reflection on a private field; if it fails, the error is logged and the pager keeps
            // its default scroller.
            val scrollerField = ViewPager::class.java.getDeclaredField("mScroller")
            scrollerField.isAccessible = true
            val scroller = NicerViewPagerScroller(context, pager,
                    AccelerateDecelerateInterpolator(),
                    400)
            scrollerField.set(pager, scroller)
        } catch (e: Exception) {
            LogFacade.wtf(TAG, "onCreateView: could not set custom view pager scroller.", e)
        }

        pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // With one page or none there is no right-hand neighbour to animate towards.
                if (pagerAdapter.count <= 1) {
                    return
                }

                val leftHeaderView = dayHeaderLayoutManager.findViewByPosition(position) as? FrameLayout
                val rightHeaderView = dayHeaderLayoutManager.findViewByPosition(position + 1) as? FrameLayout

                // A header is not laid out, so the header list jumps to the position without
                // animation, but only for interior positions.
                if (leftHeaderView == null || rightHeaderView == null) {
                    if (position > 0 && position + 1 < pagerAdapter.count) {
                        scrollToHeaderPosition(position, false)
                    }
                    return
                }

                // Example: widths 100 and 120 give 110; at offset 0.5 scrollX is -55, moving the
                // left header 55 px left of its anchor.
                val halfHeaderWidth = (leftHeaderView.width + rightHeaderView.width) / 2f
                val scrollX = -(halfHeaderWidth * positionOffset).toInt()

                dayHeaderLayoutManager.scrollToPositionWithOffset(position, scrollX)

                val leftTitle = leftHeaderView.getChildAt(0) as? TextView
                val rightTitle = rightHeaderView.getChildAt(0) as? TextView
                if (leftTitle != null && rightTitle != null) {
                    for (headerAnimation in headerAnimations) {
                        headerAnimation.animate(positionOffset, leftTitle, rightTitle)
                    }
                }
            }

            override fun onPageSelected(position: Int) {
                val lastTodayShown = getCurrentShownDate()

                // After scrollToDay this date already equals currentShownDate, so the callback
                // fires only for dates it did not request.
                if (lastTodayShown != currentShownDate) {
                    currentShownDate = lastTodayShown
                    callback.onScrolledToDate(currentShownDate!!)
                }

                // While dragging or settling, highlighting waits for the idle state handled in
                // onPageScrollStateChanged.
                if (pagerScrollState == ViewPager.SCROLL_STATE_IDLE) {
                    highlightDay(position)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                pagerScrollState = state
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    highlightDay(pager.currentItem)
                }
            }
        })
    }

    /**
     * Does nothing when the date is already the shown one.
     */
    fun scrollToDay(date: LocalDate, animate: Boolean) {
        if (date != currentShownDate) {
            LogFacade.verbose(TAG, "scrollToDay: $date")
            currentShownDate = date
            val todayPosition = pagerAdapter.getTodaysPosition()
            // Example: today at position 500 and a distance of 3 gives page 503.
            val selectedPosition = todayPosition + LocalDate.now().daysDistanceTo(date).toInt()
            pager.setCurrentItem(selectedPosition, animate)
            // Animated moves let onPageScrolled drag the header along; an instant jump gives no
            // scroll offsets, so the header is moved directly.
            if (!animate) {
                scrollToHeaderPosition(selectedPosition, false)
            }
        }
    }

    /**
     * Clears the previous item's flag before setting the new one, so this class keeps at most one
     * day highlighted; both items are notified.
     */
    private fun highlightDay(index: Int) {
        if (index in 0 until this.days.size) {
            val day = this.days.getOrNull(index)
            if (day == highLightedDay) {
                return
            }
            if (highLightedDay != null) {
                highLightedDay?.highlight = false
                highLightedDay?.notifyChanged()
            }
            highLightedDay = day
            if (highLightedDay != null) {
                highLightedDay?.highlight = true
                highLightedDay?.notifyChanged()
            }
        }
    }

    internal fun scrollToHeaderPosition(newPosition: Int, animate: Boolean) {
        if (animate) {
            dayHeaderRecyclerView.smoothScrollToPosition(newPosition)
        } else {
            // An instant jump skips the per-offset blending, so animated highlights are stripped
            // from every attached header title before the new day is marked.
            for (i in 0 until dayHeaderLayoutManager.childCount) {
                val child = dayHeaderLayoutManager.getChildAt(i) as FrameLayout
                val textView = child.getChildAt(0) as? TextView
                if (textView != null) {
                    for (headerAnimation in headerAnimations) {
                        headerAnimation.removeHighLight(textView)
                    }
                }
            }

            dayHeaderLayoutManager.scrollToPosition(newPosition)
            highlightDay(newPosition)
        }
    }

    /**
     * Inverse of scrollToDay's mapping: item 497 with today at 500 gives three days before now.
     */
    internal fun getCurrentShownDate(): LocalDate {
        return LocalDate.now().plusDays((pager.currentItem - pagerAdapter.getTodaysPosition()).toLong())
    }

    /**
     * Receives the date of a newly shown page when it differs from the last one known.
     */
    interface Callback {
        fun onScrolledToDate(newFocusedDay: LocalDate)
    }

    companion object {
        private const val TAG = "DiaryScroller"
    }
}
