/*
 * Forwards content-change notifications to the owning binder's refresh(), ignoring changes this
 * observer caused itself, with callbacks delivered through the given handler.
 */
package app.ui;

import android.database.ContentObserver;
import android.os.Handler;

class ContentChangeObserver extends ContentObserver {
    private final BasePlayerBinder owner;

    public ContentChangeObserver(Handler handler, BasePlayerBinder owner) {
        super(handler);
        this.owner = owner;
    }

    @Override
    public boolean deliverSelfNotifications() {
        return false;
    }

    @Override
    public void onChange(boolean selfChange) {
        this.owner.refresh();
    }
}
