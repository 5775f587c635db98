/*
 * Orders items ascending by a nullable integer sort order, with null orders first; for example,
 * orders 3, null and 1 sort as null, 1, 3. Comparing with anything that is not a SortableItem
 * throws ClassCastException from the cast.
 */
package app.ui;

public abstract class SortableItem implements Comparable {
    private Integer sortOrder;

    public SortableItem(Integer sortOrder) {
        this.sortOrder = sortOrder;
    }

    @Override
    public int compareTo(Object another) {
        return compareSortOrder((SortableItem) another);
    }

    public int compareSortOrder(SortableItem another) {
        if (another == null) {
            return 1;
        }
        if (this.sortOrder == null) {
            return another.sortOrder == null ? 0 : -1;
        }
        if (another.sortOrder == null) {
            return 1;
        }
        return this.sortOrder.compareTo(another.sortOrder);
    }
}
