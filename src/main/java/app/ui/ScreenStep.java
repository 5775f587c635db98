/*
 * Marker subtype of NavigationStep. NavigationQueue uses it to find where modal or push navigation
 * starts.
 */
package app.ui;


public interface ScreenStep<T> extends NavigationStep<T> {
}
