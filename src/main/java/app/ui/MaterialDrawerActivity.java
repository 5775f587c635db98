/*
 * Hosts a navigation drawer filled from the project configuration and swaps the main content to
 * the chosen entry's fragment. switchToItem finds the item by priority, returns early if its
 * fragment is already shown or pending, derives toolbar and status-bar flags, then navigates up to
 * the home activity or commits a fragment transaction, and finally checks the row and closes the
 * drawer. The flags and selected id are saved with instance state and reapplied on restore. An
 * EventBus subscription, registered in onCreate and removed in onDestroy, rebuilds the drawer on
 * DrawerRefreshEvent.
 */
package app.ui;

import com.dradatro.android.balance.lite.R;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.NavUtils;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.dradatro.android.common.ProjectConfiguration;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Instrumented
public abstract class MaterialDrawerActivity extends BaseActivity2 implements DrawerLayout.DrawerListener, AvatarView.AvatarClickListener {
    protected ActionBarDrawerToggle drawerToggle;
    private InsetsLinearLayout drawerView;
    private int toolbarTopMargin;
    private DrawerAdapter drawerAdapter;
    /**
     * Target of the up navigation used when this activity is not a fragment host; the selected
     * item id travels with it as the current_item extra.
     */
    private static Class<? extends Activity> homeActivityClass;
    private boolean isFragmentHost = false;
    private Fragment drawerFragment;
    private boolean fragmentPending = false;
    /**
     * Priority of the item whose fragment was created for a deferred commit; paired with
     * fragmentPending to recognise repeat requests for the same item.
     */
    private int lastFragmentItemId = -1;
    /**
     * Priority value of the selected drawer item, not its list position.
     */
    private int selectedItemId = 0;
    private boolean showDrawerIndicator = true;
    private float drawerElevation = -1;
    private boolean transparentToolbar = false;
    private boolean contentBehindStatusBarFlag = false;
    private boolean contentBehindToolbarFlag = false;
    protected AvatarView drawerHeaderView;
    protected ListView drawerList;
    /**
     * List position of the selected item in drawerAdapter, kept in step with selectedItemId by
     * switchToItem.
     */
    private int selectedPosition = 0;
    private Toolbar toolbar;
    private InsetRelativeLayout insetLayout;
    private View drawShadowFrameLayout;
    protected DrawerLayout drawerLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
	}

	@Override
	public void onDestroy() {	
		super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (drawerToggle != null) {
            drawerToggle.onConfigurationChanged(newConfig);
        }
    }

	@Override
	 public void onDrawerOpened(View drawerView) {
        // Refreshes the header's user info on every opening and hides the keyboard if a view has
        // focus.
        drawerHeaderView.refreshUser();
        final InputMethodManager inputManager = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        if (inputManager != null && this.getCurrentFocus() != null) {
            inputManager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
        }

    }


	@Override
	public void onDrawerClosed(View drawerView) {
    }

	@Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DrawerRefreshEvent event) {
        reloadDrawerItems();
        selectItem(getSelectedItemId());
    }

    public void reloadDrawerItems() {
        ArrayList<DrawerItem> items = ProjectConfiguration.getInstance().getDrawerItems();
        drawerAdapter.clear();
		drawerAdapter.addAll(items);
		drawerAdapter.notifyDataSetChanged();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (drawerToggle != null && drawerToggle.onOptionsItemSelected(item)) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
	
	public void selectItem(int id) {		
		// Plain selection: commit now, no forced reload, and the drawer is closed.
		switchToItem(id, false, false, false);
	}

	public void switchToItem(final int itemId, boolean forceCommitLater, boolean forceReload, boolean forceSkipCloseDrawer) {
		// With no adapter or no items nothing changes, not even selectedItemId.
		if (drawerAdapter != null && !drawerAdapter.isEmpty()) {
			int oldId = selectedItemId;
			selectedItemId = itemId;
			DrawerItem item = null;

			for (int i = 0; i < drawerAdapter.getCount(); i++) {
				if (drawerAdapter.getItem(i).getPriority() == selectedItemId) {
					item = drawerAdapter.getItem(i);
					selectedPosition = i;
					break;
				}
			}

			// An unknown id falls back to the first item; for example a saved id of 7 that no
			// longer exists selects position 0 and adopts that item's priority.
			if (item == null) {
				item = drawerAdapter.getItem(0);
				selectedItemId = item.getPriority();
				selectedPosition = 0;
			}

			Fragment current = getCurrentFragment();

			// The fragment counts as already shown when its class name matches the item's fragment
			// class and the id did not change; a deferred fragment for the same class and item
			// counts too. In both cases only the row check and the drawer close are redone.
			boolean currentIsTargetDrawerFragment = current != null && current.getClass().getName().equals(item.getTitle()) && oldId == selectedItemId;
			boolean isPendingDrawerFragment = fragmentPending && drawerFragment != null && drawerFragment.getClass().getName().equals(item.getTitle()) && lastFragmentItemId == item.getPriority();
			if (currentIsTargetDrawerFragment || isPendingDrawerFragment) {
				drawerAdapter.setSelectedPosition(selectedPosition);
				drawerList.setItemChecked(selectedPosition, true);
				drawerLayout.closeDrawer(drawerView);
				return;
			}

			//check for setting up the toolbar and status bar
            transparentToolbar = item.isHighlighted();
            // Content sits behind the toolbar whenever the toolbar is transparent, even if the
            // item reports false from hasBadge.
            contentBehindToolbarFlag = item.isHighlighted() || item.hasBadge();
            contentBehindStatusBarFlag = item.isSelectable();

			if (!isFragmentHost) {
				Intent i = new Intent(this, homeActivityClass);
				i.putExtra("current_item", itemId);
				NavUtils.navigateUpTo(this, i);
			} else if (forceReload || current == null || (selectedPosition != drawerAdapter.getSelectedPosition())) {
				if (forceCommitLater) {
					// Deferred mode removes the current fragment with a fade-out and keeps the new
					// one in drawerFragment without adding it to the fragment manager here.
					fragmentPending = true;
					if (current != null) {
						getSupportFragmentManager().beginTransaction().setCustomAnimations(0, R.anim.drawer_fragment_fade_out).remove(current).commitAllowingStateLoss();
					}
					drawerFragment = item.createFragment(this);
					lastFragmentItemId = item.getPriority();
					setActionBarTitle(item.getSortOrder());
				} else {
					FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
					if (forceSkipCloseDrawer) {
						transaction.setCustomAnimations(R.anim.drawer_fragment_fade_in, 0, 0, R.anim.drawer_fragment_fade_out);
					}
					// Replaces the container content and tags it so getCurrentFragment can find
					// it; commitAllowingStateLoss lets this run even after state has been saved.
					transaction.replace(R.id.activity_material_drawer_fragment, item.createFragment(this), "fragment_current_drawer").commitAllowingStateLoss();
					setActionBarTitle(item.getSortOrder());
				}

                updateSystemUi();
                updateContentBehindToolbar(contentBehindToolbarFlag);
			}

			// Reached from all three paths, including the up-navigation one.
			drawerAdapter.setSelectedPosition(selectedPosition);
			drawerList.setItemChecked(selectedPosition, true);
			drawerLayout.closeDrawer(drawerView);
		}
	}

	public Fragment getCurrentFragment() {
		return getSupportFragmentManager().findFragmentByTag("fragment_current_drawer");
	}
	
	public int getSelectedItemId() {
		return selectedItemId;
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("current_item", selectedItemId);
        outState.putBoolean("isToolbarTransparent", transparentToolbar);
        outState.putBoolean("isContentBehindToolbar", contentBehindToolbarFlag);
        outState.putBoolean("isContentBehindStatusBar", contentBehindStatusBarFlag);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);

		// Only a positive saved id is reselected, with forceReload so the fragment is rebuilt, and
		// its title is applied again.
		if (savedInstanceState.containsKey("current_item")) {
			selectedItemId = savedInstanceState.getInt("current_item");
			if (selectedItemId > 0) {
				switchToItem(selectedItemId, false, true, false);
				setActionBarTitle(getSelectedTitleRes());
			}
		}

        // Read after the switch, so the saved flags override those switchToItem derived from the
        // item before they are applied below.
        transparentToolbar = savedInstanceState.getBoolean("isToolbarTransparent", false);
        contentBehindStatusBarFlag = savedInstanceState.getBoolean("isContentBehindStatusBar", false);
        contentBehindToolbarFlag = savedInstanceState.getBoolean("isContentBehindToolbar", false);
		
		updateContentBehindToolbar(contentBehindToolbarFlag);
        updateSystemUi();
	}

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        if (intent != null && intent.getExtras() != null && intent.getExtras().containsKey("current_item")) {
            // An id with no matching item yields null, which selectDrawerItem logs and ignores.
            selectDrawerItem(findDrawerItem(intent.getExtras().getInt("current_item")), false);
        }
    }
	
	@Override
	public void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		if (drawerToggle != null) {
			drawerToggle.syncState();
		}
	}

    protected int getSelectedTitleRes() {
        // Indexes the configuration list with the adapter position, relying on reloadDrawerItems
        // having filled the adapter from that same list in the same order.
        return ProjectConfiguration.getInstance().getDrawerItems().get(selectedPosition).getSortOrder();
    }

	protected DrawerItem findDrawerItem(int itemPriority) {
		DrawerItem result = null;
		for (int i = 0; i < drawerAdapter.getCount(); i++) {
			DrawerItem item = drawerAdapter.getItem(i);
	
			if (item.getPriority() == itemPriority)
				return item;
		}
		
		// Stays null when no item has the requested priority.
		return result;
	}

    private void selectDrawerItem(DrawerItem lDrawerItem, boolean commitLater) {
        if (lDrawerItem == null) {
            LogFacade.wtf("MaterialDrawerActivity", "selectDrawerItem: DrawerItem is null");
            return;
        }

        // Items that launch an intent, activity or URL return true here and leave the current
        // selection unchanged.
        if(lDrawerItem.isAvailableFor(this)){return;};
        switchToItem(lDrawerItem.getPriority(), commitLater, false, false);

	}

    private void setActionBarTitle(int titleRes) {
        final ActionBar ab = getSupportActionBar();
        // A title resource of 0 shows the logo instead of title text.
        if (titleRes == 0) {
            ab.setDisplayUseLogoEnabled(true);
            ab.setDisplayShowTitleEnabled(false);
            ab.setLogo(R.drawable.logo);
            ab.setSubtitle(null);
        } else {
            ab.setDisplayUseLogoEnabled(false);
            ab.setDisplayShowTitleEnabled(true);
            ab.setTitle(titleRes);
            ab.setSubtitle(null);
        }

    }

    private void updateContentBehindToolbar(boolean flag) {
        if (toolbar == null || drawShadowFrameLayout == null) {
            return;
        }

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) drawShadowFrameLayout.getLayoutParams();
        if (flag) {
            // addRule with 0 drops the BELOW anchor, so the content frame aligns with the parent's
            // top and slides under the toolbar; otherwise it is placed below the toolbar and the
            // top alignment is removed.
            layoutParams.addRule(RelativeLayout.BELOW, 0);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        } else {
            layoutParams.addRule(RelativeLayout.BELOW, R.id.activity_material_drawer_toolbar);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
        }

        if (transparentToolbar) {
            // 0x0 is a fully transparent ARGB color.
            toolbar.setBackgroundColor(0x0);
        } else {
            toolbar.setBackgroundColor(getResources().getColor(R.color.primary));
        }

        // Setting the params again makes the layout pick up the changed rules.
        drawShadowFrameLayout.setLayoutParams(layoutParams);
	}

    private void updateSystemUi() {
        // The system UI flags and translucent status bar used below need Lollipop or later, so
        // older versions keep the default layout.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }

        if (contentBehindStatusBarFlag) {
            // LAYOUT_STABLE together with LAYOUT_FULLSCREEN lets content draw under the status
            // bar; 0 restores the default layout.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(0);
        }

        if (drawerLayout != null && insetLayout != null) {
            if (contentBehindStatusBarFlag) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                drawerLayout.setStatusBarBackgroundColor(getResources().getColor(R.color.status_bar_scrim));
                // With a translucent status bar the top inset is no longer applied, so content
                // reaches the top edge while the drawer layout paints the scrim color behind the
                // status bar.
                insetLayout.setApplyTopInset(false);
            } else {
                // revert to the normal status bar color
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                drawerLayout.setStatusBarBackgroundColor(getResources().getColor(R.color.primary));
                insetLayout.setApplyTopInset(true);
            }
        }

        if (toolbar != null) {
            RelativeLayout.LayoutParams toolbarLayoutParams = (RelativeLayout.LayoutParams) toolbar.getLayoutParams();
            if (contentBehindStatusBarFlag) {
                // When content runs under the status bar, toolbarTopMargin pushes the toolbar down
                // so it stays clear of the bar; otherwise the margin is 0.
                toolbarLayoutParams.topMargin = toolbarTopMargin;
            } else {
                toolbarLayoutParams.topMargin = 0;
            }

            toolbar.setLayoutParams(toolbarLayoutParams);
        }
    }
}
