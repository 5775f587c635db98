/*
 * Draws its bitmap as a center-cropped circle, with an optional stroked border and a translucent
 * white overlay while pressed. setImageDrawable pulls the bitmap out and onSizeChanged records the
 * size, and both call updateShader. updateShader scales the bitmap into a BitmapShader on
 * bitmapPaint, which onDraw then fills circles with. Nothing is drawn until a bitmap and a nonzero
 * size have both produced a shader.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

public class CircleImageView2 extends ImageView {

    /**
     * Half the view width in pixels; it serves as the circle center's x and y and as the outer
     * radius.
     */
    protected float center;
    protected Bitmap bitmap;
    protected float borderWidth = 2;
    protected Paint bitmapPaint;
    protected Paint borderPaint;
    protected Paint pressedPaint;
    protected boolean drawBorder = false;
    private BitmapShader shader;
    private int width;
    private int height;
    private int resId;

    public CircleImageView2(final Context context) {
        super(context);
        setup();
    }

    public CircleImageView2(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    public CircleImageView2(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        setup();
    }

    private void setup() {
        final Resources res = getResources();
        borderWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, borderWidth,
                res.getDisplayMetrics());
        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderWidth);

        pressedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pressedPaint.setColor(0x55ffffff);
        pressedPaint.setStyle(Paint.Style.FILL);

    }

    @Override
    public void setImageResource(final int resId) {
        if (this.resId == resId) {
            return;
        }
        setImageDrawable(getResources().getDrawable(resId));
        // Stored after setImageDrawable because that call resets resId to 0; in the reverse order
        // the value would be lost and the equality check above would never skip a reload.
        this.resId = resId;
    }

    @Override
    public void setImageDrawable(final Drawable drawable) {
        super.setImageDrawable(drawable);
        resId = 0;
        // Only a BitmapDrawable yields a bitmap; any other drawable or null clears both fields, so
        // onDraw draws nothing.
        if (drawable instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
            updateShader();
        } else {
            bitmap = null;
            shader = null;
            invalidate();
        }
    }

    @Override
    public void onDraw(final Canvas canvas) {
        // There is no call to super, so ImageView's own drawing never happens here.
        if ((bitmap == null) || (shader == null)) {
            return;
        }
        // Example: width 100 gives center 50; with a 4 px border the image radius is 50 - 8 = 42,
        // and without one it is 50. The border is stroked at (50 - 2) - 4 = 44, so its 4 px line
        // covers 42 to 46.
        final float imageRadius = center - (drawBorder ? (int) borderWidth : 0) * 2;
        final float strokeRadius = center - ((int) borderWidth >> 1);
        canvas.drawCircle(center, center, imageRadius, bitmapPaint);
        if (drawBorder) {
            canvas.drawCircle(center, center, strokeRadius - borderWidth, borderPaint);
        }
        if (isClickable() && isPressed()) {
            canvas.drawCircle(center, center, imageRadius, pressedPaint);
        }
    }

    @Override
    protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
        center = width >> 1;
        updateShader();
    }

    private void updateShader() {
        if ((bitmap == null) || (bitmap.getWidth() <= 0) || (bitmap.getHeight() <= 0) || (width <= 0)
                || (height <= 0)) {
            return;
        }
        // Scales the bitmap so its shorter side fills a square of side max(width, height), then
        // shifts it to show the middle. Example: a 100x100 view and a 200x400 bitmap give factor
        // max(0.5, 0.25) = 0.5, a 100x200 copy and top 50, so rows 50 to 150 show.
        final int size = Math.max(width, height);
        final float factor = Math.max((float) size / (bitmap.getWidth()), (float) size / (bitmap.getHeight()));
        final int w = (int) (bitmap.getWidth() * factor);
        final int h = (int) (bitmap.getHeight() * factor);
        final int left = (w - width) / 2;
        final int top = (h - height) / 2;
        final Matrix matrix = new Matrix();
        matrix.postTranslate(-left, -top);
        shader = new BitmapShader(Bitmap.createScaledBitmap(bitmap, w, h, false), Shader.TileMode.CLAMP,
                Shader.TileMode.CLAMP);
        shader.setLocalMatrix(matrix);
        bitmapPaint.setShader(shader);

    }

    public void setDrawBorder(final boolean drawBorder) {
        this.drawBorder = drawBorder;
        invalidate();
    }

    public void setBorderWidth(final float width) {
        borderWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width,
                getResources().getDisplayMetrics());
        borderPaint.setStrokeWidth(borderWidth);
        invalidate();
    }

    public void setBorderColor(final int color) {
        borderPaint.setColor(color);
        invalidate();
    }

    /**
     * Redraws on each state change so the pressed overlay follows the press.
     */
    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        invalidate();
    }

}
