package app.ui;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.dradatro.android.balance.lite.R;
import com.dradatro.android.friends.FriendsConfiguration;
import com.dradatro.android.friends.model.data.Friend;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Friend suggestions from the contacts' emails and Facebook friends (FriendsPresenter); each can be
 * sent a friend request.
 */
public class FriendSuggestionsActivity extends BaseActivity implements FriendsView.FriendsListener {
    private LinearLayout list;
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(list);
        setContentView(scrollView);
        setTitle(R.string.friends_suggestions_title);
        FriendsConfiguration configuration = getIntent().getParcelableExtra(FriendsConfiguration.EXTRA_CONFIG);
        new FriendsPresenter(this, configuration, this).loadFriends(100);
    }

    @Override
    protected void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }

    @Override
    public void onFriendsLoaded(List<Friend> result) {
        list.removeAllViews();
        for (final Friend friend : result) {
            LinearLayout row = new LinearLayout(this);
            TextView name = new TextView(this);
            name.setText(friend.friendsUser.getName());
            row.addView(name);
            final Button request = new Button(this);
            request.setText(R.string.friends_request);
            request.setOnClickListener(v -> {
                request.setEnabled(false);
                disposables.add(FriendsRepository.Companion.requestFriendship(UserPreferences.getInstance().userId.get().toString(), friend)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(() -> FriendsHelper.startFriendsSync(this), error -> {
                            request.setEnabled(true);
                            Toast.makeText(this, R.string.unknown_error, Toast.LENGTH_SHORT).show();
                        }));
            });
            row.addView(request);
            list.addView(row);
        }
    }

    @Override
    public void onError() {
        Toast.makeText(this, R.string.unknown_error, Toast.LENGTH_SHORT).show();
    }
}
