/*
 * Groupie section that keeps its own references to its header, footer and placeholder groups and
 * registers itself as a data observer on each one. Varargs helpers wrap loose items in a nested
 * Section, or in a list for update, before calling the Group-based methods.
 */
package app.ui;

import com.xwray.groupie.Group;
import com.xwray.groupie.Item;
import com.xwray.groupie.Section;
import com.xwray.groupie.ViewHolder;

import java.util.Collection;

import kotlin.collections.ArraysKt;

public class RtSection extends Section {

    private Group rtHeader;

    private Group rtPlaceholder;

    private Group rtFooter;

    @Override
    public void setFooter(Group footer) {
        this.rtFooter = footer;
        super.setFooter(footer);
        // The footer must not be null, because this call dereferences it after the superclass has
        // already been given it.
        footer.registerGroupDataObserver(this);
    }

    public final void setFooter(Item<? extends ViewHolder>... items) {
        // All items are wrapped in one new Section, which becomes a single footer group; an empty
        // array gives an empty section.
        setFooter((Group) new Section((Collection) ArraysKt.toList(items)));
    }

    @Override
    public void setHeader(Group header) {
        this.rtHeader = header;
        super.setHeader(header);
        // The same non-null rule applies to the header as to the footer.
        header.registerGroupDataObserver(this);
    }

    public final void setHeader(Item<? extends ViewHolder>... items) {
        setHeader((Group) new Section((Collection) ArraysKt.toList(items)));
    }

    @Override
    public void setPlaceholder(Group placeholder) {
        this.rtPlaceholder = placeholder;
        super.setPlaceholder(placeholder);
        placeholder.registerGroupDataObserver(this);
    }

    @Override
    public void removePlaceholder() {
        super.removePlaceholder();
        // The check covers a section that never had a placeholder set; the reference stays stored
        // after unregistering.
        if (this.rtPlaceholder != null) {
            rtPlaceholder.unregisterGroupDataObserver(this);
        }
    }

    public final void update(Group... items) {
        update((Collection) ArraysKt.toList(items));
    }
}
