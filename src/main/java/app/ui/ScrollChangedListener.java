/*
 * Forwards scroll position changes (new and old left and top) from ObservableScrollView to
 * RegistrationEventHandler.
 */
package app.ui;

class ScrollChangedListener implements ObservableScrollView.ScrollListener {

    private final RegistrationEventHandler owner;

    public ScrollChangedListener(RegistrationEventHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        owner.onScrollChanged(l, t, oldl, oldt);
    }
}
