/*
 * Declares one callback whose boolean result reports whether a back press was handled.
 */
package app.ui;

public interface BackPressHandler {

    boolean onBackPressed();

}
