package app.ui;

import android.content.Context;

import com.dradatro.android.content.react.modules.ContentModule;
import com.dradatro.android.content.react.props.ScreenProps;

import java.util.HashMap;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata(mv = {1, 1, 13}, d1 = {"\0\u001e\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000b\n\0\n\u0002\u0010\u0002\n\u0002\b\u0003\u0018\0 \t2\u00020\u00012\u00020\u0002:\u0001\tB\u0005\u00a2\u0006\u0002\u0010\u0003J\b\u0010\u0004\u001a\u00020\u0005H\u0016J\u0010\u0010\u0006\u001a\u00020\u00072\u0006\u0010\b\u001a\u00020\u0005H\u0016\u00a8\u0006\n"}, d2 = {"Lcom/dradatro/android/balance/features/newsfeed/NewsFeedFragment;", "Lcom/dradatro/android/content/react/ui/ReactFragment;", "Lcom/dradatro/android/balance/ui/OnBackPressedHandler;", "()V", "onBackPressed", "", "onHiddenChanged", "", "hidden", "Companion", "app_productionRelease"})
public final class NewsFeedFragment extends ReactFragment implements OnBackPressedHandler {
    public static final Companion Companion = new Companion(null);
    private HashMap _$_findViewCache;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        DradatroReactManager dradatroReactManager = DradatroReactManager.getInstance();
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
        dradatroReactManager.getModuleRegistry().denyRnaUpgrades();
        ContentModule.sendEventResetNavigationState();
    }

    @Override
    public boolean onBackPressed() {
        return super.onBackPressed();
    }

    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    @Metadata(mv = {1, 1, 13}, d1 = {"\0\u0012\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0006\u0010\u0003\u001a\u00020\u0004\u00a8\u0006\u0005"}, d2 = {"Lcom/dradatro/android/balance/features/newsfeed/NewsFeedFragment$Companion;", "", "()V", "newInstance", "Lcom/dradatro/android/balance/features/newsfeed/NewsFeedFragment;", "app_productionRelease"})
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final NewsFeedFragment newInstance() {
            NewsFeedFragment fragment = new NewsFeedFragment();
            fragment.setArguments(new ScreenProps().needsToolbar(false).mode("NewsFeedApp").get());
            return fragment;
        }
    }
}
