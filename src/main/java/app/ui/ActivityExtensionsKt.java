package app.ui;

import android.support.v7.app.AppCompatActivity;

import com.dradatro.android.balance.lite.R;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata(mv = {1, 1, 13}, d1 = {"\0P\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0010\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0004\u001a!\u0010\u0002\u001a\u00020\u0003*\u00020\u00042\u0012\u0010\u0005\u001a\u000e\u0012\u0004\u0012\u00020\u0007\u0012\u0004\u0012\u00020\u00030\u0006H\u0082\b\u001a\u0012\u0010\b\u001a\u00020\t*\u00020\n2\u0006\u0010\u000b\u001a\u00020\u0001\u001a\u0019\u0010\f\u001a\u0004\u0018\u00010\u0003*\u00020\r2\u0006\u0010\u000e\u001a\u00020\u0001\u00a2\u0006\u0002\u0010\u000f\u001a\u001b\u0010\u0010\u001a\u0004\u0018\u00010\u0003*\u00020\r2\b\b\u0001\u0010\u0011\u001a\u00020\u0012\u00a2\u0006\u0002\u0010\u0013\u001a&\u0010\u0014\u001a\u00020\u0003*\u00020\u00152\b\b\u0001\u0010\u0016\u001a\u00020\u00122\b\b\u0001\u0010\u0017\u001a\u00020\u00122\u0006\u0010\u0018\u001a\u00020\u0019\u001aL\u0010\u001a\u001a\u00020\u0003*\u0004\u0018\u00010\n2\b\u0010\u001b\u001a\u0004\u0018\u00010\u00152\n\b\u0002\u0010\u001c\u001a\u0004\u0018\u00010\u001d2\b\b\u0002\u0010\u001e\u001a\u00020\t2\b\b\u0002\u0010\u001f\u001a\u00020\t2\b\b\u0002\u0010 \u001a\u00020\t2\n\b\u0002\u0010\u0016\u001a\u0004\u0018\u00010\u0001\"\u000e\u0010\0\u001a\u00020\u0001X\u0082T\u00a2\u0006\u0002\n\0\u00a8\u0006!"}, d2 = {"TAG",
        "", "forEach", "", "Landroid/view/Menu;", "action", "Lkotlin/Function1;", "Landroid/view/MenuItem;",
        "isBackPressedHandledByFragment", "", "Landroid/support/v7/app/AppCompatActivity;", "fragmentTag",
        "setToolbarSubtitle", "Landroid/app/Activity;", "subTitle",
        "(Landroid/app/Activity;Ljava/lang/String;)Lkotlin/Unit;", "setToolbarTitle", "stringResId", "",
        "(Landroid/app/Activity;I)Lkotlin/Unit;", "setUp", "Landroid/support/v7/widget/Toolbar;", "title", "menu",
        "menuClickListener", "Landroid/support/v7/widget/Toolbar$OnMenuItemClickListener;", "setUpToolbar", "toolbar",
        "navigationIcon", "Landroid/graphics/drawable/Drawable;", "showHomeAsUp", "showTitle", "showSubTitle",
        "app_productionRelease"})
public final class ActivityExtensionsKt {
    private static final String TAG = "ActivityExtensions";

