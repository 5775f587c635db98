/*
 * Same ids as BindingIds for every name they share, with _all still 0, but without clickListener
 * (4) and topTextVisible (15).
 */
package app.ui;

public class BindingIdsLite {
    public static final int _all = 0;
    public static final int ctaClickListener = 13;
    public static final int data = 9;
    public static final int errorText = 5;
    public static final int iconDrawable = 8;
    public static final int isErrorShown = 6;
    public static final int listener = 10;
    public static final int position = 11;
    public static final int rowText = 7;
    public static final int title = 12;
    public static final int value = 14;
}
