package app.ui;

/**
 * Generic marker interface with no methods; it bounds what ModelLoaderCallbacks loads.
 */
public interface Model<T> {

}
