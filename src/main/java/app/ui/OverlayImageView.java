/*
 * Shows one image in a black, fit-centered box laid over a player and keeps its own bounds matched
 * to the player's. Attaching subscribes it to the player's event bus, where hide events set it to
 * GONE and show events set it to VISIBLE, and registers it for the player's layout changes, which
 * size and place both this view and its inner image. Setting a null URL hides it; any other URL
 * shows it and starts a load.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class OverlayImageView extends BaseView implements View.OnLayoutChangeListener {
    private final ImageView imageView;

    /**
     * The raw EventSubscriber lets onEvent take the base Event and cast it to HideEvent.
     */
    private final EventSubscriber<HideEvent> hideSubscriber = new EventSubscriber() {
        @Override
        public Class<HideEvent> getEventClass() {
            return HideEvent.class;
        }

        @Override
        public void onEvent(Event event) {
            onHideEvent((HideEvent) event);
        }

        public void onHideEvent(HideEvent event) {
            setVisibility(View.GONE);
        }
    };

    private final EventSubscriber<ShowEvent> showSubscriber = new EventSubscriber() {
        @Override
        public Class<ShowEvent> getEventClass() {
            return ShowEvent.class;
        }

        @Override
        public void onEvent(Event event) {
            onShowEvent((ShowEvent) event);
        }

        public void onShowEvent(ShowEvent event) {
            setVisibility(View.VISIBLE);
        }
    };

    public OverlayImageView(Context context) {
        super(context);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setBackgroundColor(Color.BLACK);
    }

    @Override
    public void onLayoutChange(View v,
                               int left,
                               int top,
                               int right,
                               int bottom,
                               int oldLeft,
                               int oldTop,
                               int oldRight,
                               int oldBottom) {

        // Requires the parent to give this view RelativeLayout params, or the cast throws; v is
        // the player, so the new bounds are the player's.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();
        int height = bottom - top;
        int width = right - left;

        // Returns early when size and margins already match, so no new params are set. For
        // example, a player at left 0, top 100, right 1080, bottom 708 gives width 1080, height
        // 608, topMargin 100 and leftMargin 0.
        if (params.height == height
                && params.width == width
                && params.topMargin == top
                && params.leftMargin == left) {
            return;
        }

        RelativeLayout.LayoutParams viewLayoutParams =
                new RelativeLayout.LayoutParams(width, height);
        viewLayoutParams.topMargin = top;
        viewLayoutParams.leftMargin = left;

        imageView.setLayoutParams(new RelativeLayout.LayoutParams(width, height));

        // The image view joins this view on the first layout change that gets past the check
        // above, not in the constructor.
        if (imageView.getParent() == null) {
            addView(imageView);
        }

        setLayoutParams(viewLayoutParams);
    }

    /**
     * A new ImageLoader2 is made on each call and loads the URL straight into imageView.
     */
    public void setImage(@Nullable String imageUrl) {
        if (imageUrl == null) {
            setVisibility(View.GONE);
            return;
        }

        setVisibility(View.VISIBLE);

        ImageLoader2 imageLoader = new ImageLoader2(imageView);
        imageLoader.load(imageUrl);
    }

    @Override
    protected void onAttach(Player player) {
        // Subscribes and registers for layout changes before super.onAttach runs.
        player.getEventBus().subscribe(hideSubscriber);
        player.getEventBus().subscribe(showSubscriber);
        player.addOnLayoutChangeListener(OverlayImageView.this);
        super.onAttach(player);
    }
}
