/*
 * Maps two layout resources to their generated data-binding classes, and view tags back to layout
 * ids. A static table turns a layout id into an internal number, 1 or 2. getDataBinder then checks
 * the root view's tag against the expected "layout/..._0" string before building the binding.
 * getLayoutId does the reverse lookup from tag string to layout id, and convertBrIdToString reads
 * the one-entry key table in BindingKeys.
 */
package com.dradatro.android.navigation;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import app.ui.FragmentNavigationBinding;
import app.ui.LinearContentBinding;
import app.ui.MatchAll;
import com.dradatro.android.balance.lite.R;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Internal numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
     * means the layout is not handled by this mapper.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);


    static {

        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_navigation_item, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_navigation, 2);
    }


    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {

        // Example: the fragment_navigation layout id gives 2, while any other layout id gives 0
        // and returns null without reading the view's tag.
        final int targetId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        final Object tag;
        if (targetId > 0) {
            tag = view.getTag();
            // For a known layout the root view must carry a tag; a missing tag is an error, not an
            // unknown layout.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        } else {
            return null;
        }
        switch (targetId) {
            case 1: {
                // The fragment_navigation_item layout is bound with LinearContentBinding; any
                // other tag on that view throws and names the received tag.
                if ("layout/fragment_navigation_item_0".equals(tag)) {
                    return new LinearContentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_navigation_item is invalid. Received: " + tag);
            }
            case 2: {
                if ("layout/fragment_navigation_0".equals(tag)) {
                    return new FragmentNavigationBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_navigation is invalid. Received: " + tag);
            }
            
        }
        // Reached only if the table holds a number that has no case above.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Returns null for a null or empty array or an unknown layout; only the first view's tag
        // is checked for presence.
        if(views == null || views.length == 0) {
            return null;
        }
        final int targetId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (targetId <= 0) {
            return null;
        }
        final Object tag = views[0].getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag and an unrecognised tag both give 0.
        if (tag == null) {
            return 0;
        }
        switch(tag) {
            case "layout/fragment_navigation_item_0": {
                return R.layout.fragment_navigation_item;
            }
            case "layout/fragment_navigation_0": {
                return R.layout.fragment_navigation;
            }
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        // SparseArray.get returns null for an id that is not in the table.
        return BindingKeys.sKeys.get(id);
    }

    /**
     * Table from binding ids to their names, holding the single entry keyed by MatchAll._all.
     */
    static class BindingKeys {

        static final SparseArray<String> sKeys;

        static {
            sKeys = new SparseArray<String>(1);

            sKeys.put(MatchAll._all, "_all");
        }
    }
}
