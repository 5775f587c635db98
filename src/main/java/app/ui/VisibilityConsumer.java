/*
 * Receives each visibility result that ClusterStackView subscribes to on attach and passes it to
 * applyVisibility, where true shows the view and false hides it.
 */
package app.ui;

import io.reactivex.functions.Consumer;

class VisibilityConsumer implements Consumer<Boolean> {

    private final ClusterStackView view;

    public VisibilityConsumer(ClusterStackView view) {
        this.view = view;
    }

    @Override
    public void accept(Boolean show) throws Exception {
        view.applyVisibility(show);
    }
}
