/*
 * Hosts FriendSearchFragment with no entry animation and a fade on exit, passing the launching
 * intent's extras on as the fragment's arguments, and shows an up arrow on the toolbar handed to
 * setupActionBar.
 */
package app.ui;

import com.dradatro.android.balance.lite.R;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;

public class FriendSearchActivity extends BaseActivity2 implements FriendSearchFragment.SearchListener {

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(0, 0);
        setContentView(R.layout.activity_friend_fragment);

        // On recreation the fragment manager restores the existing fragment, so adding another
        // would stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(
                            R.id.activity_friend_fragment_content,
                            FriendSearchFragment.newInstance(getIntent().getExtras())
                    )
                    .commit();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish() so the fade applies to this screen's exit.
        overridePendingTransition(R.anim.friends_search_fade_in, R.anim.friends_search_fade_out);
    }

    @Override
    public void setupActionBar(@NonNull Toolbar toolbar) {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }
}
