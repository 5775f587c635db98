/*
 * Holds a single public int constant, _all, set to zero.
 */
package app.ui;

public class ViewFlags {
    public static final int _all = 0;
}
