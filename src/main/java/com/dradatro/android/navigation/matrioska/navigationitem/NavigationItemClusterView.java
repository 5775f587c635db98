/*
 * A fragment-backed cluster view for one navigation tab, storing a NavigationItemConfig next to
 * the state that FragmentClusterView parcels. Tabs switch by showing and hiding fragments looked
 * up with this view's id as fragment tag, rather than by replacing them. addHidden adds the
 * fragment hidden, install shows it only if it is already added, and uninstall hides it. Each
 * transaction commits immediately, and the fragment's menu visibility and user-visible hint follow
 * its shown state.
 */
package com.dradatro.android.navigation.matrioska.navigationitem;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.ViewGroup;

import com.dradatro.android.matrioska.clusterview.FragmentClusterView;

import app.ui.ItemFragmentFactory;

public class NavigationItemClusterView extends FragmentClusterView {

    public static final Parcelable.Creator<NavigationItemClusterView> CREATOR = new Parcelable.Creator<NavigationItemClusterView>() {
        @Override
        public NavigationItemClusterView createFromParcel(Parcel source) {
            return new NavigationItemClusterView(source);
        }

        @Override
        public NavigationItemClusterView[] newArray(int size) {
            return new NavigationItemClusterView[size];
        }
    };

    private NavigationItemConfig config;

    private NavigationItemClusterView(Parcel in) {
        // The superclass state must be read first because writeToParcel writes it before the
        // config.
        super(in);

        this.config = in.readParcelable(NavigationItemConfig.class.getClassLoader());
    }

    public NavigationItemConfig getConfig() {
        return config;
    }

    @Override
    public Fragment getFragment() {
        return ItemFragmentFactory.createFragment(this);
    }

    @Override
    public void install(FragmentManager fragmentManager, ViewGroup container) {
        // The container is ignored; if the fragment was never added via addHidden this does
        // nothing.
        if (isInstalled(fragmentManager)) {
            Fragment fragment = findFragment(fragmentManager);
            // commitNowAllowingStateLoss runs the transaction synchronously, so the fragment is
            // shown before its flags change, and it does not throw after state has been saved.
            fragmentManager.beginTransaction()
                    .show(fragment)
                    .commitNowAllowingStateLoss();
            fragment.setMenuVisibility(true);
            fragment.setUserVisibleHint(true);
        }
    }

    @Override
    public void uninstall(FragmentManager fragmentManager) {
        // All of added, visible and user-visible hint must hold, so a visible fragment whose hint
        // is false is left as it is.
        if (isShown(fragmentManager)) {
            Fragment fragment = findFragment(fragmentManager);
            fragmentManager.beginTransaction()
                    .hide(fragment)
                    .commitNowAllowingStateLoss();
            fragment.setMenuVisibility(false);
            fragment.setUserVisibleHint(false);
        }
    }

    public void addHidden(FragmentManager fragmentManager, ViewGroup container) {
        // Adding only when no added fragment carries this tag keeps repeated calls from stacking
        // duplicate fragments in the container.
        if (isMissing(fragmentManager)) {
            Fragment fragment = getFragment();
            fragmentManager.beginTransaction()
                    .add(container.getId(), fragment, getId())
                    .hide(fragment)
                    .commitNowAllowingStateLoss();
            fragment.setMenuVisibility(false);
            fragment.setUserVisibleHint(false);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(config, flags);
    }

    /**
     * True for an added fragment whether it is hidden or shown.
     */
    private boolean isInstalled(FragmentManager fragmentManager) {
        Fragment fragment = findFragment(fragmentManager);

        return fragment != null && fragment.isAdded();
    }

    private boolean isShown(FragmentManager fragmentManager) {
        Fragment fragment = findFragment(fragmentManager);

        return fragment != null && fragment.isAdded() && fragment.isVisible() && fragment.getUserVisibleHint();
    }

    private boolean isMissing(FragmentManager fragmentManager) {
        return findFragment(fragmentManager) == null || !findFragment(fragmentManager).isAdded();
    }

    private Fragment findFragment(FragmentManager fragmentManager) {
        return fragmentManager.findFragmentByTag(getId());
    }
}
