/*
 * Shows a draggable share sheet built from the share details parsed out of the launching intent.
 * The sheet appears after the first layout pass. Back collapses it, and its hidden callback
 * finishes the activity. Finishing drops the sticky failure and post results from the event bus,
 * and activity results go to the Facebook app provider.
 */
package app.ui;

import com.dradatro.android.balance.lite.R;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewTreeObserver;

import org.greenrobot.eventbus.EventBus;

public class SharingActivity extends BaseActivity {
    SessionDetailSharingView shareView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Passing 0 for both disables the enter animation, and finish does the same for the exit.
        overridePendingTransition(0, 0);
        initContentView(R.layout.activity_sharing);

        // Without extras there is nothing to share, so the activity closes at once.
        if (getIntent().getExtras() == null) {
            finish();
            return;
        }

        shareView = (SessionDetailSharingView) findViewById(R.id.activity_sharing_share_layout);

        Bundle shareDetails = ShareIntentParser.parseIntent(getIntent());

        shareView.setShareDetails(getSupportFragmentManager(),shareDetails);
        shareView.setOnViewMoveListener(new DraggableSheetLayout.OnViewMoveListener() {
            @Override
            public void onMove(int percentageMoved, float translationY) {

            }

            @Override
            public void onHidden() {
                finish();
            }
        });
        // The sheet is shown on the first global layout, once it has been measured. The listener
        // then removes itself so that later layouts do not show it again, and the older removal
        // method covers releases before Jelly Bean.
        shareView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    shareView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    shareView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                shareView.show();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        TrackingProvider.getTrackingReporter().trackScreen(this, "share_view");
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
        // Sticky events are delivered to any later subscriber, so results from this share attempt
        // are dropped here.
        EventBus.getDefault().removeStickyEvent(FailureResult.class);
        EventBus.getDefault().removeStickyEvent(SocialPostResult.class);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        FacebookAppProvider.getFacebookApp(this).onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        if (shareView != null) {
            shareView.collapse();
        } else {
            finish();
        }
    }

    public void resetShare() {
        shareView.reset();
    }
}
