/*
 * Relays a CTA button click from the empty-state view to the item's onCtaClicked.
 */
package app.ui;

class CtaClickForwarder implements EmptyStateView.CtaClickListener {
    private final EmptyStateItem item;

    public CtaClickForwarder(EmptyStateItem item) {
        this.item = item;
    }

    @Override
    public void onClick() {
        item.onCtaClicked();
    }
}