    public static final kotlin.Unit setToolbarTitle(android.app.Activity $receiver, @android.support.annotation.StringRes int stringResId) {
        kotlin.Unit unit;
        Intrinsics.checkParameterIsNotNull($receiver, "receiver$0");
        if ($receiver instanceof AppCompatActivity) {
            android.support.v7.app.ActionBar supportActionBar = ((AppCompatActivity) $receiver).getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.setTitle(stringResId);
                unit = kotlin.Unit.INSTANCE;
            } else {
                unit = null;
            }
            return unit;
        } else {
            android.app.ActionBar actionBar = $receiver.getActionBar();
            if (actionBar != null) {
                actionBar.setTitle(stringResId);
                unit = kotlin.Unit.INSTANCE;
            } else {
                unit = null;
            }
            return unit;
        }
    }

    public static final void setUp(android.support.v7.widget.Toolbar $receiver, @android.support.annotation.StringRes int title, @android.support.annotation.MenuRes int menu, android.support.v7.widget.Toolbar.OnMenuItemClickListener menuClickListener) {
        Intrinsics.checkParameterIsNotNull($receiver, "receiver$0");
        Intrinsics.checkParameterIsNotNull(menuClickListener, "menuClickListener");
        $receiver.setSubtitle(null);
        $receiver.setTitle(title);
        if (menu != 0) {
            $receiver.inflateMenu(menu);
            $receiver.setOnMenuItemClickListener(menuClickListener);
            android.view.Menu searchedMenu = $receiver.getMenu();
            Intrinsics.checkExpressionValueIsNotNull(searchedMenu, "this.menu");
            int size = searchedMenu.size();
            for (int i = 0; i < size; i++) {
                android.view.MenuItem item = searchedMenu.getItem(i);
                Intrinsics.checkExpressionValueIsNotNull(item, "getItem(i)");
                item.setIcon(DrawableUtils.tintDrawable($receiver.getContext(), item.getIcon(), R.color.white));
            }
        }
    }

    public static  void setUpToolbar$default(android.support.v7.app.AppCompatActivity appCompatActivity, android.support.v7.widget.Toolbar toolbar, android.graphics.drawable.Drawable drawable, boolean showHomeAsUp, boolean showTitle, boolean showSubTitle, java.lang.String title, int i, java.lang.Object obj) {
        android.graphics.drawable.Drawable drawable2;
        boolean z;
        boolean z2;
        boolean z3;
        if ((i & 2) != 0) {
            drawable2 = null;
        } else {
            drawable2 = drawable;
        }
        if ((i & 4) != 0) {
            z = true;
        } else {
            z = showHomeAsUp;
        }
        if ((i & 8) != 0) {
            z2 = true;
        } else {
            z2 = showTitle;
        }
        if ((i & 16) != 0) {
            z3 = false;
        } else {
            z3 = showSubTitle;
        }
        setUpToolbar(appCompatActivity, toolbar, drawable2, z, z2, z3, (i & 32) != 0 ? null : title);
    }

    public static final void setUpToolbar(android.support.v7.app.AppCompatActivity $receiver, android.support.v7.widget.Toolbar toolbar, android.graphics.drawable.Drawable navigationIcon, boolean showHomeAsUp, boolean showTitle, boolean showSubTitle, java.lang.String title) {
        if ($receiver == null) {
            LogFacade.e(TAG, "Activity is null! Setting up of toolbar canceled..");
        } else if (toolbar == null) {
            LogFacade.e(TAG, "Toolbar is null! Setting up of toolbar canceled..");
        } else {
            if (navigationIcon != null) {
                toolbar.setNavigationIcon(navigationIcon);
            }
            $receiver.setSupportActionBar(toolbar);
            android.support.v7.app.ActionBar actionBar = $receiver.getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
                actionBar.setDisplayShowTitleEnabled(showTitle);
                if (title != null) {
                    actionBar.setTitle((CharSequence) title);
                }
            } else {
                LogFacade.e(TAG, "Action bar is null! Show home as up AND show title setters not called..");
            }
            if (!showSubTitle) {
                toolbar.setSubtitle(null);
            }
        }
    }

    public static final boolean isBackPressedHandledByFragment(android.support.v7.app.AppCompatActivity $receiver, java.lang.String fragmentTag) {
        Intrinsics.checkParameterIsNotNull($receiver, "receiver$0");
        Intrinsics.checkParameterIsNotNull(fragmentTag, "fragmentTag");
        android.support.v4.app.FragmentManager fragmentManager = $receiver.getSupportFragmentManager();
        boolean shouldIntercept = false;
        android.support.v4.app.Fragment targetFragment = fragmentManager.findFragmentByTag(fragmentTag);
        if (targetFragment != null) {
            shouldIntercept = targetFragment.isAdded() && targetFragment.getUserVisibleHint() && (targetFragment instanceof BackPressHandler) && ((BackPressHandler) targetFragment).onBackPressed();
        }
        return shouldIntercept;
    }
}
