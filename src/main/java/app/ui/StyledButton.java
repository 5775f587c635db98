/*
 * A button that styles itself from attributes into one of three looks chosen by the style value: 0
 * is raised, 1 uses setupFlat, and 2 uses setupCircle, which also forces a square size.
 * Backgrounds are ripple drawables on API 21 and later, or tinted layer drawables on earlier
 * versions, and they are colored through state lists for disabled, pressed, focused and default
 * states. The button can also replace its label with a spinner, draw a shortened subline beneath
 * the label, and center an icon and label by shifting the canvas. The constructor reads
 * attributes, which sets up the background, padding and alpha, before building the spinner. Each
 * draw then re-runs layoutText, which recalculates padding only after text changes.
 */
package app.ui;

import com.dradatro.android.balance.lite.R;
import android.animation.AnimatorInflater;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.ScaleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.support.annotation.AttrRes;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.Px;
import android.support.annotation.RequiresApi;
import android.support.annotation.StringRes;
import android.support.annotation.VisibleForTesting;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.ColorUtils;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.AppCompatButton;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.TransformationMethod;
import android.util.AttributeSet;
import android.widget.TextView;


public class StyledButton extends AppCompatButton {
    /**
     * ColorStateList and StateListDrawable use the first matching set, so the order disabled,
     * pressed, focused, then the empty set (which matches anything) decides priority. A negative
     * entry matches when that state is absent.
     */
    private static final int[] DISABLED_STATE_SET = {-16842910};
    private static final int[] FOCUSED_STATE_SET = {16842908};
    private static final int[] PRESSED_STATE_SET = {16842919};
    private static final int[] EMPTY_STATE_SET = new int[0];
    /**
     * Cached SDK check. Some methods use SdkVersion.isAtLeastLollipop instead for the same
     * decision.
     */
    private static final boolean isLollipopOrLater = Build.VERSION.SDK_INT >= 21;
    private boolean applyIconTint;
    /**
     * Subline text shortened to fit, computed in layoutText and drawn by onDraw. It is set to an
     * empty string when there is no subline text.
     */
    private CharSequence ellipsizedSubline;
    /**
     * Canvas shift that onDraw applies just before the superclass draws the label, so the icon and
     * text land centered even though gravity puts them at the start.
     */
    private float textOffsetX;
    private float textOffsetY;
    private boolean hasColor;
    private int color;
    private int style;
    private int raisedType;
    private int size;
    private boolean hasTextColor;
    private int textColor;
    /**
     * Full state color list saved when progress starts, so hiding progress restores the disabled
     * color as well as the normal one.
     */
    private ColorStateList textColorsBeforeProgress;
    private Drawable icon;
    private boolean showingProgress;
    private SpinnerDrawable progressDrawable;
    /**
     * Half the spinner's width dimension, used in onSizeChanged to give the spinner square bounds
     * centered on the button.
     */
    private int progressRadius;
    private String sublineText;
    private TextPaint sublinePaint;
    private int sublineHeight;
    private int sublineY;
    private int horizontalPadding;
    private final Rect textBounds = new Rect();
    private final Rect sublineBounds = new Rect();
    /**
     * Set whenever text changes. layoutText clears it after picking full or halved horizontal
     * padding, so the padding is chosen only once per text change.
     */
    boolean needsLayout = true;
    private boolean textVisible = true;
    @ColorInt
    private int defaultColor = getThemeColor(R.attr.colorAccent);
    @ColorInt
    private int primaryColor;
    @ColorInt
    private int secondaryColor;
    @ColorInt
    private int disabledBackgroundColor;
    @ColorInt
    private int disabledTextColor;
    @ColorInt
    private int flatHighlightColor;
    @ColorInt
    private int flatDisabledTextColor;
    /**
     * Alpha applied to disabled raised and circle buttons. If the theme leaves the attribute unset
     * it reads as 0, which makes those buttons fully transparent when disabled.
     */
    private float disabledAlpha;

    public StyledButton(Context context) {
        this(context, null);
    }

