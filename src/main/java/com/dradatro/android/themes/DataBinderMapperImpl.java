/*
 * Resolves the toolbar include layout to IncludeToolbarBinding and reports the single binding-id
 * name it knows. A layout resource id passes through INTERNAL_LAYOUT_ID_LOOKUP to a local index,
 * the view's tag is then compared with the expected string, and getLayoutId maps that tag back to
 * the layout.
 */
package com.dradatro.android.themes;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import app.ui.IncludeToolbarBinding;
import com.dradatro.android.balance.lite.R;
import app.ui.ViewFlags;

public class DataBinderMapperImpl extends DataBinderMapper {

    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

    static {
        // Index 1 is the only entry; any other layout id reads back as 0 and the method returns
        // null.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_toolbar_binding, 1);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // With one layout a plain index test replaces a switch; a tag other than
            // "layout/include_toolbar_binding_0" throws with the received value in the message.
            if (localizedLayoutId == 1) {
                if ("layout/include_toolbar_binding_0".equals(tag)) {
                    return new IncludeToolbarBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for include_toolbar_binding is invalid. Received: " + tag);
            }
        }
        return null;
    }

    /**
     * There is no multi-root binding for this layout: null or empty arrays return null before the
     * lookup, and for the known layout an untagged first view throws while a tagged one still
     * yields null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        switch (tag) {
            case "layout/include_toolbar_binding_0": {
                return R.layout.include_toolbar_binding;
            }
        }
        return 0;
    }

    /**
     * Only ViewFlags._all has a name in ThemeBrKeys; every other id gives null.
     */
    @Override
    public String convertBrIdToString(int id) {
        return ThemeBrKeys.sKeys.get(id);
    }

    static class ThemeBrKeys {
        static final SparseArray<String> sKeys = new SparseArray<>(1);

        static {
            sKeys.put(ViewFlags._all, "_all");
        }
    }
}
