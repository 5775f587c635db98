/*
 * Builds a donut chart widget as a horizontal LinearLayout. initView inflates a layout into it,
 * places a DonutRingView in the layout's donut container and appends a ChartLegendView after the
 * inflated children. It then looks up the title, subtitle, icon and content views and styles them
 * from the RtDonutChartView attributes. Data passed to setDonutChartData always goes to the ring,
 * while the legend is shown and filled only for FormattedDonutData. DonutChartConfig carries the
 * ring's radius, separator width and colour, ring width and animation flag, starting from resource
 * defaults.
 */
package app.ui;

import com.dradatro.android.balance.lite.R;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.ViewInstrumentation;

/**
 * A custom view showing a donut chart. Segments are defined by number values and
 * a specified color for each segment. The view uses a {@link DonutRingView} for drawing and
 * a {@link ChartLegendView} for drawing the legend of {@link FormattedDonutData}. Title, subtitle
 * and icon views are shown next to the chart.
 */
@Instrumented
public class DonutChartView extends LinearLayout {
    /**
     * Created in code by createDonutChart rather than inflated, so it is non-null only after
     * initView has run.
     */
    private DonutRingView donutChart;
    private ChartLegendView legend;
    private TextView titleView;
    private TextView subtitleView;
    private ImageView iconView;
    private View contentView;

    public DonutChartView(Context context) {
        this(context, null);
    }

    public DonutChartView(Context context, @Nullable AttributeSet attrs) {
        // Passes 0, so no theme attribute supplies a default style for the RtDonutChartView
        // attributes.
        this(context, attrs, 0);
    }

