/*
 * Draws a horizontal ruler of tick marks: long, labelled ticks where the value falls on a
 * stepInterval multiple, short ones elsewhere. setup stores the scale and value range and requests
 * a new layout; onMeasure sizes the width from that state and onDraw walks the ticks. The paints
 * are built once in init, which every constructor calls.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.dradatro.android.balance.lite.R;

public class RulerView extends View {
    private int maxValue;
    private int minValue;

    private final int defaultTextSize = 18;

    private Paint linePaint;
    private Paint textPaint;

    private float step = 1f;
    private float stepInterval = 10;
    private float pixelsPerUnit = 50;
    private float currentOffset;
    private int offsetValue;

    public RulerView(Context context) {
        super(context);
        init(context);
    }

    public RulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RulerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void setup(float stepSize, float stepCount, float pixelPerStep, float unitOffset,
                      int maximumValue, int minimumValue, int logicalOffset) {
        step = stepSize;
        stepInterval = stepCount;
        pixelsPerUnit = pixelPerStep;
        currentOffset = unitOffset;
        minValue = minimumValue;
        maxValue = maximumValue;
        offsetValue = logicalOffset;
        requestLayout();
    }

    public int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        // Uses scaledDensity, so text follows the user's font scale, rounded to the nearest pixel.
        return (int) (dp * scale + 0.5f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int height = getMeasuredHeight();
        // Integer division sets the tick lengths: a height of 140 gives short ticks of 140/20*3 =
        // 21 px and long ones of 140/7*3 = 60 px.
        int shortLength = height / 20 * 3;
        int longLength = height / 7 * 3;
        // Labels sit below the long ticks, one text height plus 20 px lower.
        float textY = longLength + dpToPx(getContext(), defaultTextSize) + 20;
        float currentValue = this.currentOffset;
        // Draws maxValue - minValue - offsetValue + 1 ticks; for example max 100, min 0 and offset
        // 0 give 101 ticks, and a negative span draws none.
        for (int i = 0; i <= maxValue - minValue - offsetValue; i++) {
            float x = indexToX(i);

            // Float remainder, so a label appears when the value lies within half a step of a
            // multiple.
            float remainder = Math.abs(currentValue % stepInterval);
            if (remainder < Math.abs(step) / 2 || stepInterval - remainder < Math.abs(step) / 2) {
                canvas.drawLine(x, 0, x, longLength, linePaint);
                canvas.drawText(formatLabel(i * step), x, textY, textPaint);
            } else {
                canvas.drawLine(x, 0, x, shortLength, linePaint);
            }

            // Recomputing from currentOffset on each pass, instead of adding step repeatedly,
            // keeps float rounding from building up across ticks.
            currentValue = this.currentOffset + (i + 1) * step;
        }

        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Width ignores minValue and the incoming width spec and is at least 1 px; for example
        // pixelsPerUnit 50 and maxValue 20 give 1000 px.
        int width = (int) Math.max(1f, pixelsPerUnit * maxValue);
        setMeasuredDimension(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
    }

    private void init(Context context) {
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(ContextCompat.getColor(context, R.color.white));
        linePaint.setStrokeWidth(4);
        linePaint.setStyle(Paint.Style.STROKE);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(ContextCompat.getColor(context, R.color.white));
        textPaint.setTextSize(dpToPx(context, defaultTextSize));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    private float indexToX(float index) {
        // Tick i is shifted right by minValue units, so the first tick lands at minValue *
        // pixelsPerUnit.
        return index * pixelsPerUnit + minValue * pixelsPerUnit;
    }

    private String formatLabel(float index) {
        // Labels truncate toward zero: with currentOffset 10 and step 0.5, tick 3 reads 10 + 1.5 =
        // 11.5, shown as 11.
        return String.valueOf((int) (currentOffset +  index));
    }
}
