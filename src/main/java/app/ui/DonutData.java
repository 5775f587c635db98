/*
 * Stores chart segments as an ordered list of value and colour pairs, appended in call order.
 * getItems hands out the backing list itself, so items added later are visible to anyone already
 * holding it.
 */
package app.ui;

import android.support.annotation.ColorInt;
import android.support.annotation.VisibleForTesting;

import java.util.ArrayList;
import java.util.List;

public class DonutData<E extends Number> {
    private List<DataItem> items = new ArrayList<>();

    public void addItem(E value, @ColorInt int color) {
        items.add(new DataItem(value, color));
    }

    public List<DataItem> getItems() {
        return items;
    }

    /**
     * An inner, non-static class, so each item is typed by its enclosing data's value type E.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PACKAGE_PRIVATE)
    public class DataItem {
        private E value;
        @ColorInt
        private int color;

        public DataItem(E value, @ColorInt int color) {
            this.value = value;
            this.color = color;

        }

        public E getValue() {
            return value;
        }

        @ColorInt
        public int getColor() {
            return color;
        }
    }
}
