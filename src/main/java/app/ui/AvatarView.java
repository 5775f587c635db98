/*
 * Drawer header view that shows the user's avatar, first name, a gold star and either a stats line
 * or a pending friend-request count. Setters and preference changes only store fields and post a
 * StatsUpdateRunnable to the view's Handler, which later calls updateStatsView to copy those
 * fields into the child views. While attached, it re-reads the user from UserPreferences whenever
 * first name, last name or avatar URL change. Clicks on the avatar or the stats row are routed to
 * one AvatarClickListener depending on login state and pending requests.
 */
package app.ui;

import com.dradatro.android.balance.lite.R;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.ViewInstrumentation;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Observable;

@Instrumented
public class AvatarView extends FrameLayout implements View.OnClickListener {
    /**
     * Set only by refreshUser; it gates both image loading and which texts updateStatsView shows.
     */
    private boolean loggedIn;
    private String firstName;
    private String statsData;
    private boolean goldUser;
    /**
     * Kept together with hasFriendRequests by setOpenFriendRequests: the count drives the badge,
     * and the flag drives click routing.
     */
    private int openFriendRequests;
    private boolean hasFriendRequests = false;
    /**
     * Created in init with no looper argument, so posted updates run on the looper of the thread
     * that built the view.
     */
    private Handler handler;
    private final CompositeDisposable subscriptions = new CompositeDisposable();
    AvatarClickListener avatarClickListener;

    protected FrameLayout avatarContainer;
    protected ImageView avatarImage;
    protected TextView firstNameView;
    protected ImageView goldStarView;
    protected TextView statsView;
    protected TextView friendRequestsView;
    protected FrameLayout content;

