/*
 * Draws an image with a coloured ring and a faint translucent ring laid over it, both painted
 * after the image itself. The constructor converts the dp stroke widths to pixels and pads the
 * image inward so it sits inside the border. onSizeChanged derives the centre and radii from the
 * width alone, and onDraw uses them. The geometry therefore assumes a square view.
 */
package app.ui;

import com.dradatro.android.balance.lite.R;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

public class CircleImageView extends ImageView {

    private Paint borderPaint;
    private Paint shadowPaint;
    /**
     * Set in dp here; the constructor overwrites both widths with their pixel values.
     */
    private float borderWidth = 8f;
    private float shadowWidth = 4f;
    private float outerRadius;
    private float innerRadius;
    private float center;

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final Resources resources = getResources();
        borderWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, borderWidth, resources.getDisplayMetrics());
        shadowWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, shadowWidth, resources.getDisplayMetrics());
        // The padding is one pixel less than the border so the image runs slightly under the ring
        // and no gap shows. For example, 8dp at density 2 gives a 16px border and 15px padding.
        final int borderMinus = (int) (borderWidth - 1f);
        setPadding(borderMinus, borderMinus, borderMinus, borderMinus);

        this.borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.borderPaint.setColor(getResources().getColor(R.color.primary_light));
        this.borderPaint.setStyle(Paint.Style.STROKE);
        this.borderPaint.setStrokeWidth(borderWidth);

        this.shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Black at low alpha, giving a soft inner shadow.
        this.shadowPaint.setColor(0x14000000);
        this.shadowPaint.setStyle(Paint.Style.STROKE);
        this.shadowPaint.setStrokeWidth(shadowWidth);
    }

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Without an image, no rings are drawn.
        if (getDrawable() == null) {
            return;
        }
        // The border is drawn one pixel thinner and the width is restored right after. Its radius
        // is outerRadius minus borderWidth, which equals center minus half the border. For
        // example, w=200 and b=16 give radius 92 and stroke 15, spanning 84.5 to 99.5.
        borderPaint.setStrokeWidth(borderWidth - 1f);
        canvas.drawCircle(center, center, outerRadius - borderWidth, borderPaint);
        borderPaint.setStrokeWidth(borderWidth);
        // Radius center - b + s/2, with stroke s, so the shadow ring lies just inside the border's
        // inner edge. For example, with b=16 and s=8 it spans 84 to 92.
        canvas.drawCircle(center, center, innerRadius + shadowWidth / 2, shadowPaint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        // Integer halving of the width; the height is not used.
        center = w >> 1;
        float borderRadius = borderWidth / 2f;
        this.innerRadius = center - borderWidth;
        this.outerRadius = center + borderRadius;
    }

    public void setBorderColor(int color) {
        this.borderPaint.setColor(color);
        // The redraw is scheduled for the next animation frame, not done immediately.
        ViewCompat.postInvalidateOnAnimation(this);
    }
}
