package app.ui;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.AbsListView;

/**
 * The padded card view adds enough padding inside the card to ensure all cards
 * based on this view are correctly aligned.
 */
public class PaddedCardView extends CardView{

    private ViewGroup.LayoutParams adjustedLayoutParams;

    public PaddedCardView(Context context) {
        super(context);
        init();
    }

    public PaddedCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PaddedCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Compat padding gives the same inner padding on every API level. The margin adjustment
        // below depends on it.
        setUseCompatPadding(true);
    }

    @Override protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // AbsListView.LayoutParams are not MarginLayoutParams, so list items keep their margins
        // and skip the cast below.
        if (getLayoutParams() instanceof AbsListView.LayoutParams) {
            return;
        }
        // Shrink the margins by the compat padding so the card itself lines up with its margins
        float inset = (float) (1 - Math.cos(Math.toRadians(45.0))) * getRadius();
        // Mirrors the compat padding CardView adds: 1x the elevation horizontally, 1.5x
        // vertically, plus the corner inset.
        float horizontalPadding = getMaxCardElevation() + inset;
        float verticalPadding = getMaxCardElevation() * 1.5f + inset;
        final ViewGroup.MarginLayoutParams layoutParams = (MarginLayoutParams) getLayoutParams();
        if (layoutParams == adjustedLayoutParams) {
            return;
        }
        adjustedLayoutParams = layoutParams;
        layoutParams.leftMargin -= horizontalPadding;
        layoutParams.rightMargin -= horizontalPadding;
        layoutParams.topMargin -= verticalPadding;
        layoutParams.bottomMargin -= verticalPadding;
    }
}
