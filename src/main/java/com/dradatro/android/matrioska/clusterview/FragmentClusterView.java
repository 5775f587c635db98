package com.dradatro.android.matrioska.clusterview;

import android.os.Parcel;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.ViewGroup;

import java.util.List;

/**
 * Title: FragmentClusterView
 * Description: Base class for all fragment based ClusterViews.
 */
public abstract class FragmentClusterView extends ClusterView {

    /**
     * This is not written to the Parcel, so an instance recreated from a Parcel has no callback
     * until one is set again.
     */
    private OnFragmentReadyListener onFragmentReadyCallback;

    public FragmentClusterView(final String id, final String title) {
        super(id, title);
    }

    public FragmentClusterView(final String id, final String title, final List<ClusterView> children) {
        super(id, title, children);
    }

    protected FragmentClusterView(final Parcel in) {
        super(in);
    }

    /**
     * The fragment that is used to build this {@link ClusterView}
     */
    public abstract Fragment getFragment();


    /**
     * Replace the current Fragment that is inside the container. The fragment should be unique for this ClusterView.
     * Any Fragment already registered under this id is uninstalled first.
     *
     * @param fragmentManager
     * @param container       the view whose ID specifies where in the view hierarchy the fragment should be placed.
     */
    public void install(final FragmentManager fragmentManager, final ViewGroup container) {
        // Removes any fragment already tagged with this id first, so a repeated install does not
        // leave a second fragment registered under the same tag.
        uninstall(fragmentManager);
        // The tag is getId(), which is what uninstall looks up. commitAllowingStateLoss lets this
        // run after state has been saved, but the change can be lost if the activity is later
        // restored.
        fragmentManager.beginTransaction().replace(container.getId(), getFragment(), getId()).commitAllowingStateLoss();
    }

    public void uninstall(final FragmentManager fragmentManager) {
        final Fragment fragment = fragmentManager.findFragmentByTag(getId());
        // Nothing is registered under this id, so no transaction is started.
        if (fragment == null) {
            return;
        }

        fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss();
    }

    public void setOnFragmentReadyCallback(OnFragmentReadyListener callback) {
        onFragmentReadyCallback = callback;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        super.writeToParcel(dest, flags);
    }

    /**
     * Does nothing when no callback has been set.
     */
    public void onFragmentReady() {
        if (onFragmentReadyCallback != null) {
            onFragmentReadyCallback.onFragmentReady();
        }
    }

    public interface OnFragmentReadyListener {
        void onFragmentReady();
    }

}
