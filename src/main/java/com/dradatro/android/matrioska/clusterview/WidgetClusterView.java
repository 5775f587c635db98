package com.dradatro.android.matrioska.clusterview;

import android.content.Context;
import android.os.Parcel;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.ClusterViewLoaderProvider;
import app.ui.ClusterViewState;

/**
 * Title: WidgetClusterView
 * Description: Base class for all classes that build is view hierarchy individual. It should produce clusters which could be installed
 * to an UI component.
 */
public abstract class WidgetClusterView extends ClusterView {

    protected WidgetClusterView(final Parcel in) {
        super(in);
    }

    /**
     * Called to inflates the layout using the passed in {@link LayoutInflater}.
     *
     * @param layoutInflater
     *          The {@link LayoutInflater} object that can be used to inflate the layout.
     * @param container
     *          The container.
     * @return
     *          The inflated widget view.
     */
    public abstract View createView(final Context context, final ClusterViewLoaderProvider loaderProvider, final LayoutInflater layoutInflater, final ViewGroup container, final ClusterViewState state);

    /**
     * Inflates the layout with the passed {@link Context} and adds it as child-view to the container container.
     *
     * @param context
     *          The context used to inflate the layout.
     * @param loaderProvider
     *          The provider passed on to {@link #createView}.
     * @param container
     *          The view that should contain this widget.
     */

    public void install(final Context context, final ClusterViewLoaderProvider loaderProvider, final ViewGroup container) {
        // Removes the view from an earlier install first, so calling install twice does not add
        // two views for the same id.
        uninstall(container);

        // The state is always passed as null here, so createView must accept a null state. The
        // returned view must not already have a parent, because addView below throws in that case.
        View view = createView(context, loaderProvider, LayoutInflater.from(context), container, null);
        // uninstall finds the view by this tag, so it must stay equal to getId().
        view.setTag(getId());

        container.addView(view);
    }

    /**
     * Removes the view where the ClusterView was installed to.
     *
     * @param container
     * The view that should contain this widget.
     */
    public void uninstall(final ViewGroup container) {
        // findViewWithTag compares tags with equals and returns only the first match, so only one
        // view is removed per call.
        View child = container.findViewWithTag(getId());
        if (child != null) {
            container.removeView(child);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        super.writeToParcel(dest, flags);
    }

}
