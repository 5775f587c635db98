/*
 * Hosts the settings screens in one container under a toolbar with up navigation. The root
 * SettingsFragment is added once, on first creation. Deeper screens replace it through
 * showFragment, or through onPreferenceStartFragment when a preference fragment names a fragment
 * class or carries an intent. Each replacement goes on the back stack, so back and up return to
 * the previous screen.
 */
package com.dradatro.android.balance.features.settings;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceFragmentCompat;
import android.text.TextUtils;

import com.dradatro.android.balance.lite.R;

import app.ui.AbstractIncludedToolbarBinding;
import app.ui.BaseActivity;
import app.ui.LogFacade;
import app.ui.NavigationQueue;

public class SettingsActivity extends BaseActivity implements PreferenceFragmentCompat.OnPreferenceStartFragmentCallback {

    private static final String TAG = "SettingsActivity";

    private static final String EXTRA_SETTINGS_FRAGMENT = "settingsFragment";

    public static Intent getActivityStartIntent(Context context) {
        return new Intent(context, SettingsActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AbstractIncludedToolbarBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_with_toolbar_and_container);
        setSupportActionBar(binding.toolbarInclude.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Only on a fresh start: after recreation the fragment manager restores the existing
        // fragment, and adding it again would stack a second one in the container.
        if (savedInstanceState == null) {
            //noinspection ResourceType
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, SettingsFragment.newInstance(), "contentFragment")
                    .commitNow();
        }

        // commitNow above runs the transaction synchronously, so the root fragment is attached
        // before the navigation queue proceeds with this activity.
        NavigationQueue.getInstance().proceed(this);
    }

    /**
     * Uses the same tag as the root, so "contentFragment" always names whichever screen is
     * currently shown.
     */
    public void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment, "contentFragment")
                .addToBackStack("child")
                .commit();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up acts like back: it pops the back stack to the previous settings screen, or closes the
        // activity when the stack is empty.
        onBackPressed();
        return true;
    }

    @Override
    public boolean onPreferenceStartFragment(PreferenceFragmentCompat caller, Preference preference) {

        // A preference naming a fragment class is shown here, and one with only an intent starts
        // that activity. Returning false leaves any other preference to default handling.
        if (!TextUtils.isEmpty(preference.getFragment())) {
            try {
                // The named class must be a Fragment with a public no-argument constructor;
                // otherwise the exception is logged, nothing is shown, and true is still returned.
                Fragment fragment =
                        (Fragment) Class.forName(preference.getFragment()).newInstance();

                // animations only apply to operations added after they are set
                getSupportFragmentManager()
                        .beginTransaction()
                        .addToBackStack("child")
                        .setCustomAnimations(R.anim.drawer_fragment_fade_in,
                                R.anim.drawer_fragment_fade_out)
                        .replace(R.id.container, fragment, "contentFragment")
                        .commit();
            } catch (Exception e) {
                LogFacade.e(TAG, "onPreferenceStartFragment", e);
            }

            return true;
        } else if (preference.getIntent() != null) {
            startActivity(preference.getIntent());
            return true;
        }

        return false;
    }
}
