/*
 * Renders a data-bound list row with a caption and a donut chart of the carbohydrate, protein and
 * fat shares, with the rounded calorie figure as the chart title. Each call to bind rebuilds the
 * chart data and labels each slice with its share as a percentage. It also passes whether this is
 * the instance's first bind.
 */
package app.ui;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.dradatro.android.balance.lite.R;
import com.xwray.groupie.databinding.BindableItem;

public final class MacroNutrientRatioItem extends BindableItem<BaseHeaderBinding>
{
    private final String caption;
    private boolean firstDraw;
    private final MacroNutrientDistribution macroNutrientDistribution;
    private final float rda;
    
    public MacroNutrientRatioItem(final String caption, final MacroNutrientDistribution macroNutrientDistribution, final float rda) {
        super();
        this.caption = caption;
        this.macroNutrientDistribution = macroNutrientDistribution;
        this.rda = rda;
        this.firstDraw = true;
    }
    
    @Override
    public long getId() {
        return this.hashCode();
    }
    
    @Override
    public int getLayout() {
        return R.layout.item_macro_nutrient_ratio;
    }
    
    @Override
    public void bind(final BaseHeaderBinding binding, final int position) {
        final View root = binding.getRoot();
        final Context context = root.getContext();
        // The formatter maps slice indices to labels, and the indices follow the addItem order
        // below: 0 carbs, 1 protein, 2 fat. Reordering those calls requires changing the switch as
        // well.
        final FormattedDonutData formattedDonutData = new FormattedDonutData<>(new FormattedDonutData.LabelFormatter<Float>() {
            @Override
            public String format(final int index, final Float value) {
                String string = "";
                // Any index outside 0 to 2 gets an empty label. Each share is a fraction scaled to
                // a whole percent, so 0.456 becomes 46.
                switch (index) {
                    default: {
                        return string;
                    }
                    case 2: {
                        return context.getString(R.string.formatted_macro_nutrients_ratio_percent_fat, new Object[] { Math.round(MacroNutrientRatioItem.this.macroNutrientDistribution.getFat() * 100.0f) });
                    }
                    case 1: {
                        return context.getString(R.string.formatted_macro_nutrients_ratio_percent_protein, new Object[] { Math.round(MacroNutrientRatioItem.this.macroNutrientDistribution.getProtein() * 100.0f) });
                    }
                    case 0: {
                        return context.getString(R.string.formatted_macro_nutrients_ratio_percent_carbs, new Object[] { Math.round(MacroNutrientRatioItem.this.macroNutrientDistribution.getCarbs() * 100.0f) });
                    }
                }
            }
        });
        formattedDonutData.addItem(this.macroNutrientDistribution.getCarbs(), ContextCompat.getColor(context, R.color.macro_nutrients_pie_chart_carbs));
        formattedDonutData.addItem(this.macroNutrientDistribution.getProtein(), ContextCompat.getColor(context, R.color.macro_nutrients_pie_chart_protein));
        formattedDonutData.addItem(this.macroNutrientDistribution.getFat(), ContextCompat.getColor(context, R.color.macro_nutrients_pie_chart_fat));
        final TextView caption = binding.caption;
        caption.setText(this.caption);
        // The rda is rounded to the nearest whole number for the title, so 1999.6 shows as 2000.
        binding.content.setTitle(String.valueOf(Math.round(this.rda)));
        binding.content.setSubtitle(context.getString(R.string.calories_short));
        // Radius and ring width are read in pixels from dimension resources.
        binding.content.setDonutChartConfig(new DonutChartView.DonutChartConfig(context.getResources())
                .withRadius(context.getResources().getDimensionPixelSize(R.dimen.pp_donut_chart_radius))
                .withRingWidth(context.getResources().getDimensionPixelSize(R.dimen.pp_donut_chart_width)));
        // firstDraw is true only on this instance's first bind and is cleared right after, so
        // binding the same item again passes false.
        binding.content.setDonutChartData((DonutData)formattedDonutData, this.firstDraw);
        this.firstDraw = false;
    }
}
