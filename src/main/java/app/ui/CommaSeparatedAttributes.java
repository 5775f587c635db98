/*
 * Keeps a set of strings in insertion order without duplicates and joins its non-empty entries
 * into one comma-separated string. The Object-typed contains and remove hand off to String
 * overloads and answer false for any other type. size and getSize both report the underlying set's
 * size.
 */
package app.ui;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;

public final class CommaSeparatedAttributes
extends LinkedHashSet<String> {
    /**
     * Returns the earliest inserted entry, because LinkedHashSet iterates in insertion order.
     * Returns null when the set is empty, and also when the first entry itself is null.
     */
    public final String getFirst() {
        Iterator<String> iterator = iterator();
        return iterator.hasNext() ? iterator.next() : null;
    }

    // joins the non-empty values with ","
    public final String toFilteredCommaString() {
        // count tracks only the kept values, so a comma goes before every kept value but the
        // first. For example, {"a", "", "b", null} gives "a,b", and a set with no non-empty values
        // gives "".
        StringBuilder builder = new StringBuilder();
        int count = 0;
        Iterator<String> iterator = iterator();
        while (iterator.hasNext()) {
            String value = iterator.next();
            if (value != null && value.length() != 0) {
                if (++count > 1) {
                    builder.append(",");
                }
                builder.append(value);
            }
        }
        return builder.toString();
    }

    public CommaSeparatedAttributes() {
    }

    public CommaSeparatedAttributes(Collection<String> c) {
        super(c);
    }

    @Override
    public final boolean contains(Object object2) {
        // A non-null argument that is not a String skips the lookup and gives false.
        return (object2 == null || object2 instanceof String) ? this.contains((String)object2) : false;
    }

    public boolean contains(String object2) {
        return super.contains((Object)object2);
    }

    public int getSize() {
        return super.size();
    }

    @Override
    public final boolean remove(Object object2) {
        return (object2 == null || object2 instanceof String) ? this.remove((String)object2) : false;
    }

    public boolean remove(String object2) {
        return super.remove((Object)object2);
    }

    @Override
    public final int size() {
        return this.getSize();
    }
}
