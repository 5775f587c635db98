package app.ui;

import android.os.Bundle;

import com.dradatro.android.balance.lite.R;

/**
 * Friend suggestions from the contacts' emails and Facebook friends (FriendSuggestionsFragment);
 * each can be sent a friend request. The extras ("friendsConfig", "autoConnectFacebook") become the
 * fragment's arguments.
 */
public class FriendSuggestionsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend_fragment);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.activity_friend_fragment_content, FriendSuggestionsFragment.Companion.newInstance(getIntent().getExtras()))
                    .commit();
        }
    }
}