    public StyledButton(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.rtButtonStyle);
    }

    public StyledButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(attrs, defStyle);
        initProgressDrawable();
    }

    @RequiresApi(api = 21)
    private static Drawable createRippleDrawable(int highlightColor, Drawable background, Drawable pressedMask) {
        return new RippleDrawable(ColorStateList.valueOf(highlightColor), background, pressedMask);
    }

    /**
     * Focused shares the pressed color. Because the empty set comes last, the default color
     * applies only when the view is neither disabled, pressed nor focused.
     */
    private static ColorStateList createStateColorList(@ColorInt int defaultColor, @ColorInt int pressedColor, @ColorInt int disabledColor) {
        return new ColorStateList(new int[][]{DISABLED_STATE_SET, PRESSED_STATE_SET, FOCUSED_STATE_SET, EMPTY_STATE_SET}, new int[]{disabledColor, pressedColor, pressedColor, defaultColor});
    }

    public void setIcon(@DrawableRes int resId) {
        setIcon(ContextCompat.getDrawable(getContext(), resId));
    }

    /**
     * The unscaled icon is stored, while a scaled and wrapped copy is shown. mutate keeps the tint
     * from changing other users of the same drawable, and the tint follows the text color states.
     * A null icon clears all four compound drawables.
     */
    public void setIcon(Drawable icon) {
        this.icon = icon;
        if (icon != null) {
            Drawable scaledDrawable = DrawableCompat.wrap(scaleIconDrawable(icon, getIconSize()));
            if (this.applyIconTint) {
                DrawableCompat.setTintList(scaledDrawable.mutate(), getTextColorList());
            }
            setCompoundDrawables(scaledDrawable, null, null, null);
            setCompoundDrawablePadding(getDimensionPixelSize(R.dimen.btn_icon_padding));
            return;
        }
        setCompoundDrawables(null, null, null, null);
    }

    public void setSublineText(@StringRes int resourceId) {
        setSublineText(getResources().getString(resourceId));
    }

    @Override // android.widget.TextView
    public void setText(CharSequence text, TextView.BufferType type) {
        super.setText(text, type);
        this.needsLayout = true;
    }

    public void setSublineText(@Nullable String text) {
        this.sublineText = text;
        this.needsLayout = true;
        postInvalidateOnAnimation();
    }

    public void setColor(@ColorInt int color) {
        this.hasColor = true;
        this.color = color;
        // A flat button derives its text color from color, so its whole flat setup is rebuilt.
        // Other styles only need a new background and text colors.
        if (this.style == 1) {
            setupFlat();
        } else {
            updateBackground();
        }
    }

    @Override // android.widget.TextView, android.view.View
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Only raised and circle buttons fade when disabled. Flat buttons rely on their disabled
        // text color list instead.
        if ((this.style == 0 || this.style == 2) && !enabled) {
            setAlpha(this.disabledAlpha);
        } else {
            setAlpha(1.0f);
        }
        // sublinePaint is null until readAttributes creates it. This keeps the subline the same
        // color as the label for the current enabled state.
        if (this.sublinePaint != null) {
            this.sublinePaint.setColor(getCurrentTextColor());
        }
    }

    public void setTextVisible(boolean visible) {
        this.textVisible = visible;
        postInvalidateOnAnimation();
    }

    public void setShowProgress(boolean showProgress) {
        if (showProgress && !this.showingProgress) {
            // The label's state colors are saved, so hiding progress restores its disabled color
            // too. Setting color 0 makes the label transparent while the spinner draws in its
            // place.
            this.textColorsBeforeProgress = getTextColors();
            setTextColor(0);
            this.progressDrawable.start();
        } else if (!showProgress && this.showingProgress) {
            this.progressDrawable.stop();
            setTextColor(this.textColorsBeforeProgress);
        }
        // The button is disabled while progress shows, which also applies disabledAlpha for raised
        // and circle styles. Hiding progress always calls setEnabled(true).
        this.showingProgress = showProgress;
        setEnabled(!this.showingProgress);
        postInvalidateOnAnimation();
    }

    @ColorInt
    public int getThemeColor(@AttrRes int resId) {
        return ThemeUtils.resolveThemeColor(getContext(), resId);
    }

    public void setSize(int size) {
        this.size = size;
        invalidate();
    }

    @VisibleForTesting
    public void setupFlat() {
        Drawable background = ContextCompat.getDrawable(getContext(), R.drawable.btn_flat_shape);
        Drawable fallbackBackground = new LayerDrawable(new Drawable[]{background});
        // The medium family is used only from Lollipop onward; earlier versions use plain
        // sans-serif.
        setTypeface(Typeface.create(SdkVersion.isAtLeastLollipop() ? "sans-serif-medium" : "sans-serif", 0));
        // From Lollipop onward, the ripple has no content and uses the flat shape only as its
        // mask, so the button is transparent until the highlight shows. Earlier versions use the
        // plain shape, tinted on the following lines.
        setBackground(SdkVersion.isAtLeastLollipop() ? createRippleDrawable(this.flatHighlightColor, null, background) : fallbackBackground);
        if (!isLollipopOrLater) {
            ViewCompat.setBackgroundTintList(this, getFlatBackgroundTintList());
            ViewCompat.setBackgroundTintMode(this, PorterDuff.Mode.MULTIPLY);
        }
        if (SdkVersion.isAtLeastLollipop()) {
            setLetterSpacing(0.0f);
        }
        setTextColor(getFlatTextColorList());
    }

    public void setRaisedType(int type) {
        this.raisedType = type;
        if (this.style != 1) {
            updateBackground();
        }
    }

    @Override // android.view.View
    protected boolean verifyDrawable(@NonNull Drawable who) {
        // Claiming the spinner here lets its invalidate and scheduling calls reach this view,
        // which is set as its callback. Without this, its animation frames would not redraw the
        // button.
        return who == this.progressDrawable || super.verifyDrawable(who);
    }

    @Override // android.view.View
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width passes through unchanged except for circles. Height is forced to a fixed size for
        // each style and size. A raised or circle button with a size other than 0 or 1 keeps the
        // height from the spec.
        int defaultWidth = widthMeasureSpec;
        int defaultHeight = MeasureSpec.getSize(heightMeasureSpec);
        if (this.style == 0) {
            if (this.size == 0) {
                defaultHeight = getDimensionPixelSize(R.dimen.btn_big_height);
            } else if (this.size == 1) {
                defaultHeight = getDimensionPixelSize(R.dimen.btn_small_height);
            }
        } else if (this.style == 1) {
            defaultHeight = getDimensionPixelSize(R.dimen.btn_flat_height);
        } else if (this.style == 2) {
            if (this.size == 0) {
                defaultHeight = getDimensionPixelSize(R.dimen.btn_circle_big_size);
            } else if (this.size == 1) {
                defaultHeight = getDimensionPixelSize(R.dimen.btn_circle_small_size);
            }
            // Circle buttons are square
            defaultWidth = MeasureSpec.makeMeasureSpec(defaultHeight, 1073741824);
        }
        super.onMeasure(defaultWidth, MeasureSpec.makeMeasureSpec(defaultHeight, 1073741824));
    }

    @Override // android.widget.TextView, android.view.View
    protected void onDraw(Canvas canvas) {
        // Skipping the superclass draw hides the label, icon, subline and spinner. The background
        // is still drawn because View.draw paints it before calling onDraw.
        if (!this.textVisible) {
            return;
        }
        layoutText();
        if (this.ellipsizedSubline != null && this.style == 0 && this.size == 0 && !this.showingProgress) {
            // With center alignment, x is the horizontal middle. The baseline sits sublineY above
            // the bottom edge, as computed in layoutText.
            canvas.drawText(this.ellipsizedSubline.toString(), getWidth() >> 1, getHeight() - this.sublineY, this.sublinePaint);
        }
        if (this.showingProgress) {
            this.progressDrawable.draw(canvas);
        }
        // The shift comes after the spinner has drawn, so it moves only the label and icon drawn
        // by the superclass.
        canvas.translate(this.textOffsetX, this.textOffsetY);
        super.onDraw(canvas);
    }

    @Override // android.widget.TextView, android.view.View
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int cx = w / 2;
        int cy = h / 2;
        // Example: a 200 × 48 button with radius 12 gives spinner bounds (88, 12, 112, 36).
        this.progressDrawable.setBounds(cx - this.progressRadius, cy - this.progressRadius, cx + this.progressRadius, cy + this.progressRadius);
    }

    /**
     * This must run after readAttributes, because style and textColor are read there. A flat
     * button's ring uses the text color attribute, which is 0 if unset; other styles use a fixed
     * color.
     */
    private void initProgressDrawable() {
        int ringColor;
        this.progressRadius = getResources().getDimensionPixelSize(R.dimen.btn_progress_drawable_width) / 2;
        int ringWeight = getResources().getDimensionPixelSize(R.dimen.btn_progress_ring_weight);
        if (this.style == 1) {
            ringColor = this.textColor;
        } else {
            ringColor = -1;
        }
        this.progressDrawable = new SpinnerDrawable(getContext(), ringColor, ringWeight, DeviceInfo.getDensity(getContext()));
        this.progressDrawable.setCallback(this);
    }

    private void readAttributes(AttributeSet attrs, int defStyle) {
        TypedArray styledThemeAttrs = getContext().obtainStyledAttributes(attrs, R.styleable.RtButtonThemeAttrs, defStyle, 0);
        this.primaryColor = styledThemeAttrs.getColor(R.styleable.RtButtonThemeAttrs_rtButtonPrimaryHighlightColor, -65536);
        this.secondaryColor = styledThemeAttrs.getColor(R.styleable.RtButtonThemeAttrs_rtButtonSecondaryHighlightColor, -16711936);
        this.disabledBackgroundColor = styledThemeAttrs.getColor(R.styleable.RtButtonThemeAttrs_rtButtonDisabledBackgroundColor, 0);
        this.disabledTextColor = styledThemeAttrs.getColor(R.styleable.RtButtonThemeAttrs_rtButtonDisabledTextColor, 0);
        this.disabledAlpha = styledThemeAttrs.getFloat(R.styleable.RtButtonThemeAttrs_rtButtonDisabledAlpha, 0.0f);
        this.flatHighlightColor = styledThemeAttrs.getColor(R.styleable.RtButtonThemeAttrs_rtButtonFlatHighlightColor, 0);
        this.flatDisabledTextColor = styledThemeAttrs.getColor(R.styleable.RtButtonThemeAttrs_rtButtonFlatDisabledTextColor, 0);
        styledThemeAttrs.recycle();
        TypedArray styledAttrs = getContext().obtainStyledAttributes(attrs, R.styleable.RtButton, defStyle, 0);
        // hasColor and hasTextColor record whether the attributes were given, so the color helpers
        // can tell "not set" apart from a real value of 0.
        this.hasColor = styledAttrs.hasValue(R.styleable.RtButton_rtbColor);
        this.hasTextColor = styledAttrs.hasValue(R.styleable.RtButton_rtbTextColor);
        this.style = styledAttrs.getInt(R.styleable.RtButton_rtbStyle, 0);
        this.raisedType = styledAttrs.getInt(R.styleable.RtButton_rtbRaisedType, 0);
        this.size = styledAttrs.getInt(R.styleable.RtButton_rtbSize, 0);
        this.color = styledAttrs.getInt(R.styleable.RtButton_rtbColor, 0);
        this.textColor = styledAttrs.getColor(R.styleable.RtButton_rtbTextColor, 0);
        this.applyIconTint = styledAttrs.getBoolean(R.styleable.RtButton_rtbApplyIconTint, true);
        this.sublineText = styledAttrs.getString(R.styleable.RtButton_rtbSublineText);
        setIcon(styledAttrs.getDrawable(R.styleable.RtButton_rtbIcon));
        styledAttrs.recycle();
        // sublinePaint must exist before the style setup below, because updateBackground sets its
        // color.
        this.sublinePaint = new TextPaint(1);
        this.sublinePaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.text_size_caption));
        this.sublinePaint.setTextAlign(Paint.Align.CENTER);
        if (this.style == 0) {
            updateBackground();
        } else if (this.style == 1) {
            setupFlat();
        } else if (this.style == 2) {
            setupCircle();
        }
        // Size picks the padding first, then style overrides it: flat gets its own padding and
        // circle gets none. This value is the base that layoutText may halve.
        this.horizontalPadding = 0;
        if (this.size == 0) {
            this.horizontalPadding = getDimensionPixelSize(R.dimen.btn_big_padding_horizontal);
        } else if (this.size == 1) {
            this.horizontalPadding = getDimensionPixelSize(R.dimen.btn_small_padding_horizontal);
        }
        if (this.style == 1) {
            this.horizontalPadding = getDimensionPixelSize(R.dimen.btn_flat_padding_horizontal);
        } else if (this.style == 2) {
            this.horizontalPadding = 0;
        }
        setPadding(this.horizontalPadding, 0, this.horizontalPadding, 0);
        Paint.FontMetrics sublineFontMetrics = this.sublinePaint.getFontMetrics();
        // Ascent is negative, so descent minus ascent gives the full line height of the caption
        // text.
        this.sublineHeight = ((int) (sublineFontMetrics.descent - sublineFontMetrics.ascent)) + 0;
        // Calling setEnabled with the current state applies the disabled alpha and the subline
        // color now that style and paint are set.
        setEnabled(isEnabled());
        setGravity(8388627);
    }

    private void updateBackground() {
        Drawable baseShape = ContextCompat.getDrawable(getContext(), R.drawable.btn_raised_shape);
        Drawable fallbackBackground = new LayerDrawable(new Drawable[]{baseShape});
        // The ripple highlight is secondaryColor for raised type 1 and primaryColor otherwise.
        // Below Lollipop there is no ripple, and the pressed color comes from the tint list
        // instead.
        Drawable backgroundDrawable = isLollipopOrLater ? createRippleDrawable(this.raisedType == 1 ? this.secondaryColor : this.primaryColor, baseShape, null) : fallbackBackground;
        // mutate keeps the tint from reaching other users of the btn_raised_shape drawable.
        Drawable tintDrawable = DrawableCompat.wrap(backgroundDrawable.mutate());
        DrawableCompat.setTintList(tintDrawable, getRaisedBackgroundTintList());
        DrawableCompat.setTintMode(tintDrawable, PorterDuff.Mode.MULTIPLY);
        if (this.raisedType == 1) {
            int outlineColorNormal = getColor(R.color.btn_secondary_outline_normal);
            int outlineColorPressed = getColor(R.color.btn_secondary_outline_pressed);
            // The disabled state gets stroke color 0, so no outline is drawn while disabled.
            int outlineColorInactive = 0;
            if (!isLollipopOrLater) {
                outlineColorNormal = getColor(R.color.btn_secondary_outline_normal_pre_l);
                outlineColorPressed = getColor(R.color.btn_secondary_outline_pressed_pre_l);
            }
            tintDrawable = createOutlinedDrawable(tintDrawable, getResources().getDimensionPixelSize(R.dimen.btn_secondary_outline_width), outlineColorNormal, outlineColorPressed, outlineColorInactive);
        }
        // On API 21 exactly, the background is set to backgroundDrawable and tinted through the
        // support background tint. Only the other branch uses tintDrawable, including the outline
        // added for type 1.
        if (Build.VERSION.SDK_INT == 21) {
            setBackground(backgroundDrawable);
            setSupportBackgroundTintList(getRaisedBackgroundTintList());
            setSupportBackgroundTintMode(PorterDuff.Mode.MULTIPLY);
        } else {
            setBackground(tintDrawable);
        }
        setTextColor(getTextColorList());
        this.sublinePaint.setColor(getCurrentTextColor());
    }

    private void setupCircle() {
        // Circle buttons show only an icon, so the text is cleared. setMinWidth(0) keeps a minimum
        // width from widening the square that onMeasure sets.
        setText("");
        updateBackground();
        setMinWidth(0);
        if (Build.VERSION.SDK_INT >= 21) {
            setStateListAnimator(AnimatorInflater.loadStateListAnimator(getContext(), R.animator.button_circle_state_list_anim));
        }
    }

    private Drawable scaleIconDrawable(Drawable drawable, int size) {
        // The scale fraction is 1 minus target size over intrinsic height. For example, a 48 px
        // icon and a 24 px target give 0.5. The drawable is set to level 10000 with bounds of size
        // by size.
        float levelScale = 1.0f - ((float) size / drawable.getIntrinsicHeight());
        ScaleDrawable scaleDrawable = new ScaleDrawable(drawable, 0, levelScale, levelScale);
        scaleDrawable.setLevel(10000);
        scaleDrawable.setBounds(0, 0, size, size);
        return scaleDrawable;
    }

    private int getIconSize() {
        if (this.style == 2) {
            // Any size other than 0 uses the small icon dimension, for both circle and other
            // styles.
            return getDimensionPixelSize(this.size == 0 ? R.dimen.btn_circle_big_icon_size : R.dimen.btn_circle_small_icon_size);
        }
        return getDimensionPixelSize(this.size == 0 ? R.dimen.btn_big_icon_size : R.dimen.btn_small_icon_size);
    }

    // Centers icon and text horizontally, halving the padding when the content doesn't fit,
    // and shifts the text up to make room for the subline.
    private void layoutText() {
        // While detached, the offsets and subline keep their previous values.
        if (!isAttachedToWindow()) {
            return;
        }
        float availWidth = (getWidth() - getPaddingLeft()) - getPaddingRight();
        TransformationMethod transformationMethod = getTransformationMethod();
        // The transformed text is measured, so the width matches what is displayed, such as
        // all-caps text.
        String textString = (transformationMethod != null ? transformationMethod.getTransformation(getText(), this) : getText()).toString();
        float textWidth = getPaint().measureText(textString);
        Drawable iconDrawable = getCompoundDrawables()[0];
        int iconSize = iconDrawable != null ? getIconSize() : 0;
        // The icon gap counts only when both text and icon are present.
        int compoundDrawablePadding = (!(textWidth > 0.0f) || iconDrawable == null) ? 0 : getCompoundDrawablePadding();
        if (this.needsLayout) {
            // Example: width 200, horizontal padding 24, and icon plus text of 160 gives 160 >
            // 152, so the padding drops to 12 on each side.
            if (iconSize + compoundDrawablePadding + textWidth > getWidth() - (this.horizontalPadding * 2) && this.horizontalPadding > 0) {
                int adjustedPadding = this.horizontalPadding / 2;
                setPadding(adjustedPadding, getPaddingTop(), adjustedPadding, getPaddingBottom());
            } else {
                setPadding(this.horizontalPadding, getPaddingTop(), this.horizontalPadding, getPaddingBottom());
            }
            this.needsLayout = false;
            // Available width is recomputed because the padding may just have changed.
            availWidth = (getWidth() - getPaddingLeft()) - getPaddingRight();
        }
        float textOrIconWidth = textWidth;
        float computedPadding = compoundDrawablePadding;
        // A circle button is centered on its icon alone, since its text was cleared.
        if (this.style == 2) {
            textOrIconWidth = 0.0f;
            computedPadding = 0.0f;
        }
        // Example: available width 176 and content 120 gives an offset of 28. Content wider than
        // the space is clamped to 0, not shifted left.
        this.textOffsetX = Math.max((availWidth - (textOrIconWidth + iconSize + computedPadding)) / 2.0f, 0.0f);
        this.textOffsetY = 0.0f;
        // A subline is laid out only for style 0 with size 0. For other combinations with a
        // subline set, ellipsizedSubline keeps whatever value it had before, but onDraw checks the
        // same conditions and does not draw it.
        if (this.sublineText == null || this.style != 0 || this.size != 0) {
            if (this.sublineText == null) {
                this.ellipsizedSubline = "";
            }
        } else {
            getPaint().getTextBounds(getText().toString(), 0, getText().length(), this.textBounds);
            this.sublinePaint.getTextBounds(this.sublineText, 0, this.sublineText.length(), this.sublineBounds);
            // Splits the leftover height evenly above and below the label and subline. Example:
            // height 64, text bounds 14 and subline 16 give sublineY = 17, so the baseline is at
            // 47 and textOffsetY = -(32 - 7 - 17) = -8, moving the label up by 8.
            this.sublineY = ((getHeight() - this.textBounds.height()) - this.sublineHeight) >> 1;
            this.textOffsetY = -(float) ((getHeight() >> 1) - (this.textBounds.height() >> 1) - this.sublineY);
            int sublineWidth = (getWidth() - getPaddingLeft()) - getPaddingRight();
            // The subline is cut with a trailing ellipsis to the padded width, which is the same
            // width available to the label.
            this.ellipsizedSubline = TextUtils.ellipsize(this.sublineText, this.sublinePaint, sublineWidth, TextUtils.TruncateAt.END);
        }
    }

    @Px
    private int getDimensionPixelSize(@DimenRes int dimenId) {
        return getResources().getDimensionPixelSize(dimenId);
    }

    @ColorInt
    private int getColor(@ColorRes int colorId) {
        return ContextCompat.getColor(getContext(), colorId);
    }

    private ColorStateList getRaisedBackgroundTintList() {
        int highlightColor;
        int pressedColor;
        int normalColor = this.defaultColor;
        // The normal color is color only for raised type 0 when one was given. Type 1 is white,
        // and everything else falls back to the theme accent.
        if (this.raisedType == 0 && this.hasColor) {
            normalColor = this.color;
        } else if (this.raisedType == 1) {
            normalColor = getColor(R.color.white);
        }
        if (this.raisedType == 0) {
            highlightColor = this.primaryColor;
        } else {
            highlightColor = this.secondaryColor;
        }
        int disabledColor = this.disabledBackgroundColor;
        // From Lollipop onward the ripple provides the press highlight, so pressed keeps the
        // normal tint. Earlier versions show it by layering the highlight over the normal color.
        if (isLollipopOrLater) {
            pressedColor = normalColor;
        } else {
            pressedColor = ColorUtils.compositeColors(highlightColor, normalColor);
        }
        return createStateColorList(normalColor, pressedColor, disabledColor);
    }

    private ColorStateList getTextColorList() {
        int defaultColor = ViewCompat.MEASURED_STATE_MASK;
        // Raised type 0 defaults to white text. Type 1 falls back to color and then the accent.
        // Any other type keeps the starting constant. Pressed matches normal, and only the
        // disabled color differs.
        if (this.raisedType == 0) {
            if (this.hasTextColor) {
                defaultColor = this.textColor;
            } else {
                defaultColor = getColor(R.color.white);
            }
        } else if (this.raisedType == 1) {
            if (this.hasTextColor) {
                defaultColor = this.textColor;
            } else if (this.hasColor) {
                defaultColor = this.color;
            } else {
                defaultColor = this.defaultColor;
            }
        }
        return createStateColorList(defaultColor, defaultColor, this.disabledTextColor);
    }

    private ColorStateList getFlatBackgroundTintList() {
        // Transparent except when pressed or focused. With MULTIPLY mode on pre-Lollipop versions,
        // this shows the flat highlight only while touched.
        return createStateColorList(0, this.flatHighlightColor, 0);
    }

    private ColorStateList getFlatTextColorList() {
        int stateBasedTextColor;
        int defaultColor = this.defaultColor;
        if (this.hasTextColor) {
            // The text color attribute wins over color, and color wins over the theme accent.
            // Disabled always uses the flat disabled text color.
            stateBasedTextColor = this.textColor;
        } else if (this.hasColor) {
            stateBasedTextColor = this.color;
        } else {
            stateBasedTextColor = defaultColor;
        }
        return createStateColorList(stateBasedTextColor, stateBasedTextColor, this.flatDisabledTextColor);
    }

    private Drawable createOutlinedDrawable(Drawable fillDrawable, int strokeWidth, int normalStrokeColor, int pressedStrokeColor, int disabledStrokeColor) {
        StateListDrawable strokeDrawable = new StateListDrawable();
        strokeDrawable.addState(DISABLED_STATE_SET, createRoundedStroke(strokeWidth, disabledStrokeColor));
        strokeDrawable.addState(PRESSED_STATE_SET, createRoundedStroke(strokeWidth, pressedStrokeColor));
        strokeDrawable.addState(FOCUSED_STATE_SET, createRoundedStroke(strokeWidth, pressedStrokeColor));
        strokeDrawable.addState(EMPTY_STATE_SET, createRoundedStroke(strokeWidth, normalStrokeColor));
        // The outline layer is drawn over the fill. Each state gets its own stroke-only rounded
        // shape, chosen by the same state order as the color lists.
        return new LayerDrawable(new Drawable[]{fillDrawable, strokeDrawable});
    }

    private Drawable createRoundedStroke(int strokeWidth, int color) {
        GradientDrawable strokeShape = new GradientDrawable();
        // The corner radius comes from the same button dimension for every stroke. Since no fill
        // is set, only the outline shows.
        strokeShape.setCornerRadius(getResources().getDimensionPixelSize(R.dimen.btn_corner_radius));
        strokeShape.setStroke(strokeWidth, color);
        return strokeShape;
    }
}
