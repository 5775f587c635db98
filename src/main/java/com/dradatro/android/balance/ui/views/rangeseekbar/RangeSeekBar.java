package com.dradatro.android.balance.ui.views.rangeseekbar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.ui.AttributeUtils;
import com.dradatro.android.balance.lite.R;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.math.MathKt;
import kotlin.properties.ObservableProperty;
import kotlin.properties.ReadWriteProperty;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.reflect.KProperty;

public final class RangeSeekBar extends View {
    static final KProperty[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(RangeSeekBar.class), "DEFAULT_THUMB", "getDEFAULT_THUMB()Landroid/graphics/drawable/Drawable;")), Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(RangeSeekBar.class), "trackThickness", "getTrackThickness()I")), Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(RangeSeekBar.class), "trackLeftColor", "getTrackLeftColor()I")), Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(RangeSeekBar.class), "trackCenterColor", "getTrackCenterColor()I")), Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(RangeSeekBar.class), "trackRightColor", "getTrackRightColor()I")), Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(RangeSeekBar.class), "thumb", "getThumb()Landroid/graphics/drawable/Drawable;")), Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(RangeSeekBar.class), "minValueCenter", "getMinValueCenter()I")), Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(RangeSeekBar.class), "minValueLeft", "getMinValueLeft()I")), Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(RangeSeekBar.class), "minValueRight", "getMinValueRight()I")), Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(RangeSeekBar.class), "max", "getMax()I")), Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(RangeSeekBar.class), "leftThumbValue", "getLeftThumbValue()I")), Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(RangeSeekBar.class), "rightThumbValue", "getRightThumbValue()I")), Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(RangeSeekBar.class), "step", "getStep()I")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(RangeSeekBar.class), "trackPaint", "getTrackPaint()Landroid/graphics/Paint;")), Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(RangeSeekBar.class), "secondThumb", "getSecondThumb()Landroid/graphics/drawable/Drawable;"))};
    private static final int THUMB_LEFT = 1;
    private static final int THUMB_NONE = 0;
    private static final int THUMB_RIGHT = 2;
    public static final Companion Companion = new Companion(null);
    private Function2<? super Integer, ? super Integer, Unit> seekBarChangeListener;
    private final Lazy defaultThumbLazy;
    private final ReadWriteProperty max$delegate;
    private final ReadWriteProperty minValueCenter$delegate;
    private final ReadWriteProperty minValueLeft$delegate;
    private final ReadWriteProperty minValueRight$delegate;
    private final ReadWriteProperty step$delegate;
    private final Lazy trackPaint$delegate;
    private final ReadWriteProperty trackThickness$delegate;
    private final ReadWriteProperty trackLeftColor$delegate;
    private final ReadWriteProperty trackCenterColor$delegate;
    private final ReadWriteProperty trackRightColor$delegate;
    private final ReadWriteProperty thumb$delegate;
    private int selectedThumb;
    private final ReadWriteProperty leftThumbValue$delegate;
    private int lastLeftThumbValue;
    private final ReadWriteProperty rightThumbValue$delegate;
    private int lastRightThumbValue;
    private final ReadWriteProperty secondThumb$delegate;

    public RangeSeekBar(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public RangeSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.defaultThumbLazy = LazyKt.lazy(new DefaultThumbFactory(context));

        final class TrackThicknessAction extends Lambda implements Function1 {
            TrackThicknessAction() {
                super(1);
            }

            @Override
            public Object invoke(Object value) {
                invoke(((Number) value).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(int thickness) {
                RangeSeekBar.this.getTrackPaint().setStrokeWidth(thickness);
            }
        }
        this.trackThickness$delegate = viewProperty(Integer.valueOf(0), new TrackThicknessAction());

        final class TrackLeftColorAction extends Lambda implements Function1 {
            TrackLeftColorAction() {
                super(1);
            }

            @Override
            public Object invoke(Object value) {
                invoke(((Number) value).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(int color) {
                RangeSeekBar.this.getThumb().setTint(color);
            }
        }
        this.trackLeftColor$delegate = viewProperty(Integer.valueOf(-12303292), new TrackLeftColorAction());

        final class TrackCenterColorAction extends Lambda implements Function1 {
            TrackCenterColorAction() {
                super(1);
            }

            @Override
            public Object invoke(Object value) {
                invoke(((Number) value).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(int color) {
                RangeSeekBar.this.getSecondThumb().setTint(color);
            }
        }
        this.trackCenterColor$delegate = viewProperty(Integer.valueOf(-16777216), new TrackCenterColorAction());
        this.trackRightColor$delegate = viewProperty$default(this, -12303292, null, 2, null);

        // Every new thumb also yields a separate, mutable copy that is used as the right thumb
        final class SecondThumbAction extends Lambda implements Function1 {
            SecondThumbAction() {
                super(1);
            }

            @Override
            public Object invoke(Object value) {
                invoke((Drawable) value);
                return Unit.INSTANCE;
            }

            public final void invoke(Drawable drawable) {
                Drawable.ConstantState constantState = drawable.getConstantState();
                Drawable copy;
                Drawable mutated;
                if (constantState == null || (copy = constantState.newDrawable()) == null
                        || (mutated = copy.mutate()) == null) {
                    mutated = RangeSeekBar.this.getDEFAULT_THUMB();
                }
                RangeSeekBar.this.setSecondThumb(DrawableCompat.wrap(mutated));
            }
        }
        this.thumb$delegate = viewProperty(getDEFAULT_THUMB(), new SecondThumbAction());
        this.minValueCenter$delegate = viewProperty(Integer.valueOf(1), MinCenterValidator.INSTANCE);
        this.minValueLeft$delegate = viewProperty(Integer.valueOf(0), MinLeftValidator.INSTANCE);

        final class MinRightValidator extends Lambda implements Function1 {
            MinRightValidator() {
                super(1);
            }

            @Override
            public Object invoke(Object value) {
                invoke(((Number) value).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(int minValueRight) {
                if (minValueRight >= RangeSeekBar.this.getMax()) {
                    throw new IllegalArgumentException("Minimum right value can't be more or equal than max value");
                }
            }
        }
        this.minValueRight$delegate = viewProperty(Integer.valueOf(0), new MinRightValidator());

        final class MaxAction extends Lambda implements Function1 {
            MaxAction() {
                super(1);
            }

            @Override
            public Object invoke(Object value) {
                invoke(((Number) value).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(int max) {
                RangeSeekBar.this.setLeftThumbValue(RangeSeekBar.this.getMinValueLeft());
                RangeSeekBar.this.setRightThumbValue(max - RangeSeekBar.this.getMinValueRight());
            }
        }
        this.max$delegate = viewProperty(Integer.valueOf(10), new MaxAction());

        final class LeftThumbAction extends Lambda implements Function1 {
            LeftThumbAction() {
                super(1);
            }

            @Override
            public Object invoke(Object value) {
                invoke(((Number) value).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(int value) {
                RangeSeekBar.this.adjustThumbs(THUMB_LEFT);
            }
        }
        this.leftThumbValue$delegate = viewProperty(Integer.valueOf(getMinValueLeft()), new LeftThumbAction());

        final class RightThumbAction extends Lambda implements Function1 {
            RightThumbAction() {
                super(1);
            }

            @Override
            public Object invoke(Object value) {
                invoke(((Number) value).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(int value) {
                RangeSeekBar.this.adjustThumbs(THUMB_RIGHT);
            }
        }
        this.rightThumbValue$delegate = viewProperty(Integer.valueOf(getMax() - getMinValueRight()), new RightThumbAction());

        // Snaps both thumbs up to the next multiple of the new step
        final class StepAction extends Lambda implements Function1 {
            StepAction() {
                super(1);
            }

            @Override
            public Object invoke(Object value) {
                invoke(((Number) value).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(int step) {
                int rightValue = RangeSeekBar.this.getRightThumbValue();
                RangeSeekBar.this.setRightThumbValue(RangeSeekBar.this.getStep() * ((int) Math.ceil(((double) rightValue) / ((double) RangeSeekBar.this.getStep()))));
                int leftValue = RangeSeekBar.this.getLeftThumbValue();
                RangeSeekBar.this.setLeftThumbValue(RangeSeekBar.this.getStep() * ((int) Math.ceil(((double) leftValue) / ((double) RangeSeekBar.this.getStep()))));
            }
        }
        this.step$delegate = viewProperty(Integer.valueOf(1), new StepAction());

        final class TrackPaintFactory extends Lambda implements Function0 {
            TrackPaintFactory() {
                super(0);
            }

            @Override
            public final Paint invoke() {
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setStrokeWidth(RangeSeekBar.this.getTrackThickness());
                return paint;
            }
        }
        this.trackPaint$delegate = LazyKt.lazy(new TrackPaintFactory());
        this.lastLeftThumbValue = getLeftThumbValue();
        this.lastRightThumbValue = getRightThumbValue();
        this.secondThumb$delegate = viewProperty$default(this, getDEFAULT_THUMB(), null, 2, null);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RangeSeekBar, 0,
                com.dradatro.android.balance.lite.R.style.Widget_RangeSeekBar_Default);
        try {
            setMax(AttributeUtils.getInt(typedArray, R.styleable.RangeSeekBar_maxValue));
            setMinValueCenter(AttributeUtils.getInt(typedArray, R.styleable.RangeSeekBar_minCenterValue));
            setMinValueLeft(AttributeUtils.getInt(typedArray, R.styleable.RangeSeekBar_minLeftValue));
            setMinValueRight(AttributeUtils.getInt(typedArray, R.styleable.RangeSeekBar_minRightValue));
            setTrackThickness(AttributeUtils.getDimension(typedArray, R.styleable.RangeSeekBar_trackThickness));
            setThumb(AttributeUtils.getDrawable(typedArray, R.styleable.RangeSeekBar_thumb));
            setTrackLeftColor(AttributeUtils.getColor(typedArray, R.styleable.RangeSeekBar_trackLeftColor));
            setTrackCenterColor(AttributeUtils.getColor(typedArray, R.styleable.RangeSeekBar_trackCenterColor));
            setTrackRightColor(AttributeUtils.getColor(typedArray, R.styleable.RangeSeekBar_trackRightColor));
            setStep(AttributeUtils.getInt(typedArray, R.styleable.RangeSeekBar_step));
        } finally {
            typedArray.recycle();
        }
    }

    private final Paint getTrackPaint() {
        return (Paint) this.trackPaint$delegate.getValue();
    }

    private final Drawable getDEFAULT_THUMB() {
        return (Drawable) this.defaultThumbLazy.getValue();
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, (DefaultConstructorMarker) null);
    }

    public final int getTrackThickness() {
        return ((Number) this.trackThickness$delegate.getValue(this, $$delegatedProperties[1])).intValue();
    }

    public final void setTrackThickness(int i) {
        this.trackThickness$delegate.setValue(this, $$delegatedProperties[1], Integer.valueOf(i));
    }

    public final int getTrackLeftColor() {
        return ((Number) this.trackLeftColor$delegate.getValue(this, $$delegatedProperties[2])).intValue();
    }

    public final void setTrackLeftColor(int i) {
        this.trackLeftColor$delegate.setValue(this, $$delegatedProperties[2], Integer.valueOf(i));
    }

    public final int getTrackCenterColor() {
        return ((Number) this.trackCenterColor$delegate.getValue(this, $$delegatedProperties[3])).intValue();
    }

    public final void setTrackCenterColor(int i) {
        this.trackCenterColor$delegate.setValue(this, $$delegatedProperties[3], Integer.valueOf(i));
    }

    public final int getTrackRightColor() {
        return ((Number) this.trackRightColor$delegate.getValue(this, $$delegatedProperties[4])).intValue();
    }

    public final void setTrackRightColor(int i) {
        this.trackRightColor$delegate.setValue(this, $$delegatedProperties[4], Integer.valueOf(i));
    }

    public final Drawable getThumb() {
        return (Drawable) this.thumb$delegate.getValue(this, $$delegatedProperties[5]);
    }

    public final void setThumb(Drawable drawable) {
        this.thumb$delegate.setValue(this, $$delegatedProperties[5], drawable);
    }

    public final int getMinValueCenter() {
        return ((Number) this.minValueCenter$delegate.getValue(this, $$delegatedProperties[6])).intValue();
    }

    public final void setMinValueCenter(int i) {
        this.minValueCenter$delegate.setValue(this, $$delegatedProperties[6], Integer.valueOf(i));
    }

    public final int getMinValueLeft() {
        return ((Number) this.minValueLeft$delegate.getValue(this, $$delegatedProperties[7])).intValue();
    }

    public final void setMinValueLeft(int i) {
        this.minValueLeft$delegate.setValue(this, $$delegatedProperties[7], Integer.valueOf(i));
    }

    public final int getMinValueRight() {
        return ((Number) this.minValueRight$delegate.getValue(this, $$delegatedProperties[8])).intValue();
    }

    public final void setMinValueRight(int i) {
        this.minValueRight$delegate.setValue(this, $$delegatedProperties[8], Integer.valueOf(i));
    }

    public final int getMax() {
        return ((Number) this.max$delegate.getValue(this, $$delegatedProperties[9])).intValue();
    }

    /** Where the left thumb starts (and goes back to on a new max): the least left value. */
    public final int getDefaultLeftThumbValue() {
        return getMinValueLeft();
    }

    /** How far below max the right thumb starts: the least right value. */
    public final int getDefaultRightThumbOffset() {
        return getMinValueRight();
    }

    public final void setMax(int i) {
        this.max$delegate.setValue(this, $$delegatedProperties[9], Integer.valueOf(i));
    }

    public final int getLeftThumbValue() {
        return ((Number) this.leftThumbValue$delegate.getValue(this, $$delegatedProperties[10])).intValue();
    }

    public final void setLeftThumbValue(int i) {
        this.leftThumbValue$delegate.setValue(this, $$delegatedProperties[10], Integer.valueOf(i));
    }

    public final int getRightThumbValue() {
        return ((Number) this.rightThumbValue$delegate.getValue(this, $$delegatedProperties[11])).intValue();
    }

    public final void setRightThumbValue(int i) {
        this.rightThumbValue$delegate.setValue(this, $$delegatedProperties[11], Integer.valueOf(i));
    }

    public final int getStep() {
        return ((Number) this.step$delegate.getValue(this, $$delegatedProperties[12])).intValue();
    }

    public final void setStep(int i) {
        this.step$delegate.setValue(this, $$delegatedProperties[12], Integer.valueOf(i));
    }

    private final Drawable getSecondThumb() {
        return (Drawable) this.secondThumb$delegate.getValue(this, $$delegatedProperties[14]);
    }

    private final void setSecondThumb(Drawable drawable) {
        this.secondThumb$delegate.setValue(this, $$delegatedProperties[14], drawable);
    }

    public final void setSeekBarChangeListener(Function2<? super Integer, ? super Integer, Unit> function2) {
        this.seekBarChangeListener = function2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(View.getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), measureHeight(heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Drawable thumb = getThumb();
        int horizontalPadding = thumb.getIntrinsicWidth();
        int effectiveWidth = ((getWidth() - getPaddingLeft()) - getPaddingRight()) - horizontalPadding;
        float centerY = ((float) getPaddingTop()) + (((float) ((getHeight() - getPaddingTop()) - getPaddingBottom())) / ((float) 2));
        float leftThumbX = ((float) getPaddingLeft()) + (((float) horizontalPadding) / ((float) 2)) + ((((float) getLeftThumbValue()) / ((float) getMax())) * ((float) effectiveWidth));
        float rightThumbX = ((float) getPaddingLeft()) + (((float) horizontalPadding) / ((float) 2)) + ((((float) getRightThumbValue()) / ((float) getMax())) * ((float) effectiveWidth));
        getTrackPaint().setColor(getTrackLeftColor());
        canvas.drawLine(((float) getPaddingLeft()) + (((float) horizontalPadding) / ((float) 2)), centerY, leftThumbX, centerY, getTrackPaint());
        getTrackPaint().setColor(getTrackCenterColor());
        canvas.drawLine(leftThumbX, centerY, rightThumbX, centerY, getTrackPaint());
        getTrackPaint().setColor(getTrackRightColor());
        canvas.drawLine(rightThumbX, centerY, ((float) getPaddingLeft()) + ((float) effectiveWidth) + (((float) horizontalPadding) / ((float) 2)), centerY, getTrackPaint());
        drawAtPositionLeft(canvas, (int) leftThumbX);
        drawAtPositionRight(canvas, (int) rightThumbX);
    }

    private final void drawAtPositionLeft(Canvas canvas, int position) {
        Drawable thumb = getThumb();
        int top = getPaddingTop() + ((((getHeight() - getPaddingTop()) - getPaddingBottom()) - thumb.getIntrinsicHeight()) / 2);
        int left = position - (thumb.getIntrinsicWidth() / 2);
        int right = position + (thumb.getIntrinsicWidth() / 2);
        thumb.setBounds(left, top, right, thumb.getIntrinsicHeight() + top);
        thumb.draw(canvas);
    }

    private final void drawAtPositionRight(Canvas canvas, int position) {
        Drawable secondThumb = getSecondThumb();
        position -= secondThumb.getIntrinsicWidth();
        int top = getPaddingTop() + ((((getHeight() - getPaddingTop()) - getPaddingBottom()) - secondThumb.getIntrinsicHeight()) / 2);
        int halfWidth = secondThumb.getIntrinsicWidth() / 2;
        int left = position + halfWidth;
        int right = position + halfWidth + secondThumb.getIntrinsicWidth();
        secondThumb.setBounds(left, top, right, secondThumb.getIntrinsicHeight() + top);
        secondThumb.draw(canvas);
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public boolean onTouchEvent(MotionEvent event) {
        int newValue;
        boolean seek = false;
        int availableWidth = (getWidth() - getPaddingLeft()) - getPaddingRight();
        if (event.getX() < ((float) getPaddingLeft())) {
            newValue = 0;
        } else {
            IntRange intRange = new IntRange(getPaddingLeft(), getWidth() - getPaddingRight());
            if (event.getX() >= intRange.getFirst() && event.getX() <= intRange.getLast()) {
                newValue = MathKt.roundToInt((event.getX() - ((float) getPaddingLeft())) / ((float) availableWidth) * ((float) getMax()));
            } else {
                newValue = getMax();
            }
        }
        int leftThumbXPosition = (int) (((float) getPaddingLeft()) + ((((float) getLeftThumbValue()) / ((float) getMax())) * ((float) availableWidth)));
        int rightThumbXPosition = (int) (((float) getPaddingLeft()) + ((((float) getRightThumbValue()) / ((float) getMax())) * ((float) availableWidth)));
        switch (event.getAction()) {
            case 0:
                this.selectedThumb = distanceTo(event, leftThumbXPosition, getHeight() / 2) < distanceTo(event, rightThumbXPosition, getHeight() / 2) ? THUMB_LEFT : THUMB_RIGHT;
                setPressed(true);
                if (this.selectedThumb == THUMB_LEFT) {
                    int value = Math.max(Math.min(newValue, getMax() - getMinValueCenter()), getMinValueLeft());
                    setLeftThumbValue(getStep() * ((int) Math.ceil(((double) value) / ((double) getStep()))));
                    seek = true;
                } else if (this.selectedThumb == THUMB_RIGHT) {
                    int value = Math.min(Math.max(newValue, getMinValueCenter()), getMax() - getMinValueRight());
                    setRightThumbValue(getStep() * ((int) Math.ceil(((double) value) / ((double) getStep()))));
                    seek = true;
                }
                break;
            case 1:
                setPressed(false);
                this.selectedThumb = THUMB_NONE;
                seek = true;
                // Up to API 24 the thumbs are jumped to their current state by hand
                if (Build.VERSION.SDK_INT <= 24) {
                    getThumb().jumpToCurrentState();
                    getSecondThumb().jumpToCurrentState();
                }
                break;
            case 2:
                if (this.selectedThumb == THUMB_LEFT) {
                    int value = Math.max(Math.min(newValue, getMax() - getMinValueCenter()), getMinValueLeft());
                    setLeftThumbValue(getStep() * ((int) Math.ceil(((double) value) / ((double) getStep()))));
                    seek = true;
                } else if (this.selectedThumb == THUMB_RIGHT) {
                    int value = Math.min(Math.max(newValue, getMinValueCenter()), getMax() - getMinValueRight());
                    setRightThumbValue(getStep() * ((int) Math.ceil(((double) value) / ((double) getStep()))));
                    seek = true;
                }
                break;
            default:
                break;
        }
        if (seek) {
            invalidate();
            if (this.lastLeftThumbValue != getLeftThumbValue() || this.lastRightThumbValue != getRightThumbValue()) {
                this.lastLeftThumbValue = getLeftThumbValue();
                this.lastRightThumbValue = getRightThumbValue();
                Function2<? super Integer, ? super Integer, Unit> function2 = this.seekBarChangeListener;
                if (function2 != null) {
                    function2.invoke(Integer.valueOf(getLeftThumbValue()), Integer.valueOf(getRightThumbValue()));
                }
            }
            return true;
        }
        return false;
    }

    private final float distanceTo(MotionEvent event, int cx, int cy) {
        float dX = Math.abs(event.getX() - ((float) cx));
        float dY = Math.abs(event.getY() - ((float) cy));
        return (float) Math.sqrt((double) ((dX * dX) + (dY * dY)));
    }

    private final void adjustThumbs(int thumb) {
        if (thumb == THUMB_RIGHT) {
            if (getRightThumbValue() > getMax() - getMinValueRight()) {
                setRightThumbValue(getMax() - getMinValueRight());
            } else if (getRightThumbValue() <= getLeftThumbValue() + getMinValueCenter()) {
                setRightThumbValue(getLeftThumbValue() + getMinValueCenter());
            }
        } else if (thumb == THUMB_LEFT) {
            if (getLeftThumbValue() < getMinValueLeft()) {
                setLeftThumbValue(getMinValueLeft());
            } else if (getLeftThumbValue() > getRightThumbValue() - getMinValueCenter()) {
                setLeftThumbValue(getRightThumbValue() - getMinValueCenter());
            }
        }
    }

    // Only an exact height spec overrides the height of the thumb plus padding
    @SuppressLint({"SwitchIntDef"})
    private final int measureHeight(int measureSpec) {
        int desiredHeight = getThumb().getIntrinsicHeight() + getPaddingTop() + getPaddingBottom();
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        switch (specMode) {
            case 1073741824:
                return specSize;
            default:
                return desiredHeight;
        }
    }

    @Override
    public void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        if (this.selectedThumb == THUMB_LEFT) {
            getThumb().jumpToCurrentState();
        } else if (this.selectedThumb == THUMB_RIGHT) {
            getSecondThumb().jumpToCurrentState();
        }
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        if (this.selectedThumb == THUMB_LEFT) {
            if (getThumb().isStateful() && getThumb().setState(getDrawableState())) {
                invalidateDrawable(getThumb());
            }
        } else if (this.selectedThumb == THUMB_RIGHT) {
            if (getSecondThumb().isStateful() && getSecondThumb().setState(getDrawableState())) {
                invalidateDrawable(getSecondThumb());
            }
        }
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        return Intrinsics.areEqual(who, getThumb()) || Intrinsics.areEqual(who, getSecondThumb()) || super.verifyDrawable(who);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        State state = new State(super.onSaveInstanceState());
        state.setMinSelectedValue(getLeftThumbValue());
        state.setMaxSelectedValue(getRightThumbValue());
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        State savedState = (State) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        setLeftThumbValue(savedState.getMinSelectedValue());
        setRightThumbValue(savedState.getMaxSelectedValue());
    }

    // Property that ignores equal values, runs the optional action on a change and redraws the view
    private final <T> ReadWriteProperty<View, T> viewProperty(T initialValue, final Function1<? super T, Unit> afterChangeAction) {
        return (ReadWriteProperty) new ObservableProperty<T>(initialValue) {
            @Override
            protected boolean beforeChange(KProperty<?> property, T oldValue, T newValue) {
                return !Intrinsics.areEqual(newValue, oldValue);
            }

            @Override
            protected void afterChange(KProperty<?> property, T oldValue, T newValue) {
                if (afterChangeAction != null) {
                    afterChangeAction.invoke(newValue);
                }
                RangeSeekBar.this.invalidate();
            }
        };
    }

    static ReadWriteProperty viewProperty$default(RangeSeekBar rangeSeekBar, Object value, Function1 afterChangeAction, int mask, Object marker) {
        if ((mask & 2) != 0) {
            afterChangeAction = null;
        }
        return rangeSeekBar.viewProperty(value, afterChangeAction);
    }

    public RangeSeekBar(Context context) {
        this(context, (AttributeSet) null, 0, 6, (DefaultConstructorMarker) null);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final class State extends BaseSavedState {
        public static final Creator CREATOR = new Creator(null);
        private int minSelectedValue;
        private int maxSelectedValue;

        public static final class Creator implements Parcelable.Creator {
            private Creator() {
            }

            public Creator(DefaultConstructorMarker marker) {
                this();
            }

            @Override
            public Object createFromParcel(Parcel parcel) {
                return createState(parcel);
            }

            @Override
            public Object[] newArray(int i) {
                return newStateArray(i);
            }

            public State createState(Parcel parcel) {
                return new State(parcel);
            }

            public State[] newStateArray(int size) {
                return new State[size];
            }
        }

        public final int getMinSelectedValue() {
            return this.minSelectedValue;
        }

        public final void setMinSelectedValue(int i) {
            this.minSelectedValue = i;
        }

        public final int getMaxSelectedValue() {
            return this.maxSelectedValue;
        }

        public final void setMaxSelectedValue(int i) {
            this.maxSelectedValue = i;
        }

        public State(Parcelable superState) {
            super(superState);
        }

        public State(Parcel parcel) {
            super(parcel);
            this.minSelectedValue = parcel.readInt();
            this.maxSelectedValue = parcel.readInt();
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            super.writeToParcel(parcel, flags);
            parcel.writeInt(this.minSelectedValue);
            parcel.writeInt(this.maxSelectedValue);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
