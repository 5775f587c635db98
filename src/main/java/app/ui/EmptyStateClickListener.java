package app.ui;

import android.view.View;

/**
 * The click on an empty state's call-to-action button, handed to the view's CTA listener.
 */
final class EmptyStateClickListener implements View.OnClickListener {
    private final EmptyStateView emptyStateView;

    EmptyStateClickListener(EmptyStateView emptyStateView) {
        this.emptyStateView = emptyStateView;
    }

    @Override
    public void onClick(View v) {
        emptyStateView.onCtaClicked(v);
    }
}
