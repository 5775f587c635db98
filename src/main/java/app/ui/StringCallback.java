/*
 * Single-method callback that receives one String value and returns nothing.
 */
package app.ui;

public interface StringCallback {
    void accept(String value);
}
