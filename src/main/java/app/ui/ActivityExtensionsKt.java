/*
 * Static helpers that set titles and toolbars on an activity and route back presses to a fragment.
 * setUpToolbar$default fills in defaults chosen by a bit mask and then calls setUpToolbar.
 * setUpToolbar installs the toolbar as the support action bar before it applies the display flags
 * and title. setUp configures a standalone Toolbar's title and menu, and tints each menu icon
 * white through DrawableUtils. No helper keeps state between calls.
 */
package app.ui;

import android.support.v7.app.AppCompatActivity;

import com.dradatro.android.balance.lite.R;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityExtensionsKt {
    private static final String TAG = "ActivityExtensions";

    /**
     * Sets the title on whichever action bar the activity has: the support bar for an
     * AppCompatActivity, otherwise the framework bar. Returns Unit.INSTANCE when a title was set
     * and null when that bar is missing, so callers can tell whether anything changed.
     */
    public static final kotlin.Unit setToolbarTitle(android.app.Activity activity, @android.support.annotation.StringRes int stringResId) {
        kotlin.Unit unit;
        Intrinsics.checkParameterIsNotNull(activity, "receiver$0");
        if (activity instanceof AppCompatActivity) {
            android.support.v7.app.ActionBar supportActionBar = ((AppCompatActivity) activity).getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.setTitle(stringResId);
                unit = kotlin.Unit.INSTANCE;
            } else {
                unit = null;
            }
            return unit;
        } else {
            android.app.ActionBar actionBar = activity.getActionBar();
            if (actionBar != null) {
                actionBar.setTitle(stringResId);
                unit = kotlin.Unit.INSTANCE;
            } else {
                unit = null;
            }
            return unit;
        }
    }

    /**
     * Configures a toolbar directly, without attaching it to an activity. The subtitle is cleared
     * every time. A menu id of 0 means no menu, so nothing is inflated and no click listener is
     * registered.
     */
    public static final void setUp(android.support.v7.widget.Toolbar toolbar, @android.support.annotation.StringRes int title, @android.support.annotation.MenuRes int menu, android.support.v7.widget.Toolbar.OnMenuItemClickListener menuClickListener) {
        Intrinsics.checkParameterIsNotNull(toolbar, "receiver$0");
        Intrinsics.checkParameterIsNotNull(menuClickListener, "menuClickListener");
        toolbar.setSubtitle(null);
        toolbar.setTitle(title);
        if (menu != 0) {
            toolbar.inflateMenu(menu);
            toolbar.setOnMenuItemClickListener(menuClickListener);
            // The loop walks every item in the toolbar's menu after inflation, so items that were
            // already present are tinted again as well.
            android.view.Menu searchedMenu = toolbar.getMenu();
            Intrinsics.checkExpressionValueIsNotNull(searchedMenu, "this.menu");
            int size = searchedMenu.size();
            for (int i = 0; i < size; i++) {
                android.view.MenuItem item = searchedMenu.getItem(i);
                Intrinsics.checkExpressionValueIsNotNull(item, "getItem(i)");
                item.setIcon(DrawableUtils.tintDrawable(toolbar.getContext(), item.getIcon(), R.color.white));
            }
        }
    }

    /**
     * Each set bit in mask replaces one argument with a default: 2 gives no navigation icon, 4
     * turns home-as-up on, 8 turns the title on, 16 hides the subtitle and 32 gives no title.
     * Example: mask 34 (2|32) with showHomeAsUp false calls setUpToolbar(activity, toolbar, null,
     * false, showTitle, showSubTitle, null).
     */
    public static  void setUpToolbar$default(android.support.v7.app.AppCompatActivity activity, android.support.v7.widget.Toolbar toolbar, android.graphics.drawable.Drawable navigationIcon, boolean showHomeAsUp, boolean showTitle, boolean showSubTitle, java.lang.String title, int mask, java.lang.Object marker) {
        android.graphics.drawable.Drawable resolvedNavigationIcon;
        boolean resolvedShowHomeAsUp;
        boolean resolvedShowTitle;
        boolean resolvedShowSubTitle;
        if ((mask & 2) != 0) {
            resolvedNavigationIcon = null;
        } else {
            resolvedNavigationIcon = navigationIcon;
        }
        if ((mask & 4) != 0) {
            resolvedShowHomeAsUp = true;
        } else {
            resolvedShowHomeAsUp = showHomeAsUp;
        }
        if ((mask & 8) != 0) {
            resolvedShowTitle = true;
        } else {
            resolvedShowTitle = showTitle;
        }
        if ((mask & 16) != 0) {
            resolvedShowSubTitle = false;
        } else {
            resolvedShowSubTitle = showSubTitle;
        }
        setUpToolbar(activity, toolbar, resolvedNavigationIcon, resolvedShowHomeAsUp, resolvedShowTitle, resolvedShowSubTitle, (mask & 32) != 0 ? null : title);
    }

    /**
     * A null activity or toolbar is only logged, and nothing is changed. A null navigationIcon or
     * title leaves the toolbar's current value in place.
     */
    public static final void setUpToolbar(android.support.v7.app.AppCompatActivity activity, android.support.v7.widget.Toolbar toolbar, android.graphics.drawable.Drawable navigationIcon, boolean showHomeAsUp, boolean showTitle, boolean showSubTitle, java.lang.String title) {
        if (activity == null) {
            LogFacade.e(TAG, "Activity is null! Setting up of toolbar canceled..");
        } else if (toolbar == null) {
            LogFacade.e(TAG, "Toolbar is null! Setting up of toolbar canceled..");
        } else {
            if (navigationIcon != null) {
                toolbar.setNavigationIcon(navigationIcon);
            }
            // setSupportActionBar must run before getSupportActionBar, so that the returned bar
            // wraps this toolbar and the flags below apply to it.
            activity.setSupportActionBar(toolbar);
            android.support.v7.app.ActionBar actionBar = activity.getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
                actionBar.setDisplayShowTitleEnabled(showTitle);
                if (title != null) {
                    actionBar.setTitle(title);
                }
            } else {
                LogFacade.e(TAG, "Action bar is null! Show home as up AND show title setters not called..");
            }
            // The subtitle is cleared on the toolbar itself, so this still happens when the action
            // bar is null. A true value leaves any existing subtitle as it is.
            if (!showSubTitle) {
                toolbar.setSubtitle(null);
            }
        }
    }

    /**
     * Returns true only when a fragment with the tag exists, is added, has its user-visible hint
     * set, implements BackPressHandler and its onBackPressed returns true. The && chain calls
     * onBackPressed only if every earlier check passed. A false result leaves the back press to
     * the caller.
     */
    public static final boolean isBackPressedHandledByFragment(android.support.v7.app.AppCompatActivity activity, java.lang.String fragmentTag) {
        Intrinsics.checkParameterIsNotNull(activity, "receiver$0");
        Intrinsics.checkParameterIsNotNull(fragmentTag, "fragmentTag");
        android.support.v4.app.FragmentManager fragmentManager = activity.getSupportFragmentManager();
        boolean shouldIntercept = false;
        android.support.v4.app.Fragment targetFragment = fragmentManager.findFragmentByTag(fragmentTag);
        if (targetFragment != null) {
            shouldIntercept = targetFragment.isAdded() && targetFragment.getUserVisibleHint() && (targetFragment instanceof BackPressHandler) && ((BackPressHandler) targetFragment).onBackPressed();
        }
        return shouldIntercept;
    }
}
