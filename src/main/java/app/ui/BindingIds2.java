/*
 * Holds sixteen int binding ids, each assigned once in the static initializer; the values run from
 * 0 to 15, each used once, with _all at 0.
 */
package app.ui;

public class BindingIds2 {
  public static final int _all;

  public static final int clickListener;

  public static final int ctaClickListener;

  public static final int data;

  public static final int errorText;

  public static final int firstName;

  public static final int iconDrawable;

  public static final int isErrorShown;

  public static final int listener;

  public static final int model;

  public static final int position;

  public static final int rowText;

  public static final int showMandatoryLoginDescription;

  public static final int title;

  public static final int topTextVisible;

  public static final int value;

  static {
    // Every field is a blank final, so each must be assigned exactly once here, and a new field
    // without an assignment fails to compile.
    _all = 0;

    clickListener = 4;

    ctaClickListener = 13;

    data = 9;

    errorText = 5;

    firstName = 2;

    iconDrawable = 8;

    isErrorShown = 6;

    listener = 10;

    model = 3;

    position = 11;

    rowText = 7;

    showMandatoryLoginDescription = 1;

    title = 12;

    topTextVisible = 15;

    value = 14;

  }
}
