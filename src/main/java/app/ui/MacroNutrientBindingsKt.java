/*
 * Binds a macro-nutrient distribution to a donut chart through layout data binding. Carbs, protein
 * and fat percentages are added in that order, each with its own colour resource. The view's tag
 * records whether the chart has already been given data.
 */
package app.ui;

import android.databinding.BindingAdapter;
import android.support.v4.content.ContextCompat;

import com.dradatro.android.balance.lite.R;

import kotlin.Unit;

public final class MacroNutrientBindingsKt {

    @BindingAdapter({"macroNutrientDistribution"})
    public static final void setMacroNutrientDistribution(DonutChartView chartView,
        MacroNutrientDistribution distribution) {
            // A null distribution leaves the chart showing whatever it had before.
            if (distribution != null) {
                DonutData data = new DonutData<>();
                data.addItem(Float.valueOf(distribution.getCarbsPercent()), ContextCompat.getColor(
                        chartView.getContext(), R.color.macro_nutrients_pie_chart_carbs));
                data.addItem(Float.valueOf(distribution.getProteinPercent()), ContextCompat.getColor(
                        chartView.getContext(), R.color.macro_nutrients_pie_chart_protein));
                data.addItem(Float.valueOf(distribution.getFatPercent()), ContextCompat.getColor(
                        chartView.getContext(), R.color.macro_nutrients_pie_chart_fat));
                // the tag is only null before the first data has been set
                chartView.setDonutChartData(data, chartView.getTag() == null);
                // Setting a non-null marker means only the first call passes true as the second
                // argument, and every later update passes false.
                chartView.setTag(Unit.INSTANCE);
            }
    }
}
