package app.ui;

/**
 * Receives the navigation events that NavigationBottomBar forwards.
 */
public interface NavigationCallback {

  /**
   * This method is called when an item of the {@link NavigationBottomBar} is navigated to.
   */
  void onNavigationItemSelected(String item, int id);

  /**
   * Called when the current tab should scroll to its top.
   */
  void onNavigationScrollToTopSelected();
}
