package app.ui;

/**
 * Binding variable ids of the privacy module, the same numbers as the app's BR; 0 is _all.
 */
public class BrIds {
    public static final int _all = 0;
    public static final int clickListener = 4;
    public static final int ctaClickListener = 13;
    public static final int data = 9;
    public static final int errorText = 5;
    public static final int iconDrawable = 8;
    public static final int isErrorShown = 6;
    public static final int listener = 10;
    public static final int position = 11;
    public static final int rowText = 7;
    public static final int title = 12;
    public static final int topTextVisible = 15;
    public static final int value = 14;
}
