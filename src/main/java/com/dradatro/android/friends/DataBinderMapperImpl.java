/*
 * Data binding mapper for this module with no layouts registered: each getDataBinder overload only
 * checks for a missing tag and then returns null, getLayoutId gives 0, and binding ids map to
 * their variable names through a static table.
 */
package com.dradatro.android.friends;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import app.ui.DataBindingIds2;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Empty layout-to-internal-id table; SparseIntArray.get returns 0 for an absent key, so as
     * shown no layout passes the positive check below.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views, int layoutId) {
        // A null or empty view array returns null before views[0] is read, so no index error
        // occurs.
        if (views == null || views.length == 0) {
            return null;
        }
        if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0, and any other tag also ends at 0 below.
        if (tag == null) {
            return 0;
        }
        tag.hashCode();
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        // SparseArray.get returns null for an id that is not in the table below.
        return Keys.sKeys.get(id);
    }

    static class Keys {
        /**
         * Sized for the thirteen entries put in the static block.
         */
        static final SparseArray<String> sKeys = new SparseArray<>(13);

        static {
            sKeys.put(DataBindingIds2._all, "_all");
            sKeys.put(DataBindingIds2.errorText, "errorText");
            sKeys.put(DataBindingIds2.isErrorShown, "isErrorShown");
            sKeys.put(DataBindingIds2.topTextVisible, "topTextVisible");
            sKeys.put(DataBindingIds2.rowText, "rowText");
            sKeys.put(DataBindingIds2.iconDrawable, "iconDrawable");
            sKeys.put(DataBindingIds2.data, "data");
            sKeys.put(DataBindingIds2.listener, "listener");
            sKeys.put(DataBindingIds2.position, "position");
            sKeys.put(DataBindingIds2.title, "title");
            sKeys.put(DataBindingIds2.ctaClickListener, "ctaClickListener");
            sKeys.put(DataBindingIds2.value, "value");
            sKeys.put(DataBindingIds2.clickListener, "clickListener");
        }
    }
}
