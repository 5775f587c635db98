/*
 * Relays the empty-state call-to-action click from EmptyStateView to the fragment's
 * onEmptyStateCtaClicked handler.
 */
package app.ui;

class WebContentFragment$ClickForwarder implements EmptyStateView.CtaClickListener {
    private final WebContentFragment screen;

    public WebContentFragment$ClickForwarder(WebContentFragment screen) {
        this.screen = screen;
    }

    @Override
    public void onClick() {
        this.screen.onEmptyStateCtaClicked();
    }
}
