package app.ui;

import io.reactivex.functions.Consumer;

/**
 * Keeps the view it was built with; a later attachView does not change it.
 */
class TitleConsumer implements Consumer<String> {
    private final EmptyStateContract.EmptyStateContractView view;

    public TitleConsumer(EmptyStateContract.EmptyStateContractView view) {
        this.view = view;
    }

    @Override
    public void accept(String title) {
        this.view.setTitle(title);
    }
}
