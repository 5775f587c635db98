/*
 * Maps the sharing module's layouts to their generated data-binding classes for the data binding
 * runtime. A layout resource id is first turned into a local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP. activity_sharing_container is the only layout it knows, and its
 * binding is built only when the root view carries the expected tag. getLayoutId maps a tag string
 * back to a resource id, convertBrIdToString turns a variable id into its name, and
 * collectDependencies lists the other modules' mappers.
 */
package com.dradatro.android.sharing;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.dradatro.android.sharing.databinding.ActivitySharingContainerBinding;
import com.dradatro.android.balance.lite.R;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 has
     * to mean "not this module's layout".
     */
    private static final int LAYOUT_ACTIVITYSHARINGCONTAINER = 1;

    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP
            = new SparseIntArray(1);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP
                .put(R.layout.activity_sharing_container , LAYOUT_ACTIVITYSHARINGCONTAINER);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // One mapper from each listed module, created fresh on every call.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
        result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.dradatro.android.databinding.util.DataBinderMapperImpl());
        result.add(new com.dradatro.android.themes.DataBinderMapperImpl());
        result.add(new com.dradatro.android.ui.DataBinderMapperImpl());
        result.add(new com.dradatro.android.ui.components.DataBinderMapperImpl());
        return result;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Ids 0 through 12 are mapped; any other id gives null.
        return BrIdLookup.sKeys.get(localId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // A layout id missing from the lookup gives 0, so this method returns null.
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYSHARINGCONTAINER: {
                    // The tag must match exactly. A view from any other layout variant throws
                    // instead of getting a mismatched binding.
                    if ("layout/activity_sharing_container_0".equals(tag)) {
                        return new ActivitySharingContainerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_sharing_container is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Returns a binding for no layout. For a known layout it only requires the first view to
        // have a tag, throwing if it has none.
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            // Both a null tag and an unknown tag give 0, the same value the layout lookup uses for
            // "not found".
            return 0;
        }
        Integer tmpVal = LayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }


    static class LayoutIdLookup {

        static final HashMap<String, Integer> sKeys
                = new HashMap<String, Integer>(1);

        static {
            sKeys.put("layout/activity_sharing_container_0", R.layout.activity_sharing_container);
        }
    }

    static class BrIdLookup {

        static final SparseArray<String> sKeys = new SparseArray<String>(14);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "errorText");
            sKeys.put(2, "isErrorShown");
            sKeys.put(3, "rowText");
            sKeys.put(4, "iconDrawable");
            sKeys.put(5, "data");
            sKeys.put(6, "listener");
            sKeys.put(7, "position");
            sKeys.put(8, "title");
            sKeys.put(9, "ctaClickListener");
            sKeys.put(10, "value");
            sKeys.put(11, "topTextVisible");
            sKeys.put(12, "clickListener");
        }
    }
}
