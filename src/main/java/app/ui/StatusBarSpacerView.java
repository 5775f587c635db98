package app.ui;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

/**
 * Spacer whose height always equals the status bar height. It becomes VISIBLE only on Lollipop and
 * later with a positive height. Otherwise it keeps the visibility it was given.
 */
public class StatusBarSpacerView extends View {

    private final int spacerHeight;

    public StatusBarSpacerView(Context context) {
        this(context, null);
    }

    // The attrs parameter is needed to inflate a view via XML
    public StatusBarSpacerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StatusBarSpacerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        spacerHeight = DeviceInfo.getStatusBarHeight(context);
        if (spacerHeight > 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setVisibility(View.VISIBLE);
        }
    }

    /**
     * Forces the height of this view to the status bar height.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height spec from the parent is ignored; width is measured normally.
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(spacerHeight, MeasureSpec.EXACTLY));
    }
}
