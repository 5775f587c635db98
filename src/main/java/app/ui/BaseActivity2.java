package app.ui;

/**
 * Base of the drawer, search and premium screens: the app's BaseActivity.
 */
public class BaseActivity2 extends BaseActivity {
}
