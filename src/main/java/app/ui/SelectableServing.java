/*
 * Wraps a Serving with a selection flag and an optional unit label that replaces the serving's own
 * unit when displayed. Instances are mutable, so the selection and the override can change after
 * construction. The copy constructor duplicates all three fields while sharing the same Serving
 * object.
 */
package app.ui;

import com.dradatro.android.network.nutrition.domain.Serving;

public class SelectableServing {
    private Serving serving;
    private boolean selected;
    private String unitOverride;

    /**
     * Passing null throws a NullPointerException when its fields are read.
     */
    public SelectableServing(SelectableServing serving) {
        this.selected = serving.selected;
        this.serving = serving.serving;
        this.unitOverride = serving.unitOverride;
    }

    public SelectableServing(Serving serving) {
        this(serving, false);
    }

    /**
     * unitOverride stays null, so getDisplayUnit falls back to the serving's unit.
     */
    public SelectableServing(Serving serving, boolean selected) {
        super();
        this.serving = serving;
        this.selected = selected;
    }

    public String getDisplayUnit() {
        if (unitOverride != null)
            return unitOverride;
        else
            return serving.getUnit();
    }

    public void setUnitOverride(String unitOverride) {
        this.unitOverride = unitOverride;
    }

    public Serving getServing() {
        return serving;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SelectableServing that = (SelectableServing) o;

        // unitOverride takes no part in equality or hashing, so two wrappers that differ only in
        // their override compare equal.
        if (selected != that.selected) return false;
        return serving != null ? serving.equals(that.serving) : that.serving == null;
    }

    @Override
    public int hashCode() {
        int result = serving != null ? serving.hashCode() : 0;
        result = 31 * result + (selected ? 1 : 0);
        return result;
    }
}
