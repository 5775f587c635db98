package app.ui;

import android.support.v7.app.AppCompatActivity;

/**
 * The app's base for its screens: an AppCompatActivity, so screens can set their toolbar as the
 * action bar and host support fragments.
 */
public class BaseActivity extends AppCompatActivity {

    /** Sets the screen's layout. */
    protected void initContentView(int layoutResId) {
        setContentView(layoutResId);
    }
}
