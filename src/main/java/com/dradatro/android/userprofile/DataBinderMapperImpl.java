/*
 * Picks the data binding class for an inflated view of one of two layouts. The resource id is
 * looked up in a table of local codes, and the view's tag, which must name the same layout,
 * selects UserProfileEditBinding or ProfileSectionItemBinding. getLayoutId maps tags back to
 * resource ids, and BindingKeys turns binding ids into property names.
 */
package com.dradatro.android.userprofile;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import app.ui.AppResources2;
import app.ui.DataBindingIds;
import app.ui.ProfileSectionItemBinding;
import app.ui.UserProfileEditBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_ACTIVITYUSERPROFILEEDIT = 1;
    private static final int LAYOUT_VIEWUSERPROFILECELL = 2;
    /**
     * Maps layout resource ids to the local codes 1 and 2; an unknown id reads back as 0, which is
     * why the codes start at 1.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

    public DataBinderMapperImpl() {
    }

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(AppResources2.LayoutIds.activity_user_profile_edit, LAYOUT_ACTIVITYUSERPROFILEEDIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(AppResources2.LayoutIds.view_user_profile_cell, LAYOUT_VIEWUSERPROFILECELL);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // A code of 0 means the layout is neither of these two, so null is returned without
        // reading the tag.
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A view without a tag cannot be matched to its layout and fails here, before any
            // binding is created.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_ACTIVITYUSERPROFILEEDIT: {
                    // The tag must equal this string exactly; a view of the right layout carrying
                    // another tag throws instead of returning null.
                    if ("layout/activity_user_profile_edit_0".equals(tag)) {
                        return new UserProfileEditBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_user_profile_edit is invalid. Received: " + tag);
                }
                case LAYOUT_VIEWUSERPROFILECELL: {
                    if ("layout/view_user_profile_cell_0".equals(tag)) {
                        return new ProfileSectionItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_user_profile_cell is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Null or empty input gives null; otherwise only the first view's tag is checked.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Every case that passes the tag check returns null, so no binding is built from a view
        // array.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Null and unrecognised tags both give 0, the same value the lookup table uses for an
        // unknown layout.
        if (tag == null) {
            return 0;
        }
        switch (tag) {
            case "layout/activity_user_profile_edit_0":
                return AppResources2.LayoutIds.activity_user_profile_edit;
            case "layout/view_user_profile_cell_0":
                return AppResources2.LayoutIds.view_user_profile_cell;
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // An id with no entry yields null.
        return BindingKeys.sKeys.get(localId);
    }

    static class BindingKeys {
        /**
         * Capacity 13 matches the thirteen keys put below.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(13);

        static {
            sKeys.put(DataBindingIds._all, "_all");
            sKeys.put(DataBindingIds.errorText, "errorText");
            sKeys.put(DataBindingIds.isErrorShown, "isErrorShown");
            sKeys.put(DataBindingIds.topTextVisible, "topTextVisible");
            sKeys.put(DataBindingIds.rowText, "rowText");
            sKeys.put(DataBindingIds.iconDrawable, "iconDrawable");
            sKeys.put(DataBindingIds.data, "data");
            sKeys.put(DataBindingIds.listener, "listener");
            sKeys.put(DataBindingIds.position, "position");
            sKeys.put(DataBindingIds.title, "title");
            sKeys.put(DataBindingIds.ctaClickListener, "ctaClickListener");
            sKeys.put(DataBindingIds.value, "value");
            sKeys.put(DataBindingIds.clickListener, "clickListener");
        }
    }
}
