package app.ui;

/**
 * A navigation step that shows a tab of the main screen.
 */
public class MainScreenNavigation implements NavigationStep<MainActivity> {
    private final MealTab tab;

    public MainScreenNavigation(MealTab tab) {
        this.tab = tab;
    }

    @Override
    public boolean execute(MainActivity activity) {
        activity.navigateToTab(tab);
        // the tab is shown: the queue goes on to the step after it (e.g. a deep link's screen)
        NavigationQueue.getInstance().proceed(activity);
        return true;
    }

    @Override
    public Class<MainActivity> getTarget() {
        return MainActivity.class;
    }
}
