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

import kotlin.Metadata;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata(mv = {1, 1, 13}, d1 = "\0B\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0007\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\0 \u001f2\u00020\u0001:\u0002\u001f B%\b\u0007\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\n\b\u0002\u0010\u0004\u001a\u0004\u0018\u00010\u0005\u0012\b\b\u0002\u0010\u0006\u001a\u00020\u0007\u00a2\u0006\u0002\u0010\bJ\u0010\u0010\u001b\u001a\u00020\u001c2\u0006\u0010\u001d\u001a\u00020\u001eH\u0014R$\u0010\n\u001a\u00020\u00072\u0006\u0010\t\u001a\u00020\u0007@FX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u000b\u0010\f\"\u0004\b\r\u0010\u000eR$\u0010\u0010\u001a\u00020\u000f2\u0006\u0010\t\u001a\u00020\u000f@FX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0011\u0010\u0012\"\u0004\b\u0013\u0010\u0014R\u000e\u0010\u0015\u001a\u00020\u0016X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0018\u0010\u0017\u001a\u0004\u0018\u00010\u00188BX\u0082\u000e\u00a2\u0006\b\n\0\u001a\u0004\b\u0019\u0010\u001a\u00a8\u0006!", d2 = {"Lcom/dradatro/android/balance/ui/views/TriangleView;",
        "Landroid/view/View;", "context", "Landroid/content/Context;", "attrs", "Landroid/util/AttributeSet;",
        "defStyleAttr", "", "(Landroid/content/Context;Landroid/util/AttributeSet;I)V", "value", "color", "getColor",
        "()I", "setColor", "(I)V", "Lcom/dradatro/android/balance/ui/views/TriangleView$Direction;", "direction",
        "getDirection", "()Lcom/dradatro/android/balance/ui/views/TriangleView$Direction;", "setDirection",
        "(Lcom/dradatro/android/balance/ui/views/TriangleView$Direction;)V", "paint", "Landroid/graphics/Paint;",
        "trianglePath", "Landroid/graphics/Path;", "getTrianglePath", "()Landroid/graphics/Path;", "onDraw", "",
        "canvas", "Landroid/graphics/Canvas;", "Companion", "Direction", "app_productionRelease"})
public final class TriangleView extends View {
    private Paint paint;
    private                                        android.graphics.Path trianglePath;
    private                                        app.ui.TriangleView.Direction direction;
    private                                        int color;
    public static final                            app.ui.TriangleView.Companion Companion                   = new app.ui.TriangleView.Companion((kotlin.jvm.internal.DefaultConstructorMarker)null);
    private static final                           app.ui.TriangleView.Direction DEFAULT_DIRECTION            = app.ui.TriangleView.Direction.UP;

    public final void setDirection(app.ui.TriangleView.Direction value) {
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
        // The path is cached until direction or color change.
        if (this.trianglePath == null) {
            Path path = new Path();
            int totalWidth = this.getWidth();
            int totalHeight = this.getHeight();
            Point top;
            Point right;
            Point left;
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

            path.moveTo((float)left.x, (float)left.y);
            path.lineTo((float)right.x, (float)right.y);
            path.lineTo((float)top.x, (float)top.y);
            this.trianglePath = path;
        }

        this.setOutlineProvider((ViewOutlineProvider)(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                Path path = TriangleView.this.trianglePath;
                if (path.isConvex()) {
                    Path convexPath = TriangleView.this.trianglePath;
                    outline.setConvexPath(convexPath);
                }

            }
        }));
        return this.trianglePath;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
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
            TypedArray typedArray = context.obtainStyledAttributes(attrs, styleableAttrs, 0, 0);

            try {
                int directionIndex = typedArray.getInt(1, DEFAULT_DIRECTION.ordinal());
                this.setDirection(app.ui.TriangleView.Direction.values()[directionIndex]);
                this.setColor(typedArray.getColor(0, this.color));
            } finally {
                typedArray.recycle();
            }
        }

    }

    // Fills in the default attrs and defStyleAttr for each bit set in mask.
    public TriangleView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker constructorMarker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public TriangleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, (DefaultConstructorMarker)null);
    }

    public TriangleView(Context context) {
        this(context, (AttributeSet)null, 0, 6, (DefaultConstructorMarker)null);
    }

    @Metadata(mv = {1, 1, 13}, d1 = "\0\f\n\u0002\u0018\u0002\n\u0002\u0010\u0010\n\u0002\b\u0006\b\u0086\u0001\u0018\u00002\b\u0012\u0004\u0012\u00020\u00000\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002j\u0002\b\u0003j\u0002\b\u0004j\u0002\b\u0005j\u0002\b\u0006\u00a8\u0006\u0007", d2 = {"Lcom/dradatro/android/balance/ui/views/TriangleView$Direction;",
            "", "(Ljava/lang/String;I)V", "LEFT", "UP", "RIGHT", "DOWN", "app_productionRelease"})
    public static enum Direction {
        LEFT, UP, RIGHT, DOWN;
    }

    @Metadata(mv = {1, 1, 13}, d1 = "\0\u0018\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0006X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u0007", d2 = {"Lcom/dradatro/android/balance/ui/views/TriangleView$Companion;",
            "", "()V", "DEFAULT_COLOR", "", "DEFAULT_DIRECTION",
            "Lcom/dradatro/android/balance/ui/views/TriangleView$Direction;", "app_productionRelease"})
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
