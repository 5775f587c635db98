/*
 * Extends DonutData with a label formatter that maps a segment's position and value to text.
 * DonutChartView shows its legend only for this subtype.
 */
package app.ui;

import android.support.annotation.NonNull;

public class FormattedDonutData<E extends Number> extends DonutData<E>{
    private LabelFormatter formatter;

    public FormattedDonutData(@NonNull LabelFormatter<E> labelFormatter) {
        this.formatter = labelFormatter;
    }

    public LabelFormatter<E> getFormatter() {
        return formatter;
    }

    public interface LabelFormatter<E> {
        String format(int position, E value);
    }
}
