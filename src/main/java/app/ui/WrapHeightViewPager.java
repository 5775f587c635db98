/*
 * ViewPager whose height follows the current page: it measures its pages at their natural height,
 * asks the TabPagerAdapter for the current fragment's height and reports animatedHeight, which
 * setAnimatedHeight can change.
 */
package app.ui;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class WrapHeightViewPager extends ViewPager {
  private int animatedHeight = 0;

  public WrapHeightViewPager(Context context) {
    super(context);
  }

  public WrapHeightViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    for (int i = 0; i < getChildCount(); i++) {
      // An UNSPECIFIED height spec with size 0 lets each page report its full content height.
      getChildAt(i).measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
    }

    int currentItem = getCurrentItem();
    int height = ((TabPagerAdapter) getAdapter()).getFragmentHeight(currentItem);
    height = Math.max(height, getMinimumHeight());

    // Only a zero value is filled in. For example, a missing fragment (0) with a minimum height of
    // 120 sets 120, and later measures keep it until setAnimatedHeight changes it.
    if (animatedHeight == 0) {
      animatedHeight = height;
    }

    setMeasuredDimension(getMeasuredWidth(), animatedHeight);
  }

  public void setAnimatedHeight(int animatedHeight) {
    this.animatedHeight = animatedHeight;

    // triggering and applying the height to this pager
    requestLayout();
  }
}
