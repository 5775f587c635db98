package app.ui;

/**
 * Tells an observer of a DataProvider that its data changed; the observer reads the new data
 * from its source.
 */
public class DataChangeEvent {
}
