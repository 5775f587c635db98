/*
 * Describes a navigation cluster that is shown by a NavigationFragment, carries its
 * NavigationConfig through parcelling, and republishes tab selections. getFragment builds a fresh
 * fragment from this instance each time it is called. install adds that fragment only when none is
 * yet tagged with this cluster's id, so an existing fragment is kept rather than replaced. Tab ids
 * passed to onTabSelected are emitted on a PublishSubject that getTabChangedObservable exposes
 * read-only.
 */
package com.dradatro.android.navigation.matrioska.navigation;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.ViewGroup;

import com.dradatro.android.matrioska.clusterview.ClusterView;
import com.dradatro.android.matrioska.clusterview.FragmentClusterView;

import java.util.List;
import io.reactivex.Observable;
import io.reactivex.subjects.Subject;
import io.reactivex.subjects.PublishSubject;


public class NavigationClusterView extends FragmentClusterView {

    /**
     * Not written to the parcel, so an instance rebuilt from a Parcel starts with a new subject
     * and no subscribers; subscribers only receive ids emitted after they subscribe.
     */
    private final Subject<String> tabChangedObservable = PublishSubject.create();
    private NavigationConfig config;

    public NavigationClusterView(final String id, final String title, final List<ClusterView> children, NavigationConfig config) {
        super(id, title, children);
        this.config = config;
    }

    private NavigationClusterView(final Parcel in) {
        super(in);
        // Read order must match writeToParcel: superclass fields first, then config.
        config = in.readParcelable(NavigationConfig.class.getClassLoader());
    }

    @Override
    public Fragment getFragment() {
        return NavigationFragment.newInstance(this);
    }

    public NavigationConfig getConfig() {
        return config;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(config, flags);
    }

    @Override
    public void install(final FragmentManager fragmentManager, final ViewGroup container) {

        // The base install always uninstalls and replaces, which would discard an existing
        // fragment; this guard leaves a fragment already tagged with this id in place.
        if (fragmentManager.findFragmentByTag(getId()) == null) super.install(fragmentManager, container);
    }

    public static final Parcelable.Creator<NavigationClusterView> CREATOR = new Parcelable.Creator<NavigationClusterView>() {
        public NavigationClusterView createFromParcel(final Parcel in) {return new NavigationClusterView(in);}

        public NavigationClusterView[] newArray(final int size) {return new NavigationClusterView[size];}
    };

    public Observable<String> getTabChangedObservable() {
        // hide wraps the subject so callers can subscribe but cannot cast it back to push values.
        return tabChangedObservable.hide();
    }

    /**
     * Package-private, so only code in this package can emit tab ids.
     */
    void onTabSelected(@NonNull String tabId) {
        tabChangedObservable.onNext(tabId);
    }
}
