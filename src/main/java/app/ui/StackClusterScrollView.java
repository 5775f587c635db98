/*
 * Shows a stack cluster as one horizontally scrolling row in which each widget child gets a view
 * tagged with its cluster id. navigateTo walks a path of clusters, centring the matching child and
 * handing the rest of the path to that child when it is itself a navigator. The first navigation
 * waits for layout, and while attached the visibility follows the stack's visibility rule.
 */
package app.ui;

import com.dradatro.android.balance.lite.R;
import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.dradatro.android.matrioska.clusterview.ClusterView;
import com.dradatro.android.matrioska.clusterview.WidgetClusterView;
import com.dradatro.android.matrioska.clusterview.stack.StackClusterView;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

@SuppressLint("ViewConstructor")
public final class StackClusterScrollView extends HorizontalScrollView implements ClusterNavigator {
    private final RuleObservableProvider navigationHost;
    private final StackClusterView stackView;
    private final CompositeDisposable subscriptions;

    public StackClusterScrollView(final Context context, final StackClusterView stack, final ClusterViewLoaderProvider loaderProvider, LayoutInflater layoutInflater, ClusterViewState clusterViewState) {
        super(context);
        this.subscriptions = new CompositeDisposable();
        this.stackView = stack;
        // The Context must implement ClusterProvider and RuleObservableProvider, or these casts
        // throw ClassCastException during construction.
        final ClusterProvider clusterProvider = (ClusterProvider) context;
        this.navigationHost = (RuleObservableProvider) context;
        LinearLayout layout = new LinearLayout(context);
        layout.setPadding(0, 0, 0, context.getResources().getDimensionPixelSize(R.dimen.stack_bottom_padding));
        layout.setClipToPadding(false);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        for (ClusterView clusterView : stack.getChildren()) {
            // Children that are not WidgetClusterView get no view and so cannot be navigated to;
            // the id tag below is how navigateTo finds a view.
            if (clusterView instanceof WidgetClusterView) {
                View view = ((WidgetClusterView) clusterView).createView(context, loaderProvider, layoutInflater, this, clusterViewState);
                view.setTag(clusterView.getId());
                layout.addView(view);
            }
        }
        addView(layout);
        // Scroll to the current cluster once the view has been measured.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first so the initial navigation runs once, not on
                // every later layout pass.
                StackClusterScrollView.this.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                StackClusterScrollView.this.navigateTo(clusterProvider.getClusters());
            }
        });
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public boolean navigateTo(List<ClusterView> list) {
        // Before measurement the width is 0 and no centre can be computed, which is why the first
        // call waits for global layout.
        if (list.isEmpty() || getHeight() == 0 || getWidth() == 0) {
            return false;
        }
        // The list is consumed in place, so it must be mutable; a leading entry equal to this
        // stack is dropped, and a path ending at the stack returns true without scrolling.
        if (list.get(0).equals(this.stackView)) {
            list.remove(0);
        }
        if (list.isEmpty()) {
            return true;
        }
        View findViewWithTag = findViewWithTag(list.remove(0).getId());
        if (findViewWithTag != null) {
            // With left 600, right 900 and width 500, x is (1500 - 500) / 2 = 500, which puts the
            // child's midpoint 750 at the viewport centre.
            smoothScrollTo(((findViewWithTag.getLeft() + findViewWithTag.getRight()) - getWidth()) / 2, 0);
        }
        // A child not found skips both scrolling and forwarding, yet the call still returns true.
        if (findViewWithTag instanceof ClusterNavigator) {
            ((ClusterNavigator) findViewWithTag).navigateTo(list);
        }
        return true;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Emissions are switched to the main thread before reaching the consumer that holds this
        // view.
        if (this.stackView.getVisibilityRule() != null) {
            this.subscriptions.add(this.stackView.getVisibilityRule().observeVisibility(this.navigationHost).observeOn(AndroidSchedulers.mainThread()).subscribe(new RuleVisibilityConsumer(this)));
        }
    }

    final void applyVisibility(Boolean isVisible) throws Exception {
        // 0 and 8 are View.VISIBLE and View.GONE, so a hidden stack takes no layout space.
        setVisibility(isVisible.booleanValue() ? 0 : 8);
    }

    @Override
    protected void onDetachedFromWindow() {
        // clear() disposes the rule subscription but keeps the container usable, so a later
        // reattach can subscribe again.
        this.subscriptions.clear();
        super.onDetachedFromWindow();
    }
}
