/*
 * Builds a vertically scrolling column of widget cluster views from one stack cluster view, and
 * scrolls to a requested cluster. The constructor turns each WidgetClusterView child into a view,
 * tags it with its cluster id and adds it to a LinearLayout. After the first layout it navigates
 * to the path from the context, which must implement both ClusterProvider and
 * RuleObservableProvider. navigateTo consumes the path from the front, centres the matching child,
 * and hands the rest to that child if it is itself a navigator. While the view is attached, an
 * optional visibility rule switches it between VISIBLE and GONE.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.dradatro.android.matrioska.clusterview.ClusterView;
import com.dradatro.android.matrioska.clusterview.WidgetClusterView;
import com.dradatro.android.matrioska.clusterview.stack.StackClusterView;

import java.util.List;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

/**
 * The constructor takes extra arguments, so this view can only be created in code, never inflated
 * from an XML layout.
 */
@SuppressLint("ViewConstructor")
public final class ClusterStackView extends NestedScrollView implements ClusterNavigator {

    private final StackClusterView stackView;
    private final CompositeDisposable subscriptions = new CompositeDisposable();
    private final RuleObservableProvider ruleProvider;


    public ClusterStackView(final Context context,
                            StackClusterView stackView,
                            ClusterViewLoaderProvider loaderProvider,
                            LayoutInflater inflater,
                            ClusterViewState viewState) {
        super(context);
        this.stackView = stackView;
        // The context must implement ClusterProvider and RuleObservableProvider, otherwise these
        // casts throw ClassCastException inside the constructor.
        final ClusterProvider provider = (ClusterProvider) context;
        this.ruleProvider = (RuleObservableProvider) context;

        LinearLayout container = new LinearLayout(context);
        // Bottom padding combined with clipToPadding false lets the last child scroll up into the
        // padded area instead of being clipped above it.
        container.setPadding(0, 0, 0, context.getResources().getDimensionPixelSize(ResourceIds8.DimenIds.stack_bottom_padding));
        container.setClipToPadding(false);
        container.setOrientation(LinearLayout.VERTICAL);
        for (ClusterView clusterView : this.stackView.getChildren()) {
            // Only widget cluster children produce views; children of any other type are skipped
            // silently.
            if (clusterView instanceof WidgetClusterView) {
                View child = ((WidgetClusterView) clusterView).createView(context, loaderProvider,
                        inflater, this, viewState);
                // This id tag is what navigateTo later looks up with findViewWithTag.
                child.setTag(clusterView.getId());
                container.addView(child);
            }
        }
        addView(container);

        // Navigation needs a non-zero size, so the first navigation waits for the first global
        // layout.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first, so the initial navigation runs only once.
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                navigateTo(provider.getClusters());
            }
        });
    }

    @Override
    public boolean onBackPressed() {
        // Always returns false, leaving back handling to the caller.
        return false;
    }

    @Override
    public boolean navigateTo(List<ClusterView> stack) {
        // An empty path, or a view not yet laid out, returns false without consuming anything from
        // the list.
        if(stack.isEmpty()) {
            return false;
        }

        if (getHeight() == 0 || getWidth() == 0) {
            return false;
        }

        // The list is modified in place, so it must be mutable, and the caller sees consumed
        // entries removed. A path that starts with this stack drops that entry; a path of only
        // this stack counts as reached.
        if(stack.get(0).equals(stackView)) {
            stack.remove(0);
        }

        if(stack.isEmpty()) {
            return true;
        }

        // Removes the next cluster and finds its child by id tag. If the id is not in this column,
        // view is null: nothing scrolls, the rest of the path is dropped, and true is still
        // returned.
        View view = findViewWithTag(stack.remove(0).getId());
        if (view != null) {
            // Centres the child in the viewport. With top 800, bottom 1200 and height 600 the
            // scroll target is (800+1200-600)/2 = 700, which places the child's middle, 1000, at
            // the viewport centre.
            smoothScrollTo(0, (view.getTop() + view.getBottom() - getHeight()) / 2);
        }

        // A child that is itself a navigator continues the path with whatever remains in the list.
        if (view instanceof ClusterNavigator) {
            ((ClusterNavigator) view).navigateTo(stack);
        }

        return true;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The subscription is made on attach and cleared on detach, so rule changes only reach the
        // view while it is in a window. Results are moved to the main thread before visibility is
        // changed.
        if(stackView.getVisibilityRule() != null) {
            // subscribe on rule changes to decide about the visibility of this object
            subscriptions.add(stackView.getVisibilityRule().observeVisibility(ruleProvider).observeOn(AndroidSchedulers.mainThread()).subscribe(new VisibilityConsumer(this)));
        }
    }

    /**
     * false uses GONE rather than INVISIBLE, so a hidden stack takes no space.
     */
    final void applyVisibility(Boolean show) throws Exception {
        this.setVisibility((show) ? VISIBLE : GONE);
    }


    @Override
    protected void onDetachedFromWindow() {
        // clear disposes the rule subscription but leaves the container usable, so a later attach
        // can subscribe again.
        subscriptions.clear();
        super.onDetachedFromWindow();
    }
}
