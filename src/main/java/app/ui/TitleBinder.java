package app.ui;

/**
 * Binds a title value onto the empty-state view header.
 */
class TitleBinder implements Consumer {

    private final EmptyStateContract.View view;

    public TitleBinder(EmptyStateContract.View view) {
        this.view = view;
    }

    /**
     * Values must be String or null; anything else throws ClassCastException.
     */
    @Override
    public void accept(Object value) {
        view.setTitle((String) value);
    }
}
