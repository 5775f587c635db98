/*
 * Receives the start and the end of an integer range through two separate callbacks.
 */
package app.ui;

public interface IntRangeListener {
    void onStartValue(int startValue);

    void onEndValue(int endValue);
}