    public AvatarView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public AvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public AvatarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        // Inflates into this view with attachToRoot true, so the child views live directly inside
        // this FrameLayout before bindViews looks them up.
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_avatar, this, true);
        bindViews(rootView);
        FrameLayout container = avatarContainer;
        if (!(container instanceof View)) {
            container.setOnClickListener(this);
        } else {
            ViewInstrumentation.setOnClickListener((View) container, this);
        }
        // The stats row also reports clicks to onClick, which tells it apart from the avatar by
        // its id.
        View statsRoot = rootView.findViewById(R.id.view_avatar_stats_root);
        if (!(statsRoot instanceof View)) {
            statsRoot.setOnClickListener(this);
        } else {
            ViewInstrumentation.setOnClickListener((View) statsRoot, this);
        }
        // Applies the default goldUser value of false, which hides the star as INVISIBLE and keeps
        // its layout space.
        updateGoldStar();
        // Must exist before any setter runs, because every setter except setGoldUser posts through
        // it.
        handler = new Handler();
    }

    private void bindViews(View rootView) {
        firstNameView = (TextView) rootView.findViewById(R.id.view_avatar_first_name);
        statsView = (TextView) rootView.findViewById(R.id.view_avatar_stats);
        friendRequestsView = (TextView) rootView.findViewById(R.id.view_avatar_friend_requests);

        avatarImage = (ImageView) rootView.findViewById(R.id.view_avatar_image);
        avatarContainer = (FrameLayout) rootView.findViewById(R.id.view_avatar_avatar);
        goldStarView = (ImageView) rootView.findViewById(R.id.view_avatar_gold_star);
        content = (FrameLayout) rootView.findViewById(R.id.view_avatar_content);
    }

    /**
     * Assumes the content view's layout params are FrameLayout.LayoutParams, and sets them again
     * so the new top margin triggers a relayout.
     */
    public void setContentMarginTop(int offset) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) content.getLayoutParams();
        layoutParams.topMargin = offset;
        content.setLayoutParams(layoutParams);
    }

    public void setStatsData(String statsData) {
        this.statsData = statsData;
        postStatsUpdate();
    }

    public void setGoldUser(boolean goldUser) {
        this.goldUser = goldUser;
        updateGoldStar();
    }

    /**
     * hasFriendRequests follows the latest count. While it is positive, stats-row clicks go to
     * onFriendRequestsClick.
     */
    public void setOpenFriendRequests(int openFriendRequests) {
        this.openFriendRequests = openFriendRequests;
        this.hasFriendRequests = openFriendRequests > 0;
        postStatsUpdate();
    }

    /**
     * The null check covers a layout without the star view. Updating visibility right away, unlike
     * the stats, needs no posted runnable.
     */
    private void updateGoldStar() {
        if (goldStarView == null) {
            return;
        }
        if (goldUser) {
            goldStarView.setVisibility(VISIBLE);
        } else {
            goldStarView.setVisibility(INVISIBLE);
        }
    }

    public void setImage(String imageUrl) {
        // Only logged-in users get a remote image. The placeholder depends on the stored gender,
        // and a logged-out user keeps whatever image the view already shows.
        if (loggedIn) {
            ImageLoader.load(ImageBuilder.builder(avatarImage.getContext()).setUrl(imageUrl)
                    .placeholder(UserPreferences.getInstance().isMale() ?
                            R.drawable.img_user_male:R.drawable.img_user_female))
                        .into(avatarImage);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // In the layout editor preview, no preference subscription is made.
        if (this.isInEditMode()) {
            return;
        }
        final UserPreferences userPreferences = UserPreferences.getInstance();

        // combineLatest emits only after all three preferences have emitted, and then again on
        // every change to any of them. The combiner ignores the values and just returns the
        // singleton, so each emission triggers one full refreshUser on the main thread.
        subscriptions.add(Observable.combineLatest(
            userPreferences.firstName.observe(),
            userPreferences.lastName.observe(),
            userPreferences.avatarUrl.observe(),
            (firstName, lastName, avatarUrl) -> loadUserData(firstName, lastName, avatarUrl)
        )
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::onUserDataChanged));

        // Fills the view right away instead of waiting for the first combined emission.
        refreshUser();
    }

    static UserPreferences loadUserData(final String firstName, final String lastName, final String avatarUrl) throws Exception {
        return UserPreferences.getInstance();
    }

    final void onUserDataChanged(UserPreferences userPreferences) throws Exception
    {
        refreshUser();
    }

    /**
     * Reads the name, login state and avatar URL from UserPreferences. loggedIn is assigned before
     * setImage because setImage checks it.
     */
    public void refreshUser() {
        final UserPreferences prefs = UserPreferences.getInstance();
        firstName = prefs.firstName.get();
        loggedIn = prefs.isLoggedInUser();
        setImage(prefs.avatarUrl.get());
        postStatsUpdate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (this.isInEditMode()) {
            return;
        }

        // clear() drops the subscriptions but keeps the container usable, so a later attach can
        // add a new one. Removing all handler callbacks then discards stats updates still pending.
        if(subscriptions != null) {
            subscriptions.clear();
        }

        handler.removeCallbacksAndMessages(null);
    }

    public void setOnAvatarClickListener(AvatarClickListener listener) {
        this.avatarClickListener = listener;
    }

    public interface AvatarClickListener {
        void onFriendRequestsClick();
        void onProfileClick();
        void onLoginClick();
    }

    /**
     * Static class holding an explicit reference to the view. Each posted run reads the current
     * fields, so several queued runs all show the latest state.
     */
    private static class StatsUpdateRunnable implements Runnable {
        private final AvatarView avatar;

        public StatsUpdateRunnable(AvatarView avatar) {
            this.avatar = avatar;
        }

        @Override
        public void run() {
            avatar.updateStatsView();
        }
    }

    private void postStatsUpdate() {
        handler.post(new StatsUpdateRunnable(this));
    }

    final void updateStatsView()
    {
        // Logged in with, for example, openFriendRequests = 3: the badge shows "3" and the stats
        // line shows the new-requests text instead of statsData. With 0 requests, the badge is
        // GONE and statsData is shown.
        if (loggedIn) {
            if (openFriendRequests > 0) {
                friendRequestsView.setVisibility(VISIBLE);
                friendRequestsView.setText(String.valueOf(openFriendRequests));
                statsView.setText(getResources().getString(R.string.friends_new_requests));
            } else {
                friendRequestsView.setVisibility(GONE);
                statsView.setText(statsData);
            }
            firstNameView.setText(firstName);
        } else {
            firstNameView.setText(R.string.tap_to_log_in_drawer);
            statsView.setText(R.string.not_logged_in_drawer);
            friendRequestsView.setVisibility(GONE);
        }
    }

    @Override
    public void onClick(View view) {
        // Without a listener, clicks are ignored.
        if (avatarClickListener != null) {
            // Pending friend requests are checked before login state, so a stats-row click with a
            // positive count always goes to onFriendRequestsClick. Any other click goes to the
            // profile when logged in and to login otherwise.
            if (view.getId() == R.id.view_avatar_stats_root && hasFriendRequests) {
                avatarClickListener.onFriendRequestsClick();
            } else if (loggedIn) {
                avatarClickListener.onProfileClick();
            } else {
                avatarClickListener.onLoginClick();
            }
        }
    }
}
