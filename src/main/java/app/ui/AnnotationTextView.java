/*
 * Draws a single-line label inside a filled rounded rectangle with a small triangular pointer, in
 * place of the normal view background. Styled attributes supply the fill color and a pointer
 * position code, and init then loads sizes from dimension resources and fixes the view height.
 * Each size change rebuilds the rectangle bounds, the pointer's anchor point and its path, which
 * onDraw paints under the text with one shared Paint.
 */
package app.ui;

import com.dradatro.android.balance.lite.R;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class AnnotationTextView extends AppCompatTextView {

    /**
     * Single fill paint for both the bubble and the pointer; its color follows backgroundColor.
     */
    private Paint paint;
    private Path pointerPath;
    /**
     * Codes 0 to 3 pick top right, top left, bottom right or bottom left; any other value centers
     * the pointer.
     */
    private int pointerPosition;
    private RectF bounds;
    private PointF pointerPoint;
    private float cornerRadius;
    private int verticalPadding;
    private int horizontalPadding;
    private int pointerWidth;
    private int pointerHeight;
    private int backgroundColor;
    private int width;
    /**
     * Bubble height only: the view height minus the strip kept for the pointer.
     */
    private int height;

    public AnnotationTextView(Context context) {
        this(context, null);
    }

    public AnnotationTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnnotationTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read before init so the paint created there starts with the styled color.
        readAttributes(attrs, defStyleAttr);
        init();
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint);
        canvas.drawPath(pointerPath, paint);
        // super.onDraw runs last so the text is painted over the bubble.
        super.onDraw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h - pointerHeight;
        bounds = new RectF(0, 0, width, height);
        // The anchor depends on width and height, and the path depends on the anchor, so this
        // order is required.
        computePointerPosition();
        buildPointerPath();
    }

    private void init() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(backgroundColor);

        verticalPadding = getResources().getDimensionPixelSize(R.dimen.spacing_xxs);
        horizontalPadding = getResources().getDimensionPixelSize(R.dimen.spacing_xs);
        cornerRadius = getResources().getDimension(R.dimen.annotation_view_corner_radius);
        pointerWidth = getResources().getDimensionPixelSize(R.dimen.annotation_view_pointer_width);
        pointerHeight = getResources().getDimensionPixelSize(R.dimen.annotation_view_pointer_height);

        // Top padding is a quarter of the small spacing with integer division, e.g. 6 px gives 1
        // px, and the bottom gets none.
        setPadding(horizontalPadding, verticalPadding / 4, horizontalPadding, 0);
        setBackground(null);

        ViewCompat.setElevation(this, getResources().getDimension(R.dimen.annotation_view_elevation));

        int height = getResources().getDimensionPixelSize(R.dimen.annotation_view_height);
        setMaxLines(1);
        // Reserving pointerHeight on top of the resource height lets onSizeChanged subtract it and
        // leave exactly the resource height for the bubble.
        setHeight(pointerHeight + height);
    }

    @Override
    public void setBackgroundColor(int backgroundColor) {
        // Recolors the drawn bubble instead of setting a view background.
        this.backgroundColor = backgroundColor;
        paint.setColor(this.backgroundColor);
    }

    private void readAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs,
                R.styleable.AnnotationView, defStyleAttr, 0);
        backgroundColor = ta.getColor(R.styleable.AnnotationView_avBackgroundColor, Color.BLACK);
        // Defaults are a black fill and code 2, bottom right.
        pointerPosition = ta.getInt(R.styleable.AnnotationView_avPointerPosition, 2);
        ta.recycle();
    }

    private void buildPointerPath() {
        pointerPath = new Path();

        pointerPath.setFillType(Path.FillType.EVEN_ODD);
        // Traces a downward triangle whose top-left corner is the anchor: right by pointerWidth,
        // then to the apex halfway back and pointerHeight down, then back to the start.
        pointerPath.moveTo(pointerPoint.x, pointerPoint.y);
        pointerPath.rLineTo(pointerWidth, 0);
        pointerPath.rLineTo(-pointerWidth / 2, pointerHeight);
        pointerPath.rLineTo(-pointerWidth / 2, -pointerHeight);
        pointerPath.close();
    }

    private void computePointerPosition() {
        float centerX = 0;
        float centerY = 0;
        // The anchor x is the triangle's left corner, kept this far from the edge; e.g.
        // verticalPadding 4 and pointerWidth 10 give offset 24, so bottom right on a 200 px view
        // anchors at x 176, with y at the bubble's bottom.
        int offset = verticalPadding + pointerWidth * 2;
        switch (pointerPosition) {
            case 3: // bottom left
                centerX = offset;
                centerY = height;
                break;
            case 2: // bottom right
                centerX = width - offset;
                centerY = height;
                break;
            case 1: // top left
                centerX = offset;
                break;
            case 0: // top right
                centerX = width - offset;
                break;
            default:
                // Shifting left by half the pointer width centers it: width 200 and pointerWidth
                // 20 give x 90, with the apex at 100.
                centerX = (width / 2) - pointerWidth / 2;
        }
        pointerPoint = new PointF(centerX, centerY);
    }
}
