/*
 * Picks the generated binding for three shared UI layouts and names the binding ids they use. A
 * layout resource id is first mapped to a local index 1 to 3, the root view's tag must then equal
 * that layout's "_0" tag string, and the matching binding class is built; getLayoutId goes the
 * other way, from tag to layout. Two of the layouts also bind from an array of root views, while
 * the translucent status-bar layout binds only from a single view.
 */
package com.dradatro.android.ui;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.dradatro.android.balance.lite.R;
import app.ui.BindingIds;
import app.ui.GenderPickerBinding;
import app.ui.TopTextBinding;
import app.ui.ToolbarFrameBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Capacity 3 matches the three puts below; indexes 1 to 3 select the switch cases and 0 means
     * an unknown layout.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_gender_picker, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_bar_chart_month_item, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_translucent_statusbar, 3);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Example: R.layout.view_bar_chart_month_item reads back 2, and a view tagged
            // "layout/view_bar_chart_month_item_0" yields a TopTextBinding; the same id with any
            // other tag throws IllegalArgumentException.
            switch (localizedLayoutId) {
                case 1: {
                    if ("layout/view_gender_picker_0".equals(tag)) {
                        // This binding is built from a root-view array, so the single view is
                        // wrapped in a one-element array, the same constructor form the array
                        // overload below uses.
                        return new GenderPickerBinding(bindingComponent, new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for view_gender_picker is invalid. Received: " + tag);
                }
                case 2: {
                    if ("layout/view_bar_chart_month_item_0".equals(tag)) {
                        return new TopTextBinding(bindingComponent, new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for view_bar_chart_month_item is invalid. Received: " + tag);
                }
                case 3: {
                    if ("layout/activity_translucent_statusbar_0".equals(tag)) {
                        // Unlike cases 1 and 2, this binding takes the view directly and has no
                        // case in the array overload below.
                        return new ToolbarFrameBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_translucent_statusbar is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Null or empty arrays return null before any lookup; otherwise only the first view's tag
        // is checked and the whole array goes to the binding.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Only indexes 1 and 2 are handled; index 3 passes the tag check and still returns
            // null.
            switch (localizedLayoutId) {
                case 1: {
                    if ("layout/view_gender_picker_0".equals(tag)) {
                        return new GenderPickerBinding(bindingComponent, views);
                    }
                    throw new IllegalArgumentException("The tag for view_gender_picker is invalid. Received: " + tag);
                }
                case 2: {
                    if ("layout/view_bar_chart_month_item_0".equals(tag)) {
                        return new TopTextBinding(bindingComponent, views);
                    }
                    throw new IllegalArgumentException("The tag for view_bar_chart_month_item is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // Case order differs from the lookup order, which has no effect on a string switch; null
        // and unmatched tags give 0.
        switch (tag) {
            case "layout/view_bar_chart_month_item_0": {
                return R.layout.view_bar_chart_month_item;
            }
            case "layout/view_gender_picker_0": {
                return R.layout.view_gender_picker;
            }
            case "layout/activity_translucent_statusbar_0": {
                return R.layout.activity_translucent_statusbar;
            }
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        // Looks the id up in UiBrKeys, returning null for an id not registered there.
        return UiBrKeys.sKeys.get(id);
    }

    static class UiBrKeys {
        /**
         * Thirteen BindingIds constants, each paired with its property name.
         */
        static final SparseArray<String> sKeys = new SparseArray<>(13);
        static {
            sKeys.put(BindingIds._all, "_all");
            sKeys.put(BindingIds.errorText, "errorText");
            sKeys.put(BindingIds.isErrorShown, "isErrorShown");
            sKeys.put(BindingIds.topTextVisible, "topTextVisible");
            sKeys.put(BindingIds.rowText, "rowText");
            sKeys.put(BindingIds.iconDrawable, "iconDrawable");
            sKeys.put(BindingIds.data, "data");
            sKeys.put(BindingIds.listener, "listener");
            sKeys.put(BindingIds.position, "position");
            sKeys.put(BindingIds.title, "title");
            sKeys.put(BindingIds.ctaClickListener, "ctaClickListener");
            sKeys.put(BindingIds.value, "value");
            sKeys.put(BindingIds.clickListener, "clickListener");
        }
    }
}
