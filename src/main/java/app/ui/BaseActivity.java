package app.ui;

import android.support.v7.app.AppCompatActivity;

/**
 * The app's base for its screens: an AppCompatActivity, so screens can set their toolbar as the
 * action bar and host support fragments.
 */
public class BaseActivity extends AppCompatActivity implements BehaviourTracker.CallbackRegistrar {

    /** BehaviourTracker tracks the screens that register: their in-app rules (bubbles) run on them. */
    @Override
    public void register2(BehaviourTracker.BehaviourCallback behaviourCallback) {
    }

    /** Sets the screen's layout. */
    protected void initContentView(int layoutResId) {
        setContentView(layoutResId);
    }
}
