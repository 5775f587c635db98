/*
 * Draws a camera-scanner overlay: either a translucent fill over the whole view, or, when the
 * window is shown, a dimmed frame around a clear rectangle inset by four paddings, with an
 * optional center line and corner brackets. The constructor sets paints and dp-based padding
 * defaults, then lets XML attributes override them. onSizeChanged turns the paddings into the four
 * window corners, the center line height and the bracket length, and draw reads only those cached
 * values. Padding setters therefore change the geometry only after the next size change.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.dradatro.android.balance.lite.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BarcodeOverlayView extends View
{
    /**
     * Off by default, so the view starts fully dimmed until setShowWindow(true) opens the window.
     */
    private boolean showWindow;
    private boolean showScannerBoarder = true;
    private boolean showScannerLine = true;
    private final Paint overlayPaint = new Paint();
    private final Paint linePaint;
    private final Paint cornerPaint;
    /**
     * The value lasts only until the next onSizeChanged, which resets the length to 64 dp.
     */
    public final void setBoarderLength(final float borderLength){
        boarderLength = borderLength;
    }
    private float paddingTop;
    private float paddingBottom;
    private float paddingLeft;
    private float paddingRight;
    private float boarderLength;
    private float windowHeight;
    private float windowWidth;
    private float windowCenterY;
    /**
     * Corner 1 is top-left, 2 is top-right, 3 is bottom-left and 4 is bottom-right, all in view
     * pixels.
     */
    private float x1;
    private float y1;
    private float x2;
    private float y2;
    private float x3;
    private float y3;
    private float x4;
    private float y4;
    public final void setShowScannerBoarder(final boolean show){
        showScannerBoarder =show;
    }
    public final void setShowScannerLine(final boolean show){
        showScannerLine = show;
    }

    /**
     * Each read falls back to the field's current value, so the dp defaults set in the constructor
     * survive when an attribute is absent. The TypedArray is recycled here, so it must not be read
     * after this call.
     */
    private final void parseAttributes(final TypedArray a){
        showScannerBoarder = a.getBoolean(0, showScannerBoarder);
        showScannerLine = a.getBoolean(1, showScannerLine);
        paddingTop = a.getDimension(5, paddingTop);
        paddingBottom = a.getDimension(2, paddingBottom);
        paddingRight = a.getDimension(4, paddingRight);
        paddingLeft = a.getDimension(3, paddingLeft);
        a.recycle();
    }
    public final void setPaddingTop(final float top){
        paddingTop = top;
    }
    public final void setPaddingBottom(float bottom){
        paddingBottom = bottom;
    }
    public final void setPaddingLeft(float left){
        paddingLeft = left;
    }
    public final void setPaddingRight(float right){
        paddingRight = right;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Example at 480 dpi (factor 3): paddings of 92 and 128 dp become 276 and 384 px, so a
        // view 1920 px tall gets a window 1260 px tall.
        windowHeight = this.getHeight() - paddingTop - paddingBottom;
        windowWidth =  this.getWidth() - paddingLeft - paddingRight;
        x1 = paddingLeft;
        y1 = paddingTop;
        x2 = this.getWidth() - paddingRight;
        y2 = paddingTop;
        x3 = paddingLeft;
        y3 =  this.getHeight() - paddingBottom;
        x4 = this.getWidth() - paddingRight;
        y4 = this.getHeight() - paddingBottom;
        boarderLength = dpToPx(64);
        // In the same example this is 276 + 1260 / 2 = 906 px, the y of the scanner line.
        windowCenterY = paddingTop + ((this.getHeight() - paddingTop -paddingBottom) / 2f);
    }

    public BarcodeOverlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.overlayPaint.setColor(ContextCompat.getColor(this.getContext(), R.color.barcode_overlay));
        this.overlayPaint.setStyle(Paint.Style.FILL);
        this.linePaint = new Paint();
        this.linePaint.setColor(ContextCompat.getColor(this.getContext(), R.color.primary));
        this.linePaint.setStrokeWidth(dpToPx(1));
        this.cornerPaint = new Paint();
        this.cornerPaint.setColor(ContextCompat.getColor(this.getContext(), R.color.primary));
        this.cornerPaint.setStrokeWidth(dpToPx(2));
        this.cornerPaint.setStrokeCap(Paint.Cap.ROUND);
        // These defaults are set before parseAttributes so that it can use them as fallbacks.
        this.paddingTop = dpToPx(92);
        this.paddingBottom = dpToPx(128);
        this.paddingLeft = dpToPx(16);
        this.paddingRight = dpToPx(16);

        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attrs, R.styleable.BarcodeOverlayView);
        Intrinsics.checkExpressionValueIsNotNull(obtainStyledAttributes, "context.obtainStyledAttr\u2026eable.BarcodeOverlayView)");
        this.parseAttributes(obtainStyledAttributes);
    }

    /**
     * Scales by densityDpi / 160, where 160 dpi is the density at which one dp equals one pixel;
     * at 320 dpi, 16 dp becomes 32 px.
     */
    private final float dpToPx(int dp) {
        Resources resources = this.getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources, "resources");
        return (float)dp * ((float)resources.getDisplayMetrics().densityDpi / 160.0f);
    }

    public final void setShowWindow(boolean showWindow) {
        this.showWindow = showWindow;
        // Redraws at once, whereas the other show setters only store the flag.
        this.invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        Intrinsics.checkParameterIsNotNull(canvas, "canvas");
        super.draw(canvas);
        // Four rectangles cover the areas above, below, left and right of the window, and its
        // inside is left undrawn.
        if (this.showWindow) {
            canvas.drawRect(0.0f, 0.0f, (float)this.getWidth(), this.y2, this.overlayPaint);
            canvas.drawRect(0.0f, this.y4, (float)this.getWidth(), (float)this.getHeight(), this.overlayPaint);
            canvas.drawRect(0.0f, this.y1, this.x3, this.y3, this.overlayPaint);
            canvas.drawRect(this.x2, this.y2, (float)this.getWidth(), this.y4, this.overlayPaint);
            if (this.showScannerLine) {
                canvas.drawLine(this.x1, this.windowCenterY, this.x2, this.windowCenterY, this.linePaint);
            }
            // Each corner gets two lines of boarderLength that start at the corner and point
            // inward along its two edges.
            if (this.showScannerBoarder) {
                /* bottom left */
                canvas.drawLine(x3, y3, x3, y3 - boarderLength, cornerPaint);
                canvas.drawLine(x3, y3, x3 + boarderLength, y3, cornerPaint);
                /* bottom right */
                canvas.drawLine(x4, y4, x4, y4 - boarderLength, cornerPaint);
                canvas.drawLine(x4, y4, x4 - boarderLength, y4, cornerPaint);
                /* top left */
                canvas.drawLine(x1, y1, x1, y1 + boarderLength, cornerPaint);
                canvas.drawLine(x1, y1, x1 + boarderLength, y1, cornerPaint);
                /* top right */
                canvas.drawLine(x2, y2, x2, y2 + boarderLength, cornerPaint);
                canvas.drawLine(x2, y2, x2 - boarderLength, y2, cornerPaint);
            }
        }
        else {
            // Without the window, the whole view is dimmed.
            canvas.drawRect(0.0f, 0.0f, (float)this.getWidth(), (float)this.getHeight(), this.overlayPaint);
        }
    }
    public BarcodeOverlayView(Context context, AttributeSet attrs, int defStyleAttr, int bindings,
                              DefaultConstructorMarker bindings2) {
        // Bit 2 of bindings replaces attrs with null, and bit 4 replaces defStyleAttr with 0;
        // bindings2 is ignored.
        this(context, (bindings & 2) != 0 ? null : attrs, (bindings & 4) != 0 ? 0 : defStyleAttr);
    }

    public BarcodeOverlayView(Context context) {
        // The value 6 sets both bits, so attrs becomes null and defStyleAttr becomes 0.
        this(context, null, 0, 6, null);
    }

    public BarcodeOverlayView(Context context, AttributeSet attrs) {
        // The value 4 sets only the defStyleAttr bit, so the given attrs are kept.
        this(context, attrs, 0, 4, null);
    }

}
