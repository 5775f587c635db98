/*
 * Hosts one ImageView showing the rays drawable, laid out as a large square around an anchor point
 * and spun endlessly by start(). The anchor comes from rvTopOffset when set, otherwise from the
 * vertical center shifted by rvCenterOffset. If start() runs before the child has a size, it sets
 * startPending, and onLayout starts the rotation once layout is done.
 */
package app.ui;

import com.dradatro.android.balance.lite.R;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

public class RaysView extends ViewGroup {
    private ImageView raysImage;
    private boolean startPending = false;
    private int topOffset;
    private int centerOffset;

    public RaysView(Context context) {
        this(context, null);
    }

    public RaysView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RaysView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RaysView, defStyleAttr, 0);
        if (a.hasValue(R.styleable.RaysView_rvTopOffset)) {
            topOffset = a.getDimensionPixelOffset(R.styleable.RaysView_rvTopOffset, 0);
        } else {
            centerOffset = a.getDimensionPixelOffset(R.styleable.RaysView_rvCenterOffset, -56);
        }
        a.recycle();
        raysImage = new ImageView(context);
        raysImage.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        ImageLoader.load(ImageBuilder.builder(raysImage.getContext())

                .setId(R.drawable.img_purchase_rays)
        ).into(raysImage);
        raysImage.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(raysImage);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        int cx = width / 2;
        int cy;
        // A top offset of 0 or less falls back to the center rule; when rvTopOffset is present,
        // centerOffset is never read and stays 0.
        if (topOffset > 0) {
            cy = topOffset;
        } else {
            cy = height / 2 + centerOffset;
        }
        float a = width - cx;
        float b1 = height - cy;
        // The side is twice the distance from the anchor to the bottom-right corner. Example:
        // 200x300 with centerOffset -56 gives cy 94 and rd = sqrt(100² + 206²) = 228, so the image
        // spans -128,-134 to 328,322.
        int rd = (int) Math.sqrt(a * a + b1 * b1);
        raysImage.layout(cx - rd, cy - rd, cx + rd, cy + rd);
        if (startPending) {
            startPending = false;
            start();
        }
    }

    public void start() {
        if ((raysImage == null) || (raysImage.getHeight() == 0)) {
            startPending = true;
            return;
        }
        raysImage.setPivotX(raysImage.getWidth() / 2);
        raysImage.setPivotY(raysImage.getHeight() / 2);

        // One full turn every 20 seconds at constant speed, restarting without end.
        final ObjectAnimator oa = ObjectAnimator.ofFloat(raysImage, View.ROTATION, 360);
        oa.setDuration(20000);
        oa.setInterpolator(new LinearInterpolator());
        oa.setRepeatCount(ObjectAnimator.INFINITE);
        oa.setRepeatMode(ObjectAnimator.RESTART);
        oa.start();
    }

    public View getRaysImage() {
        return raysImage;
    }
}
