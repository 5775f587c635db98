/*
 * Forwards each boolean visibility result from a rule stream to a StackClusterScrollView's
 * applyVisibility, unchanged.
 */
package app.ui;

import io.reactivex.functions.Consumer;

class RuleVisibilityConsumer implements Consumer<Boolean> {

    private final StackClusterScrollView view;

    public RuleVisibilityConsumer(StackClusterScrollView view) {
        this.view = view;
    }

    @Override
    public void accept(Boolean show) throws Exception {
        view.applyVisibility(show);
    }
}
