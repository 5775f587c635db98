/*
 * Chooses among eleven generated bindings for the shared component layouts and names the binding
 * ids they use. getDataBinder translates a layout resource id into a local index 1 to 11 through
 * INTERNAL_LAYOUT_ID_LOOKUP, requires the root view's tag to equal that layout's "_0" string, and
 * constructs the matching binding; getLayoutId maps such a tag back to its layout resource.
 * Indexes 3, 7, 9 and 10 bind from an array of root views as well as from a single view; the other
 * seven bind only from a single view.
 */
package com.dradatro.android.ui.components;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import app.ui.ActionFrameBinding;
import app.ui.BindingIdsLite;
import app.ui.BulletItemBinding;
import app.ui.CardImageItemBinding;
import app.ui.CtaItemBinding;
import app.ui.DetailBinding;
import app.ui.IconItemBinding;
import app.ui.PositionItemBinding;
import com.dradatro.android.balance.lite.R;
import app.ui.RoundProgressIndicatorBinding;
import app.ui.SlidingCardsBinding;
import app.ui.ValuePickerBinding;
import app.ui.ValueSliderBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Capacity 11 matches the eleven puts; the index values serve only as switch labels in the two
     * getDataBinder overloads, so renumbering an entry means changing both switches.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_numeric, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_empty_state, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_value_picker, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_compact_view_header, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_value_slider, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_icon, 6);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_round_progress_indicator, 7);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_bullet, 8);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_sliding_cards, 9);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_promotion_compact, 10);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_sliding_card, 11);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // An index of 0 means the layout id was never put in the lookup, and the method returns
        // null without reading the view's tag.
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                // A known layout whose root view carries no tag fails here, before any tag
                // comparison.
                throw new RuntimeException("view must have a tag");
            }
            // Example: R.layout.view_value_slider reads back 5; a view tagged
            // "layout/view_value_slider_0" yields a ValueSliderBinding, while one tagged
            // "layout/list_item_icon_0" throws even though that tag is valid for index 6, because
            // each case accepts only its own tag.
            switch (localizedLayoutId) {
                case 1: {
                    if ("layout/list_item_numeric_0".equals(tag)) {
                        return new PositionItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_numeric is invalid. Received: " + tag);
                }
                case 2: {
                    if ("layout/view_empty_state_0".equals(tag)) {
                        return new CtaItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_empty_state is invalid. Received: " + tag);
                }
                case 3: {
                    if ("layout/view_value_picker_0".equals(tag)) {
                        // This binding is built from a root-view array, so the single view is
                        // wrapped in a one-element array; indexes 7, 9 and 10 do the same.
                        return new ValuePickerBinding(bindingComponent, new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for view_value_picker is invalid. Received: " + tag);
                }
                case 4: {
                    if ("layout/view_compact_view_header_0".equals(tag)) {
                        // Index 4 uses the single-view constructor, as do indexes 1, 2, 5, 6, 8
                        // and 11, so it has no case in the array overload below.
                        return new ActionFrameBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_compact_view_header is invalid. Received: " + tag);
                }
                case 5: {
                    if ("layout/view_value_slider_0".equals(tag)) {
                        return new ValueSliderBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_value_slider is invalid. Received: " + tag);
                }
                case 6: {
                    if ("layout/list_item_icon_0".equals(tag)) {
                        return new IconItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_icon is invalid. Received: " + tag);
                }
                case 7: {
                    if ("layout/view_round_progress_indicator_0".equals(tag)) {
                        return new RoundProgressIndicatorBinding(bindingComponent, new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for view_round_progress_indicator is invalid. Received: " + tag);
                }
                case 8: {
                    if ("layout/list_item_bullet_0".equals(tag)) {
                        return new BulletItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_bullet is invalid. Received: " + tag);
                }
                case 9: {
                    if ("layout/view_sliding_cards_0".equals(tag)) {
                        return new SlidingCardsBinding(bindingComponent, new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for view_sliding_cards is invalid. Received: " + tag);
                }
                case 10: {
                    if ("layout/view_promotion_compact_0".equals(tag)) {
                        return new DetailBinding(bindingComponent, new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for view_promotion_compact is invalid. Received: " + tag);
                }
                case 11: {
                    if ("layout/list_item_sliding_card_0".equals(tag)) {
                        // Adding a layout takes a put in the lookup, a case here, a case in
                        // getLayoutId and, for an array-built binding, a case in the overload
                        // below.
                        return new CardImageItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_sliding_card is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layout ids missing from the lookup, since each of the eleven cases
        // returns or throws.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Null or empty arrays return null before the lookup, so no exception comes from an absent
        // view list.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first view's tag is examined; the remaining views go to the binding
            // constructor without a tag check.
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Indexes 1, 2, 4, 5, 6, 8 and 11 have no case here, so for those layouts the tag
            // check above runs and null is returned.
            switch (localizedLayoutId) {
                case 3: {
                    if ("layout/view_value_picker_0".equals(tag)) {
                        return new ValuePickerBinding(bindingComponent, views);
                    }
                    throw new IllegalArgumentException("The tag for view_value_picker is invalid. Received: " + tag);
                }
                case 7: {
                    if ("layout/view_round_progress_indicator_0".equals(tag)) {
                        return new RoundProgressIndicatorBinding(bindingComponent, views);
                    }
                    throw new IllegalArgumentException("The tag for view_round_progress_indicator is invalid. Received: " + tag);
                }
                case 9: {
                    if ("layout/view_sliding_cards_0".equals(tag)) {
                        return new SlidingCardsBinding(bindingComponent, views);
                    }
                    throw new IllegalArgumentException("The tag for view_sliding_cards is invalid. Received: " + tag);
                }
                case 10: {
                    if ("layout/view_promotion_compact_0".equals(tag)) {
                        return new DetailBinding(bindingComponent, views);
                    }
                    throw new IllegalArgumentException("The tag for view_promotion_compact is invalid. Received: " + tag);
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
        // Eleven tags, each mapping to the layout listed under the same name in the lookup; null
        // and unmatched tags, including ones with a suffix other than "_0", give 0.
        switch (tag) {
            case "layout/view_round_progress_indicator_0": {
                return R.layout.view_round_progress_indicator;
            }
            case "layout/view_sliding_cards_0": {
                return R.layout.view_sliding_cards;
            }
            case "layout/view_compact_view_header_0": {
                return R.layout.view_compact_view_header;
            }
            case "layout/list_item_bullet_0": {
                return R.layout.list_item_bullet;
            }
            case "layout/list_item_icon_0": {
                return R.layout.list_item_icon;
            }
            case "layout/view_empty_state_0": {
                return R.layout.view_empty_state;
            }
            case "layout/view_promotion_compact_0": {
                return R.layout.view_promotion_compact;
            }
            case "layout/view_value_slider_0": {
                return R.layout.view_value_slider;
            }
            case "layout/list_item_sliding_card_0": {
                return R.layout.list_item_sliding_card;
            }
            case "layout/list_item_numeric_0": {
                return R.layout.list_item_numeric;
            }
            case "layout/view_value_picker_0": {
                return R.layout.view_value_picker;
            }
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        // Returns the name registered in ComponentsBrKeys, or null for an unregistered id.
        return ComponentsBrKeys.sKeys.get(id);
    }

    static class ComponentsBrKeys {
        /**
         * Eleven BindingIdsLite constants with their names; topTextVisible and clickListener,
         * listed in the other mappers' tables, do not appear here.
         */
        static final SparseArray<String> sKeys = new SparseArray<>(11);
        static {
            sKeys.put(BindingIdsLite._all, "_all");
            sKeys.put(BindingIdsLite.errorText, "errorText");
            sKeys.put(BindingIdsLite.isErrorShown, "isErrorShown");
            sKeys.put(BindingIdsLite.rowText, "rowText");
            sKeys.put(BindingIdsLite.iconDrawable, "iconDrawable");
            sKeys.put(BindingIdsLite.data, "data");
            sKeys.put(BindingIdsLite.listener, "listener");
            sKeys.put(BindingIdsLite.position, "position");
            sKeys.put(BindingIdsLite.ctaClickListener, "ctaClickListener");
            sKeys.put(BindingIdsLite.title, "title");
            sKeys.put(BindingIdsLite.value, "value");
        }
    }
}
