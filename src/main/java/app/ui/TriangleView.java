/*
 * Draws a filled, antialiased triangle that spans the view's bounds and points in one of four
 * directions, in a chosen color. Direction and color come from the setters or from XML attributes
 * read in the main constructor. getTrianglePath builds the path lazily from the current width and
 * height and caches it. setDirection, setColor and onSizeChanged clear that cache, so the next
 * onDraw rebuilds it. getTrianglePath also installs an outline provider that uses the cached path
 * when it is convex.
 */
package app.ui;

import com.dradatro.android.balance.lite.R;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TriangleView extends View {
    /**
     * The paint fills with antialiasing, and its color is kept in step with the color field by
     * setColor.
     */
    private Paint paint;
    /**
     * Null means the path is rebuilt on the next draw.
     */
    private                                        android.graphics.Path trianglePath;
    private                                        app.ui.TriangleView.Direction direction;
    /**
     * -1 is the ARGB int 0xFFFFFFFF, opaque white, which is the default.
     */
    private                                        int color;
    public static final                            app.ui.TriangleView.Companion Companion                   = new app.ui.TriangleView.Companion((kotlin.jvm.internal.DefaultConstructorMarker)null);
    private static final                           app.ui.TriangleView.Direction DEFAULT_DIRECTION            = app.ui.TriangleView.Direction.UP;

    public final void setDirection(app.ui.TriangleView.Direction value) {
        // An unchanged value keeps the cached path, but the view is still invalidated.
        if (value != this.direction) {
            this.direction = value;
            this.trianglePath = (android.graphics.Path)null;
        }

        this.invalidate();
    }

    public final void setColor(int value) {
        if (value != this.color) {
            this.color = value;
            this.paint.setColor(this.color);
            this.trianglePath = (android.graphics.Path)null;
        }

        this.invalidate();
    }

    private final android.graphics.Path getTrianglePath() {
        // The path is cached until direction, color or size change.
        if (this.trianglePath == null) {
            Path path = new Path();
            int totalWidth = this.getWidth();
            int totalHeight = this.getHeight();
            Point top;
            Point right;
            Point left;
            // Left and right form the base on one edge, and top is the apex at the middle of the
            // opposite edge. For UP in a 100x60 view, the base runs (0,60)-(100,60) and the apex
            // is (50,0). Integer division puts the apex of a 101-wide view at x=50.
            switch(this.direction) {
                case LEFT:
                    left = new Point(totalWidth, 0);
                    right = new Point(totalWidth, totalHeight);
                    top = new Point(0, totalHeight / 2);
                    break;
                case UP:
                    left = new Point(0, totalHeight);
                    right = new Point(totalWidth, totalHeight);
                    top = new Point(totalWidth / 2, 0);
                    break;
                case RIGHT:
                    left = new Point(0, 0);
                    right = new Point(0, totalHeight);
                    top = new Point(totalWidth, totalHeight / 2);
                    break;
                case DOWN:
                    left = new Point(0, 0);
                    right = new Point(totalWidth, 0);
                    top = new Point(totalWidth / 2, totalHeight);
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }

            // The contour goes left, then right, then top and is not closed explicitly. The fill
            // style closes it when drawn.
            path.moveTo((float)left.x, (float)left.y);
            path.lineTo((float)right.x, (float)right.y);
            path.lineTo((float)top.x, (float)top.y);
            this.trianglePath = path;
        }

        // A new provider is set on every call, and so on every draw. It reads trianglePath when
        // the outline is requested and leaves the outline unset if the path is null or not convex.
        this.setOutlineProvider((ViewOutlineProvider)(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                Path path = TriangleView.this.trianglePath;
                if (path != null && path.isConvex()) {
                    Path convexPath = TriangleView.this.trianglePath;
                    outline.setConvexPath(convexPath);
                }

            }
        }));
        return this.trianglePath;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The cached corners depend on width and height, so any size change drops them.
        this.trianglePath = (android.graphics.Path)null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A view of zero width or height gives a degenerate path that draws nothing.
        android.graphics.Path path = this.getTrianglePath();
        canvas.drawPath(path, this.paint);
    }

    public TriangleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.direction = DEFAULT_DIRECTION;
        this.color = -1;
        Paint trianglePaint = new Paint();
        trianglePaint.setColor(this.color);
        trianglePaint.setStyle(Paint.Style.FILL);
        trianglePaint.setAntiAlias(true);
        this.paint = trianglePaint;
        if (attrs != null) {
            int[] styleableAttrs = R.styleable.TriangleView;
            // Passing 0 for the default style means the constructor's defStyleAttr is used only by
            // the View superclass, not for these two attributes.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, styleableAttrs, 0, 0);

            try {
                // Index 1 holds the direction as an ordinal: 2 gives RIGHT. A value outside 0..3
                // throws ArrayIndexOutOfBoundsException from the values() lookup.
                int directionIndex = typedArray.getInt(1, DEFAULT_DIRECTION.ordinal());
                this.setDirection(app.ui.TriangleView.Direction.values()[directionIndex]);
                // The default is the current color, so a layout without the color attribute keeps
                // white.
                this.setColor(typedArray.getColor(0, this.color));
            } finally {
                // Recycling in finally returns the TypedArray even if a lookup throws.
                typedArray.recycle();
            }
        }

    }

    // Fills in the default attrs and defStyleAttr for each bit set in mask.
    public TriangleView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker constructorMarker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public TriangleView(Context context, AttributeSet attrs) {
        // Mask 4 replaces only defStyleAttr with 0 and keeps the given attrs.
        this(context, attrs, 0, 4, (DefaultConstructorMarker)null);
    }

    public TriangleView(Context context) {
        // Mask 6 sets both bits, so this becomes (context, null, 0) and skips attribute reading.
        this(context, (AttributeSet)null, 0, 6, (DefaultConstructorMarker)null);
    }

    public static enum Direction {
        /**
         * The ordinals are the XML integer values (LEFT 0, UP 1, RIGHT 2, DOWN 3). Reordering
         * these constants changes what existing layouts mean.
         */
        LEFT, UP, RIGHT, DOWN;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
