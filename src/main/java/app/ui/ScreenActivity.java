/*
 * On first creation, builds a ReactFragment and adds it as the activity's content. Its arguments
 * are the ScreenProps bundle (no toolbar, mode set to screenName) merged with the navigationArgs
 * extras. Back presses go to the fragment first. invokeDefaultOnBackPressed lets the fragment hand
 * control back to the activity's default behaviour.
 */
package app.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.dradatro.android.content.react.props.ScreenProps;

/**
 * A React screen of its own, opened from JS: runs the "screenName" application with the
 * "navigationArgs" as its launch props.
 */
public class ScreenActivity extends AppCompatActivity implements HardwareBackListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation, the fragment manager restores the fragment it already holds, so adding
        // another here would stack a second screen.
        if (savedInstanceState == null) {
            Bundle arguments = new ScreenProps().needsToolbar(false).mode(getIntent().getStringExtra("screenName")).get();
            Bundle navigationArgs = getIntent().getBundleExtra("navigationArgs");
            if (navigationArgs != null) {
                // putAll runs after ScreenProps built the bundle, so a navigation arg with the
                // same key replaces the ScreenProps value.
                arguments.putAll(navigationArgs);
            }
            ReactFragment fragment = new ReactFragment();
            fragment.setArguments(arguments);
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        }
    }

    @Override
    public void onBackPressed() {
        ReactFragment fragment = (ReactFragment) getSupportFragmentManager().findFragmentById(android.R.id.content);
        // A missing fragment, or a fragment that returns false (not consumed), falls through to
        // the activity's default back handling.
        if (fragment == null || !fragment.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void invokeDefaultOnBackPressed() {
        // Calls super directly and skips this class's override, so the request does not loop back
        // into the fragment.
        super.onBackPressed();
    }
}
