package app.ui;

/**
 * The app's start handler: AppStartHandler's own steps, none overridden.
 */
public class DefaultAppStartHandler extends AppStartHandler {
}
