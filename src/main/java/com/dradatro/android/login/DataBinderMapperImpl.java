/*
 * Resolves data binding for four layouts in both directions. getDataBinder turns a layout resource
 * id and the root view's tag into the matching binding class, and getLayoutId turns such a tag
 * back into the resource id. INTERNAL_LAYOUT_ID_LOOKUP first maps resource ids to small local
 * constants so the switch can use compile-time cases. convertBrIdToString names binding variable
 * ids, and collectDependencies returns four further mappers.
 */
package com.dradatro.android.login;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.ui.RegistrationBindingImpl;
import app.ui.SignUpOptionsBindingImpl;
import app.ui.TermsOfServiceBinding;
import app.ui.TermsWithToolbarBinding;
import com.dradatro.android.balance.lite.BR;
import com.dradatro.android.balance.lite.R;

/**
 * Maps the login module's binding layouts to their binding classes: the terms of service content
 * (include_terms_of_service_content) and the sign-up buttons (login_buttons), the two login
 * layouts the app's layouts include, and the two terms screens that include the content.
 * Other layouts go to the mappers of collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local keys start at 1 because SparseIntArray.get returns 0 for a missing key, and the
     * lookups below treat 0 as not listed.
     */
    private static final int LAYOUT_INCLUDETERMSOFSERVICECONTENT = 1;
    private static final int LAYOUT_LOGINBUTTONS = 2;
    private static final int LAYOUT_ACTIVITYTERMSOFSERVICE = 3;
    private static final int LAYOUT_ACTIVITYTERMSOFSERVICETHEMED = 4;

    /**
     * Capacity 4 matches the four layouts put in the static block; it only sizes the array
     * initially.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_terms_of_service_content, LAYOUT_INCLUDETERMSOFSERVICECONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_buttons, LAYOUT_LOGINBUTTONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_terms_of_service, LAYOUT_ACTIVITYTERMSOFSERVICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_terms_of_service_themed, LAYOUT_ACTIVITYTERMSOFSERVICETHEMED);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Example: a layout not put in the lookup yields 0, skips the tag check and ends in null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // Each listed layout accepts exactly one tag, its name followed by _0. A root from
            // that resource with any other tag throws IllegalArgumentException rather than binding
            // the wrong class.
            final Object tag = view.getTag();
            if (tag == null) {
                // An untagged root of a listed layout throws instead of returning null, so it is
                // never confused with an unlisted layout.
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_INCLUDETERMSOFSERVICECONTENT: {
                    if ("layout/include_terms_of_service_content_0".equals(tag)) {
                        // The binding class names do not follow the layout names, so each pairing
                        // must be read from this switch. Here include_terms_of_service_content
                        // goes to RegistrationBindingImpl.
                        return new RegistrationBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for include_terms_of_service_content is invalid. Received: " + tag);
                }
                case LAYOUT_LOGINBUTTONS: {
                    if ("layout/login_buttons_0".equals(tag)) {
                        return new SignUpOptionsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for login_buttons is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYTERMSOFSERVICE: {
                    if ("layout/activity_terms_of_service_0".equals(tag)) {
                        return new TermsOfServiceBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_terms_of_service is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYTERMSOFSERVICETHEMED: {
                    if ("layout/activity_terms_of_service_themed_0".equals(tag)) {
                        return new TermsWithToolbarBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_terms_of_service_themed is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layouts absent from the lookup, since each listed case either returns
        // or throws.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // The array form serves layouts with several root views. A null or empty array has no root
        // to inspect and returns null.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // For a listed layout only the first view's tag is checked, so an untagged first root
            // throws. A tagged one still ends in null.
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Each layout has a single root.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0, the same as an unknown tag, and never reaches the switch, which
        // would throw NullPointerException on null.
        if (tag == null) {
            return 0;
        }
        // Reverses getDataBinder's tag check: login_buttons_0, for example, gives back
        // R.layout.login_buttons, and any other tag falls through to 0.
        switch (tag) {
            case "layout/include_terms_of_service_content_0":
                return R.layout.include_terms_of_service_content;
            case "layout/login_buttons_0":
                return R.layout.login_buttons;
            case "layout/activity_terms_of_service_0":
                return R.layout.activity_terms_of_service;
            case "layout/activity_terms_of_service_themed_0":
                return R.layout.activity_terms_of_service_themed;
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Ids not put into InnerBrLookup come back as null from SparseArray.get.
        return InnerBrLookup.sKeys.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Builds new mapper instances on each call: the library's base adapters mapper and three
        // app module mappers.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
        result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.dradatro.android.databinding.util.DataBinderMapperImpl());
        result.add(new com.dradatro.android.themes.DataBinderMapperImpl());
        result.add(new com.dradatro.android.ui.DataBinderMapperImpl());
        return result;
    }

    private static class InnerBrLookup {
        /**
         * Holds only _all and clickListener, the two variable names convertBrIdToString can
         * report.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(2);

        static {
            sKeys.put(BR._all, "_all");
            sKeys.put(BR.clickListener, "clickListener");
        }
    }
}
