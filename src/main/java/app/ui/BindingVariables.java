/*
 * Integer ids for data-binding variables; each setVariable compares the id it receives against
 * these, and _all (0) is the field id meaning every property of a child binding changed.
 */
package app.ui;

public class BindingVariables {
    public static final int _all = 0;
    /**
     * The only id that TermsOfServiceBinding and TermsWithToolbarBinding accept in setVariable.
     */
    public static final int clickListener = 4;
    public static final int ctaClickListener = 13;
    public static final int data = 9;
    public static final int errorText = 5;
    public static final int firstName = 2;
    public static final int iconDrawable = 8;
    public static final int isErrorShown = 6;
    public static final int listener = 10;
    public static final int model = 3;
    public static final int position = 11;
    public static final int rowText = 7;
    public static final int showMandatoryLoginDescription = 1;
    public static final int title = 12;
    public static final int topTextVisible = 15;
    public static final int value = 14;
}
