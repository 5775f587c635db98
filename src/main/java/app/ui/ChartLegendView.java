package app.ui;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * The legend beside a donut chart: one row per item, a dot in the item's colour and the label its
 * formatter gives for the item's position and value.
 */
public class ChartLegendView extends LinearLayout {

    public ChartLegendView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    @SuppressWarnings("unchecked")
    public void populateLegend(FormattedDonutData data) {
        removeAllViews();
        int dotSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        List<DonutData.DataItem> items = data.getItems();
        for (int i = 0; i < items.size(); i++) {
            DonutData.DataItem item = items.get(i);
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(item.getColor());
            dot.setSize(dotSize, dotSize);
            TextView row = new TextView(getContext());
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setCompoundDrawablesWithIntrinsicBounds(dot, null, null, null);
            row.setCompoundDrawablePadding(dotSize);
            row.setText(data.getFormatter().format(i, (Number) item.getValue()));
            addView(row);
        }
    }
}