    public DonutChartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs, defStyleAttr);
    }

    public void setDonutChartConfig(@NonNull DonutChartConfig config) {
        donutChart.setConfig(config);
    }

    public void setDonutChartData(@NonNull DonutData<? extends Number> data) {
        // Reuses the ring's current animation flag. Before any config exists that flag reads
        // false, so a first call through this overload does not animate.
        setDonutChartData(data, this.donutChart.isAnimationEnabled());

    }

    public void setDonutChartData(@NonNull DonutData<? extends Number> data, boolean animate) {
        donutChart.setDonutData(data, animate);
        if (data instanceof FormattedDonutData) {
            legend.setVisibility(VISIBLE);
            LayoutParams layoutParams = (LayoutParams) legend.getLayoutParams();
            // Counts every item, including zero values that the ring hides. Four or more items pin
            // the legend to the top, and up to three centre it beside the ring.
            if (data.getItems().size() > 3) {
                layoutParams.gravity = Gravity.TOP;
            } else {
                layoutParams.gravity = Gravity.CENTER_VERTICAL;
            }
            legend.populateLegend((FormattedDonutData) data);
        } else {
            legend.setVisibility(GONE);
        }
    }

    public void setTitle(@Nullable String title) {
        // A null or empty title hides the view, so it takes no space in the layout.
        titleView.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
        titleView.setText(title);
    }

    public void setSubtitle(@Nullable String subtitle) {
        subtitleView.setVisibility(TextUtils.isEmpty(subtitle) ? GONE : VISIBLE);
        subtitleView.setText(subtitle);
    }

    /**
     * setTextAppearance(int) exists only from API 23, so older versions use the deprecated Context
     * overload. The lint suppression covers the newer call inside the version check.
     */
    @SuppressLint("NewApi")
    public void setTitleStyle(@StyleRes int resId) {
        if (SdkVersion.isAtLeastMarshmallow()) {
            titleView.setTextAppearance(resId);
        } else {
            titleView.setTextAppearance(getContext(), resId);
        }
    }

    @SuppressLint("NewApi")
    public void setSubtitleStyle(@StyleRes int resId) {
        if (SdkVersion.isAtLeastMarshmallow()) {
            subtitleView.setTextAppearance(resId);
        } else {
            subtitleView.setTextAppearance(getContext(), resId);
        }
    }

    public void setIcon(@Nullable Drawable drawable) {
        // Having an icon also makes the content area clickable with a ripple background; removing
        // it clears both.
        setContentClickable(drawable != null);
        iconView.setVisibility(drawable == null ? GONE : VISIBLE);
        iconView.setImageDrawable(drawable);
    }

    private void setContentClickable(boolean clickable) {
        contentView.setClickable(clickable);
        if (clickable) {
            // Resolves the theme's borderless selectable background attribute to a resource id,
            // with 0 as the default.
            int[] attrs = new int[]{R.attr.selectableItemBackgroundBorderless};
            TypedArray ta = getContext().obtainStyledAttributes(attrs);
            int backgroundResource = ta.getResourceId(0, 0);
            ViewCompat.setBackground(contentView, ContextCompat.getDrawable(getContext(), backgroundResource));
            ta.recycle();
        } else {
            ViewCompat.setBackground(contentView, null);
        }
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        // The listener is attached to this layout and also to the inner content view, so taps on
        // the content area reach the same listener.
        super.setOnClickListener(l);
        if(contentView instanceof View) {
            // Routed through the instrumentation helper so the click registration is tracked.
            ViewInstrumentation.setOnClickListener(contentView, l);
        } else {
            contentView.setOnClickListener(l);
        }
    }

    private void initView(AttributeSet attrs, int defStyle) {
        // Horizontal orientation places the inflated chart section and the legend side by side.
        setOrientation(HORIZONTAL);
        // Using this as the root attaches the inflated children directly to this layout.
        LayoutInflater.from(getContext()).inflate(R.layout.view_donut_chart, this);
        // Both helpers must run after inflation, because the ring goes into an inflated container
        // and the legend must follow the inflated children.
        createDonutChart();
        createLegend();

        titleView = (TextView) findViewById(R.id.view_donut_chart_title);
        subtitleView = (TextView) findViewById(R.id.view_donut_chart_subtitle);
        iconView = (ImageView) findViewById(R.id.view_donut_chart_icon);
        contentView = findViewById(R.id.view_donut_chart_content);

        // Read only after the child views are looked up, because the style and icon setters below
        // work on them.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.RtDonutChartView, defStyle, 0);
        setTitleStyle(a.getResourceId(R.styleable.RtDonutChartView_rtDonutChartTitleStyle, R.style.Dradatro_Text_Body2));
        setSubtitleStyle(a.getResourceId(R.styleable.RtDonutChartView_rtDonutChartSubtitleStyle, R.style.Dradatro_Text_Caption));
        // A missing icon attribute yields null, which hides the icon and leaves the content area
        // unclickable.
        setIcon(a.getDrawable(R.styleable.RtDonutChartView_rtDonutChartIcon));
        a.recycle();
    }

    private void createDonutChart() {
        donutChart = new DonutRingView(getContext());
        FrameLayout donutContainer = (FrameLayout) findViewById(R.id.view_donut_chart_donut_container);
        // Index 0 puts the ring beneath any other children of the container, because a FrameLayout
        // draws later children on top.
        donutContainer.addView(donutChart, 0, new FrameLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT));
    }

    private void createLegend() {
        legend = new ChartLegendView(getContext());
        LayoutParams layoutParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = getResources().getDimensionPixelSize(R.dimen.spacing_s);
        // Added after the inflated children, so in this horizontal layout it sits to their right,
        // separated by the small left margin.
        addView(legend, layoutParams);
    }

    /**
     * The configuration of a donut chart.
     * Provides defaults for all relevant drawing properties.
     */
    public static class DonutChartConfig {
        /**
         * The radius of the chart in px.
         */
        protected int radius;

        /**
         * The line width between the segments in px.
         */
        protected float separatorWidth;

        /**
         * The color of the line between the segments.
         */
        @ColorInt
        protected int separatorColor = Color.WHITE;

        /**
         * The width of the ring in px.
         */
        protected float ringWidth;

        /**
         * Whether animations should be run on update or not. Defaults to true.
         */
        protected boolean animate;

        /**
         * Construct a DonutChartConfig and sets the default values for all properties.
         *
         * @param resources Used to load dimension values from resources.
         */
        public DonutChartConfig(Resources resources) {
            // The radius is whole pixels, while the separator and ring widths keep fractional
            // pixel dimensions.
            radius = resources.getDimensionPixelSize(R.dimen.donut_chart_radius);
            separatorWidth = resources.getDimension(R.dimen.donut_chart_clear_line_stroke_width);
            ringWidth = resources.getDimension(R.dimen.donut_chart_ring_width);
            animate = true;
        }

        /**
         * Each setter changes this instance and returns it for chaining. DonutRingView recomputes
         * its ring geometry only on the next setConfig or setDonutData call.
         */
        public DonutChartConfig withRadius(int radius) {
            this.radius = radius;
            return this;
        }

        public DonutChartConfig withRingWidth(float ringWidth) {
            this.ringWidth = ringWidth;
            return this;
        }
    }
}
