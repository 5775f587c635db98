/*
 * Holds the item type constant _all, whose value is 0.
 */
package app.ui;

public class ItemTypes {
    public static final int _all = 0;
}
