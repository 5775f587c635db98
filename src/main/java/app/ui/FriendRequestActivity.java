/*
 * Shows the friend requests screen by placing a FriendRequestFragment, built from the launching
 * intent's extras, in the shared activity_friend_fragment layout.
 */
package app.ui;

import android.os.Bundle;

import com.dradatro.android.balance.lite.R;

/**
 * The friend requests screen, opened from the friends screen: hosts FriendRequestFragment.
 */
public class FriendRequestActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend_fragment);
        // On recreation the fragment manager restores the existing fragment, so replacing it again
        // would discard that fragment and its state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.activity_friend_fragment_content, FriendRequestFragment.Companion.newInstance(getIntent().getExtras()))
                    .commit();
        }
    }
}
