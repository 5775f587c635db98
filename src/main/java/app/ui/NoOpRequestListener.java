/*
 * Lazily created singleton whose onEvent ignores every event; getInstance is synchronized so
 * concurrent first calls still create only one instance.
 */
package app.ui;

/**
 * Empty request listener with a single instance.
 */
public class NoOpRequestListener implements RequestListener {

  private static NoOpRequestListener instance = null;

  private NoOpRequestListener() {}

  public static synchronized NoOpRequestListener getInstance() {
    if (instance == null) {
      instance = new NoOpRequestListener();
    }
    return instance;
  }

  @Override
  public void onEvent(RequestEvent2 responseEvent) {}

}
