/*
 * Hosts the news feed React screen in a fragment and ties React bundle upgrades to its visibility.
 * Upgrades are allowed while the fragment is hidden and denied while it is shown. Showing the
 * fragment also sends an event that resets the React navigation state. The companion builds
 * instances whose screen arguments disable the toolbar.
 */
package app.ui;

import android.content.Context;

import com.dradatro.android.content.react.modules.ContentModule;
import com.dradatro.android.content.react.props.ScreenProps;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NewsFeedFragment extends ReactFragment implements OnBackPressedHandler {
    public static final Companion Companion = new Companion(null);
    private HashMap _$_findViewCache;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        ReactManager dradatroReactManager = ReactManager.getInstance();
        // When the fragment is hidden but has no context, nothing is changed, so upgrades keep
        // whatever state they had.
        if (hidden) {
            Context context = getContext();
            if (context != null) {
                Intrinsics.checkExpressionValueIsNotNull(dradatroReactManager, "dradatroReactManager");
                BundleLoadingManager moduleRegistry = dradatroReactManager.getModuleRegistry();
                Intrinsics.checkExpressionValueIsNotNull(context, "it");
                moduleRegistry.allowRnaUpgrades(context);
                return;
            }
            return;
        }
        Intrinsics.checkExpressionValueIsNotNull(dradatroReactManager, "dradatroReactManager");
        // Upgrades are blocked before the navigation reset event is sent, each time the fragment
        // becomes visible.
        dradatroReactManager.getModuleRegistry().denyRnaUpgrades();
        ContentModule.sendEventResetNavigationState();
    }

    @Override
    public boolean onBackPressed() {
        return super.onBackPressed();
    }

    public void _$_clearFindViewByIdCache() {
        // The cache may still be null, so clearing is guarded.
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views are cleared after the superclass has torn down the view.
        _$_clearFindViewByIdCache();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final NewsFeedFragment newInstance() {
            NewsFeedFragment fragment = new NewsFeedFragment();
            // The arguments select the "NewsFeedApp" mode with no toolbar; use this factory
            // instead of the bare constructor so they are set.
            fragment.setArguments(new ScreenProps().needsToolbar(false).mode("NewsFeedApp").get());
            return fragment;
        }
    }
}
