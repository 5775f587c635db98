/*
 * A card-style vertical container that keeps a data-bound header, with a title and a
 * call-to-action button, at child index 0 and places content views after it. The constructor
 * inflates the header, applies the styled attributes to it and creates an EmptyStatePresenter. The
 * header binding takes that presenter as its item, and this view acts as the presenter's contract
 * view. Content comes from XML children, picked up in onFinishInflate, or from setContent. When
 * the first content view is an EmptyStateModel it is kept and bound to the presenter. The
 * presenter is attached when the view joins a window and destroyed when it leaves, and a CTA click
 * releases the kept model.
 */
package app.ui;

import com.dradatro.android.balance.lite.R;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.ViewInstrumentation;

@Instrumented
public class CompactView extends LinearLayout implements EmptyStateContract.EmptyStateContractView {

    private final ButtonItemBaseBinding header;
    private final EmptyStatePresenter helper;
    private EmptyStateModel content;

    @SuppressWarnings("UnusedDeclaration")
    public CompactView(Context context) {
        this(context, null);
    }

    public CompactView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, R.attr.rtCardViewStyle);
    }

    public CompactView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflated without attaching so it can be inserted explicitly at index 0 further down. It
        // must exist before applyAttributes runs, because those setters write into its views.
        header = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_compact_view_header, this, false);
        // Falls back to the RtCardViewStyle style when neither the XML attributes nor the theme
        // attribute supply a value. applyAttributes recycles the array.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RtCompactView, defStyleAttr, R.style.RtCardViewStyle);
        applyAttributes(typedArray);

        Resources rs = getResources();
        // setElevation exists only from Lollipop on, so older versions get no elevation.
        if (SdkVersion.isAtLeastLollipop()) {
            setElevation(rs.getDimension(R.dimen.elevation_card));
        }
        final LinearLayout.LayoutParams layoutParams;
        layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Full width with wrapped height and a spacing_xs top margin.
        layoutParams.setMargins(0, rs.getDimensionPixelSize(R.dimen.spacing_xs), 0, 0);
        setLayoutParams(layoutParams);
        setOrientation(VERTICAL);
        addView(header.getRoot(), 0);
        helper = new EmptyStatePresenter(this);

        header.setItem(helper);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Attaches the view to the presenter each time it joins a window, pairing with destroy in
        // onDetachedFromWindow.
        helper.attachView(this);
    }

    /**
     * Replaces every child after the header with the given views. At least one view is required
     * because views[0] is read. Only that first view is checked for being an EmptyStateModel, and
     * the presenter is rebound even when the result is null.
     */
    public void setContent(View... views) {
        // Remove everything except the header at index 0
        int childCount = getChildCount();
        // childCount is read once and index 1 is removed repeatedly, because each removal shifts
        // the remaining children down. With a header plus three content views, three removals
        // leave just the header.
        for (int i = 1; i < childCount; i++) {
            removeViewAt(1);
        }

        if (views[0] instanceof EmptyStateModel) {
            content = (EmptyStateModel) views[0];
        } else {
            content = null;
        }

        for (View view : views) {
            addView(view);
        }

        helper.bind(content);
    }

    @Override
    public void setTitle(String title) {
        header.titleView.setText(title);
    }

    @Override
    public void setCtaText(@StringRes int ctaTextId) {
        header.ctaButton.setText(getResources().getString(ctaTextId));
    }

    public void setCtaText(String ctaTextId) {
        header.ctaButton.setText(ctaTextId);
    }

    public void setCtaTextColor(int color) {
        header.ctaButton.setTextColor(color);
    }

    @Override
    public void setVisibility(Boolean display) {
        // Maps the contract's boolean onto VISIBLE or GONE, so a hidden card takes no layout
        // space.
        if (display) {
            setVisibility(View.VISIBLE);
        } else {
            setVisibility(View.GONE);
        }
    }

    @Override
    public void onCtaClicked() {
        // Without a kept EmptyStateModel, a CTA click does nothing here.
        if (content != null) {
            content.release();
        }
    }

    @Override
    public void setCtaVisible(boolean visible) {
        header.ctaButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @SuppressWarnings("unused")
    public void setOnCtaClickListener(View.OnClickListener listener) {
        if (!(header.ctaButton instanceof View)) {
            header.ctaButton.setOnClickListener(listener);
        } else {
            ViewInstrumentation.setOnClickListener((View) header.ctaButton, listener);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Runs after the XML children are added, so child 1 is the first child declared in XML,
        // placed after the header that the constructor added. Only that one child is considered.
        if (getChildCount() > 1 && (getChildAt(1) instanceof EmptyStateModel)) {
            content = (EmptyStateModel) getChildAt(1);
            helper.bind(content);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        helper.destroy();
    }

    /**
     * Applies the title, the CTA text, CTA visibility (shown by default) and bottom padding (on by
     * default), then recycles the array, so the array must not be read afterwards.
     */
    private void applyAttributes(TypedArray typedArray) {
        if (typedArray == null) {
            return;
        }

        setTitle(typedArray.getString(R.styleable.RtCompactView_rtCvTitleText));
        setCtaText(typedArray.getString(R.styleable.RtCompactView_rtCvCtaText));
        setCtaVisible(typedArray.getBoolean(R.styleable.RtCompactView_rtCvCtaVisible, true));
        applyBottomPadding(typedArray.getBoolean(R.styleable.RtCompactView_rtCvApplyBottomPadding, true));

        typedArray.recycle();
    }

    private void applyBottomPadding(boolean value) {
        // setPadding replaces all four sides, so any left, top or right padding set earlier is
        // reset to 0.
        setPadding(0, 0, 0,
                value ? getResources().getDimensionPixelSize(R.dimen.spacing_xs) : 0);
    }

}
