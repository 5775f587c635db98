package app.ui;

import com.dradatro.android.friends.model.data.Friend;

/**
 * A friend row of the friends lists; selected marks the friend a deep link asks to highlight.
 */
public final class FriendListItem implements ListItem, Selectable {
    public final Friend friend;
    private boolean selected;

    public FriendListItem(Friend friend) {
        this.friend = friend;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
