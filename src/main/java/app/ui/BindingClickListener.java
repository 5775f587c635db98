package app.ui;

/**
 * The position is fixed when the listener is made. If the item moves later, clicks still report
 * the old position.
 */
public final class BindingClickListener implements android.view.View.OnClickListener {
    final OnItemClickCallback callback;
    final int position;

    /**
     * Click listener that forwards clicks together with a fixed position to the callback.
     */
    public BindingClickListener(OnItemClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    /**
     * Clicked View will be passed directly to callback.
     */
    @Override
    public void onClick(android.view.View v) {
        // The callback must not be null, or every click throws a NullPointerException.
        callback.onItemClick(position, v);
    }

    public interface OnItemClickCallback {
        /**
         * @param view The clicked view.
         */
        void onItemClick(int position, android.view.View view);
    }
}
