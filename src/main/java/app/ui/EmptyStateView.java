/*
 * A percent frame layout that inflates view_empty_state through data binding and exposes its icon,
 * title, main message and CTA button. The constructor inflates the layout, applies the styled
 * attributes (default style rtEmptyStateViewStyle) and routes CTA button clicks through
 * EmptyStateClickListener. onCtaClicked then forwards them to the registered CtaClickListener. In
 * the layout preview the constructor returns before inflating, so binding stays null.
 */
package app.ui;

import com.dradatro.android.balance.lite.R;
import android.content.Context;
import android.content.res.TypedArray;
import android.databinding.DataBindingUtil;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.annotation.AttrRes;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.percent.PercentFrameLayout;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.content.res.AppCompatResources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.ViewInstrumentation;

@Instrumented
public class EmptyStateView extends PercentFrameLayout {
    /**
     * Null in edit mode, and every setter dereferences it.
     */
    private CtaItemBaseBinding binding;
    @ColorInt
    private int iconColor;
    private CtaClickListener ctaListener;

    public EmptyStateView(@NonNull Context context) {
        this(context, null);
    }

    public EmptyStateView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, R.attr.rtEmptyStateViewStyle);
    }

    public EmptyStateView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout preview gets an empty view, with no inflation and no attribute handling.
        if (isInEditMode()) return;
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_empty_state, this, true);
        // applyAttributes recycles this typed array when it is done.
        applyAttributes(context.obtainStyledAttributes(attrs, R.styleable.RtEmptyStateView, defStyleAttr, 0));
        android.widget.Button ctaButton = binding.ctaButton;
        EmptyStateClickListener clickListener = new EmptyStateClickListener(this);
        if (!(ctaButton instanceof View)) {
            ctaButton.setOnClickListener(clickListener);
        } else {
            ViewInstrumentation.setOnClickListener((View) ctaButton, clickListener);
        }

        // Clickable makes the layout consume taps on its own area. Disabling child clipping lets
        // children draw outside their bounds.
        setClickable(true);
        setClipChildren(false);
    }

    /**
     * Does nothing until a listener has been set.
     */
    final void onCtaClicked(View v) {
        if (ctaListener != null) {
            ctaListener.onClick();
        }
    }

    private static Drawable tintDrawable(Drawable drawable, @ColorInt int color) {
        if (drawable == null) {
            return null;
        }
        // mutate gives the wrapped drawable its own state, so the tint does not change other
        // drawables loaded from the same resource.
        Drawable wrapped = DrawableCompat.wrap(drawable).mutate();
        // SRC_IN keeps the drawable's alpha shape and fills it with the tint color.
        DrawableCompat.setTintMode(wrapped, PorterDuff.Mode.SRC_IN);
        DrawableCompat.setTint(wrapped, color);
        return wrapped;
    }

    public void setIconColor(@ColorInt int color) {
        // An unchanged color skips re-wrapping. Otherwise the icon currently shown is tinted again
        // with the new color.
        if (iconColor != color) {
            iconColor = color;
            binding.iconView.setImageDrawable(tintDrawable(binding.iconView.getDrawable(), color));
        }
    }

    public void setOnCtaButtonClickListener(CtaClickListener listener) {
        ctaListener = listener;
    }

    public void setCtaButtonVisibility(boolean visible) {
        binding.ctaButton.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setIconVisibility(boolean visible) {
        binding.iconView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setTitleVisibility(boolean visible) {
        binding.titleView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setMainMessageVisibility(boolean visible) {
        binding.mainMessageView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setTitle(String title) {
        binding.titleView.setText(title);
    }

    public void setMainMessage(String mainMessage) {
        binding.mainMessageView.setText(mainMessage);
    }

    public void setCtaButtonText(String ctaButtonText) {
        binding.ctaButton.setText(ctaButtonText);
    }

    public void setIconDrawable(Drawable iconDrawable) {
        binding.iconView.setImageDrawable(tintDrawable(iconDrawable, iconColor));
    }

    public void setTitleColor(@ColorInt int color) {
        binding.titleView.setTextColor(color);
    }

    public void setMainMessageColor(@ColorInt int color) {
        binding.mainMessageView.setTextColor(color);
    }

    @ColorInt
    public int resolveColor(@AttrRes int resId) {
        return ThemeUtils.resolveThemeColor(getContext(), resId);
    }

    private void applyAttributes(TypedArray styledAttributes) {
        if (styledAttributes == null) return;
        // All four parts are visible unless an attribute hides them.
        boolean iconVisible = styledAttributes.getBoolean(R.styleable.RtEmptyStateView_rtEsIconVisible, true);
        boolean titleVisible = styledAttributes.getBoolean(R.styleable.RtEmptyStateView_rtEsTitleVisible, true);
        boolean mainMessageVisible = styledAttributes.getBoolean(R.styleable.RtEmptyStateView_rtEsMainMessageVisible, true);
        boolean ctaButtonVisible = styledAttributes.getBoolean(R.styleable.RtEmptyStateView_rtEsCtaButtonVisible, true);

        setIconVisibility(iconVisible);
        setCtaButtonVisibility(ctaButtonVisible);
        setMainMessageVisibility(mainMessageVisible);
        setTitleVisibility(titleVisible);

        if (styledAttributes.hasValue(R.styleable.RtEmptyStateView_rtEsTitleText)) {
            setTitle(styledAttributes.getString(R.styleable.RtEmptyStateView_rtEsTitleText));
        }

        if (styledAttributes.hasValue(R.styleable.RtEmptyStateView_rtEsMainMessageText)) {
            setMainMessage(styledAttributes.getString(R.styleable.RtEmptyStateView_rtEsMainMessageText));
        }

        if (styledAttributes.hasValue(R.styleable.RtEmptyStateView_rtEsCtaButtonText)) {
            setCtaButtonText(styledAttributes.getString(R.styleable.RtEmptyStateView_rtEsCtaButtonText));
        }

        // The tertiary text color is only a fallback. Title and message colors are applied only
        // when their attributes are present, so otherwise the layout's own colors remain.
        int tertiaryColor = resolveColor(android.R.attr.textColorTertiary);

        if (styledAttributes.hasValue(R.styleable.RtEmptyStateView_rtEsTitleColor)) {
            setTitleColor(styledAttributes.getColor(R.styleable.RtEmptyStateView_rtEsTitleColor, tertiaryColor));
        }

        if (styledAttributes.hasValue(R.styleable.RtEmptyStateView_rtEsMainMessageColor)) {
            setMainMessageColor(styledAttributes.getColor(R.styleable.RtEmptyStateView_rtEsMainMessageColor, tertiaryColor));
        }

        // The icon color is read before the icon itself, so an icon from XML gets the attribute
        // color instead of the field's initial 0.
        iconColor = styledAttributes.getColor(R.styleable.RtEmptyStateView_rtEsIconColor, tertiaryColor);

        if (styledAttributes.hasValue(R.styleable.RtEmptyStateView_rtEsIcon)) {
            // -1 is used only as a fallback, because hasValue has already confirmed the attribute
            // is present.
            int iconResourceId = styledAttributes.getResourceId(R.styleable.RtEmptyStateView_rtEsIcon, -1);
            setIconDrawable(AppCompatResources.getDrawable(getContext(), iconResourceId));
        }
        styledAttributes.recycle();
    }

    @FunctionalInterface
    public interface CtaClickListener {
        void onClick();
    }


}
