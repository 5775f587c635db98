/*
 * A Consumer that sets the view's title from each value it receives, which must be a String.
 */
package app.ui;

import io.reactivex.functions.Consumer;

class TitleBinder implements Consumer {

    private final EmptyStateContract.EmptyStateContractView view;

    public TitleBinder(EmptyStateContract.EmptyStateContractView view) {
        this.view = view;
    }

    @Override
    public void accept(Object value) {
        view.setTitle((String) value);
    }
}
