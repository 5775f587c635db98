/*
 * Sets up a vertical, card-like LinearLayout with extra-small spacing as top and bottom padding
 * and as top margin, card elevation where the platform supports it, and full-width, content-height
 * layout params.
 */
package app.ui;

import com.dradatro.android.balance.lite.R;
import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CardContainer extends LinearLayout {
    public CardContainer(Context context) {
        this(context, null);
    }

    public CardContainer(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, R.attr.rtCardViewStyle);
    }

    public CardContainer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        Resources res = getResources();
        setPadding(0, res.getDimensionPixelSize(R.dimen.spacing_xs), 0, res.getDimensionPixelSize(R.dimen.spacing_xs));
        // setElevation exists only from API 21, so older devices get no shadow.
        if (SdkVersion.isAtLeastLollipop()) {
            setElevation(res.getDimension(R.dimen.elevation_card));
        }
        LayoutParams params = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        params.setMargins(0, res.getDimensionPixelSize(R.dimen.spacing_xs), 0, 0);
        // These params stay in effect only when a parent adds the view without supplying params of
        // its own.
        setLayoutParams(params);
        setOrientation(VERTICAL);
    }
}
