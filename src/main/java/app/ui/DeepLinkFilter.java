/*
 * Holds a single public integer constant, _all, set to 0.
 */
package app.ui;

public class DeepLinkFilter {

    public static final int _all = 0;
}
