/*
 * Maps the privacy web-view layout to its generated binding and turns binding ids back into
 * property names for the data-binding runtime. Each getDataBinder overload first translates the
 * layout resource id into a local index through INTERNAL_LAYOUT_ID_LOOKUP, then checks the root
 * view's tag before building a binding; getLayoutId performs the reverse step from tag to layout.
 */
package com.dradatro.android.privacy;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import app.ui.BrIds;
import com.dradatro.android.balance.lite.R;
import app.ui.WebViewContainerBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Keys are layout resource ids and values are local indexes starting at 1; SparseIntArray.get
     * yields 0 for an absent key, so 0 means the layout is not handled here.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy_web_view, 1);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // A layout id missing from the lookup gives 0 and falls through to return null without
        // reading the view's tag.
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case 1:
                    // The tag must equal this exact string; any other tag throws
                    // IllegalArgumentException carrying the received value.
                    if ("layout/activity_privacy_web_view_0".equals(tag)) {
                        return new WebViewContainerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_privacy_web_view is invalid. Received: " + tag);

            }
        }
        return null;
    }

    /**
     * Every path here ends in null or an exception: a known layout with an untagged first view
     * throws, otherwise null comes back, since this layout has no multi-root binding case.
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

    /**
     * Inverse of the tag check above: "layout/activity_privacy_web_view_0" gives
     * R.layout.activity_privacy_web_view, while null or any other tag gives 0.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        switch (tag) {
            case "layout/activity_privacy_web_view_0": {
                return R.layout.activity_privacy_web_view;
            }
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        // SparseArray.get returns null for an id that was never registered in PrivacyBrKeys.
        return PrivacyBrKeys.sKeys.get(id);
    }

    static class PrivacyBrKeys {

        /**
         * Thirteen entries, each pairing a BrIds constant with its property name; if two constants
         * shared a value, the later put would replace the earlier name.
         */
        static final SparseArray<String> sKeys = new SparseArray<>(13);

        static {
            sKeys.put(BrIds._all, "_all");
            sKeys.put(BrIds.errorText, "errorText");
            sKeys.put(BrIds.isErrorShown, "isErrorShown");
            sKeys.put(BrIds.topTextVisible, "topTextVisible");
            sKeys.put(BrIds.rowText, "rowText");
            sKeys.put(BrIds.iconDrawable, "iconDrawable");
            sKeys.put(BrIds.data, "data");
            sKeys.put(BrIds.listener, "listener");
            sKeys.put(BrIds.position, "position");
            sKeys.put(BrIds.title, "title");
            sKeys.put(BrIds.ctaClickListener, "ctaClickListener");
            sKeys.put(BrIds.value, "value");
            sKeys.put(BrIds.clickListener, "clickListener");
        }
    }
}
