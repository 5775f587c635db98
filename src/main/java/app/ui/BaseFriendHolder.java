/*
 * A RecyclerView row holder for one friend. bind attaches a click handler that opens that friend's
 * profile with the "overview" source, and highlight animates the row. _$_findCachedViewById
 * memoizes view lookups by id in a lazily created map. Every method reaches the row through the
 * container view given to the constructor.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.ViewInstrumentation;
import com.dradatro.android.friends.model.data.Friend;

import java.util.HashMap;

import kotlinx.android.extensions.LayoutContainer;

@Instrumented
public abstract class BaseFriendHolder extends RecyclerView.ViewHolder implements LayoutContainer {
    /**
     * Created on the first lookup rather than in the constructor; maps a view id to the view found
     * for it.
     */
    private HashMap _$_findViewCache;
    private final View containerView;

    public BaseFriendHolder(View containerView) {
        super(containerView);
        this.containerView = containerView;
    }

    @Override
    public View getContainerView() {
        return containerView;
    }

    public void bind(Friend friend) {
        View view = getContainerView();
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public final void onClick(View clickedView) {
                // The friend passed to bind is captured here and read only when the click happens,
                // so each bind registers a listener for that call's friend.
                FriendsUtils.openProfile(BaseFriendHolder.this.getContainerView().getContext(), friend.friendsUser, "overview");
            }
        };
        // Click listeners are registered through New Relic's instrumentation
        if (!(view instanceof View)) {
            view.setOnClickListener(listener);
        } else {
            ViewInstrumentation.setOnClickListener((View) view, listener);
        }
    }

    /**
     * Builds a fresh animator from the row's context on each call, then hands it to
     * ViewAnimationHelper together with the row view it animates.
     */
    public final void highlight() {
        ValueAnimator animator = ViewAnimationHelper.createHighlightAnimator(getContainerView().getContext());
        ViewAnimationHelper.highlight(getContainerView(), animator);
    }

    // Looks up views by id once and caches them
    public View _$_findCachedViewById(int id) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap<>();
        }
        View view = (View) _$_findViewCache.get(id);
        // A miss stores the findViewById result even when it is null, but a null entry reads back
        // as a miss, so an id absent from the layout is searched again on every call.
        if (view == null) {
            View container = getContainerView();
            // Returns null without caching anything when there is no container.
            if (container == null) {
                return null;
            }
            view = container.findViewById(id);
            _$_findViewCache.put(id, view);
        }
        return view;
    }
}
