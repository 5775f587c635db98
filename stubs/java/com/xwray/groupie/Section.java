// Stand-in for groupie's Section (com.xwray.groupie, not served): an optional header, the body groups (or a
// placeholder while there are none) and an optional footer, in that order.
package com.xwray.groupie;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class Section extends NestedGroup {

    private Group header;
    private Group footer;
    private Group placeholder;
    private final List<Group> children = new ArrayList<>();

    public Section() {
        this(null, new ArrayList<Group>());
    }

    public Section(Group header) {
        this(header, new ArrayList<Group>());
    }

    public Section(Collection<? extends Group> children) {
        this(null, children);
    }

    public Section(Group header, Collection<? extends Group> children) {
        this.header = header;
        if (header != null) {
            header.registerGroupDataObserver(this);
        }
        addAll(children);
    }

    private boolean isPlaceholderVisible() {
        return placeholder != null && bodyItemCount() == 0;
    }

    private int bodyItemCount() {
        int count = 0;
        for (Group child : children) {
            count += child.getItemCount();
        }
        return count;
    }

    private List<Group> visibleGroups() {
        List<Group> groups = new ArrayList<>();
        if (header != null) {
            groups.add(header);
        }
        if (isPlaceholderVisible()) {
            groups.add(placeholder);
        } else {
            groups.addAll(children);
        }
        if (footer != null) {
            groups.add(footer);
        }
        return groups;
    }

    @Override
    public Group getGroup(int position) {
        return visibleGroups().get(position);
    }

    @Override
    public int getGroupCount() {
        return visibleGroups().size();
    }

    @Override
    public int getPosition(Group group) {
        return visibleGroups().indexOf(group);
    }

    /**
     * Groupie's Section reports an added or removed group as an inserted or removed item range at
     * its position; this stub, in add, addAll and remove alike, calls notifyChanged, so the
     * adapter refreshes the whole list instead.
     */
    public void add(Group group) {
        group.registerGroupDataObserver(this);
        children.add(group);
        notifyChanged();
    }

    public void addAll(Collection<? extends Group> groups) {
        for (Group group : groups) {
            group.registerGroupDataObserver(this);
        }
        children.addAll(groups);
        notifyChanged();
    }

    public void remove(Group group) {
        group.unregisterGroupDataObserver(this);
        children.remove(group);
        notifyChanged();
    }

    /** Replaces the body with the given groups. */
    public void update(Collection<? extends Group> groups) {
        // As in GroupAdapter.update, groupie's Section.update diffs the old and new body with
        // DiffUtil, while this stub swaps the children and sends one whole-section notifyChanged.
        for (Group group : children) {
            group.unregisterGroupDataObserver(this);
        }
        children.clear();
        for (Group group : groups) {
            group.registerGroupDataObserver(this);
        }
        children.addAll(groups);
        notifyChanged();
    }

    public void setHeader(Group header) {
        if (this.header != null) {
            this.header.unregisterGroupDataObserver(this);
        }
        this.header = header;
        header.registerGroupDataObserver(this);
        notifyChanged();
    }

    public void removeHeader() {
        if (header != null) {
            header.unregisterGroupDataObserver(this);
            header = null;
            notifyChanged();
        }
    }

    public void setFooter(Group footer) {
        if (this.footer != null) {
            this.footer.unregisterGroupDataObserver(this);
        }
        this.footer = footer;
        footer.registerGroupDataObserver(this);
        notifyChanged();
    }

    public void removeFooter() {
        if (footer != null) {
            footer.unregisterGroupDataObserver(this);
            footer = null;
            notifyChanged();
        }
    }

    public void setPlaceholder(Group placeholder) {
        if (this.placeholder != null) {
            this.placeholder.unregisterGroupDataObserver(this);
        }
        this.placeholder = placeholder;
        placeholder.registerGroupDataObserver(this);
        notifyChanged();
    }

    public void removePlaceholder() {
        if (placeholder != null) {
            placeholder.unregisterGroupDataObserver(this);
            placeholder = null;
            notifyChanged();
        }
    }
}
