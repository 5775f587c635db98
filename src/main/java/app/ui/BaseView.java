package app.ui;

/**
 * Marker for the view side of an MVP contract: each contract's View extends it, and Presenter and
 * ViewProxy are typed on it.
 */
public interface BaseView {
}
