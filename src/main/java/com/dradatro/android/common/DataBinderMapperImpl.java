/*
 * Resolves data-binding requests for the one registered layout, the paywall buttons. Both
 * getDataBinder overloads map the layout resource id to a local case number, require a tag on the
 * root view, and build PaywallButtonsBindingImpl only when that tag matches exactly. getLayoutId
 * performs the reverse mapping from tag to resource id, and convertBrIdToString turns binding
 * variable ids into their names.
 */
package com.dradatro.android.common;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import app.ui.BindingIds2;
import app.ui.PaywallButtonsBindingImpl;
import com.dradatro.android.balance.lite.R;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_paywall_buttons, 1);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        ViewDataBinding viewDataBinding = null;
        // SparseIntArray returns 0 for an absent key, so R.layout.view_paywall_buttons gives 1.
        // Any other layout gives 0, and the method returns null without reading the view's tag.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case 1:
                    // The tag must equal this string exactly. A known layout with any other tag
                    // throws instead of returning null, and a null tag has already been rejected
                    // above.
                    if ("layout/view_paywall_buttons_0".equals(tag)) {
                        return new PaywallButtonsBindingImpl(component, new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for view_paywall_buttons is invalid. Received: " + tag);
            }
        }
        return viewDataBinding;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Null or empty arrays return null before any index access. Otherwise only the first
        // view's tag is checked, while the whole array is passed to the binding.
        if (views == null || views.length == 0) {
            return null;
        }
        ViewDataBinding viewDataBinding = null;
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case 1:
                    if ("layout/view_paywall_buttons_0".equals(tag)) {
                        return new PaywallButtonsBindingImpl(component, views);
                    }
                    throw new IllegalArgumentException("The tag for view_paywall_buttons is invalid. Received: " + tag);
            }
        }
        return viewDataBinding;
    }

    @Override
    public int getLayoutId(String tag) {
        // Null and unrecognised tags both give 0.
        if (tag == null) {
            return 0;
        }
        switch (tag) {
            case "layout/view_paywall_buttons_0":
                return R.layout.view_paywall_buttons;
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for an id missing from the table.
        return BindingKeys.sKeys.get(localId);
    }

    static class BindingKeys {
        /**
         * Filled when the nested class is first loaded, which is on the first convertBrIdToString
         * call; the capacity matches the sixteen keys put below.
         */
        static final SparseArray<String> sKeys = new SparseArray<>(16);

        static {
            sKeys.put(BindingIds2._all, "_all");
            sKeys.put(BindingIds2.showMandatoryLoginDescription, "showMandatoryLoginDescription");
            sKeys.put(BindingIds2.topTextVisible, "topTextVisible");
            sKeys.put(BindingIds2.rowText, "rowText");
            sKeys.put(BindingIds2.data, "data");
            sKeys.put(BindingIds2.listener, "listener");
            sKeys.put(BindingIds2.title, "title");
            sKeys.put(BindingIds2.ctaClickListener, "ctaClickListener");
            sKeys.put(BindingIds2.errorText, "errorText");
            sKeys.put(BindingIds2.isErrorShown, "isErrorShown");
            sKeys.put(BindingIds2.firstName, "firstName");
            sKeys.put(BindingIds2.iconDrawable, "iconDrawable");
            sKeys.put(BindingIds2.model, "model");
            sKeys.put(BindingIds2.position, "position");
            sKeys.put(BindingIds2.value, "value");
            sKeys.put(BindingIds2.clickListener, "clickListener");
        }
    }
}
