/*
 * Passes each Boolean from the visibility stream to the view captured at construction. An item
 * that is not a Boolean fails with a ClassCastException.
 */
package app.ui;

import io.reactivex.functions.Consumer;

class VisibilityConsumer2 implements Consumer {
    private final EmptyStateContract.EmptyStateContractView view;

    public VisibilityConsumer2(EmptyStateContract.EmptyStateContractView view) {
        this.view = view;
    }

    @Override
    public void accept(Object o) {
        this.view.setVisibility((Boolean) o);
    }
}
