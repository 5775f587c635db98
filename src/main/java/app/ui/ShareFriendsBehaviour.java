package app.ui;

import android.content.Context;
import android.support.v4.util.LongSparseArray;
import android.view.View;
import android.view.Window;
import android.widget.CompoundButton;

import com.dradatro.android.balance.lite.R;

/**
 * Onboarding bubble on the sharing screen: points at the Facebook switch while neither the Facebook
 * nor the Twitter switch is on.
 */
public class ShareFriendsBehaviour extends ViewBehaviour {
    private final CompoundButton facebookSwitch;
    private final CompoundButton twitterSwitch;

    public ShareFriendsBehaviour(Window window, View anchorView, Context context, CompoundButton facebookSwitch, CompoundButton twitterSwitch) {
        super(window, anchorView, context, 1025L);
        this.facebookSwitch = facebookSwitch;
        this.twitterSwitch = twitterSwitch;
        // the queue's delay (RuleWrapper): the bubble anchors once the sharing sheet has slid in (300 ms)
        this.lastEventTime = 500L;
    }

    @Override
    public View getAnchorView() {
        return facebookSwitch.isChecked() || twitterSwitch.isChecked() ? null : anchorView;
    }

    /** Shown on each visit while the screen shares nowhere; getAnchorView decides. */
    @Override
    protected boolean checkTracking(LongSparseArray<TrackedEvent> batchCache) {
        return true;
    }

    @Override
    public TutorialBubble createDialog(TutorialBubble.Builder builder) {
        return builder.setTitle(R.string.share_friends_onboarding_title)
                .setDescription(R.string.share_friends_onboarding_description)
                .build();
    }
}
