/*
 * Builds a tab-bar cluster view from a JSON section and its already built children. It returns
 * null when there are no children. Otherwise it reads the optional selected_index and title_state
 * keys, normalises them into a NavigationConfig, and passes that config with the children to a
 * NavigationClusterView.
 */
package com.dradatro.android.navigation.matrioska.navigation;

import com.dradatro.android.matrioska.clusterview.ClusterView;

import java.util.List;

import com.dradatro.android.matrioska.clusterview.FactoryObserver;
import app.ui.NavigationConfig.TitleState;

import org.json.JSONException;
import org.json.JSONObject;

public class NavigationFactory {

    private static final String TYPE = "tabbar";
    private static final String SELECTED_INDEX = "selected_index";
    private static final String TITLE_STATE = "title_state";
    private static final String TITLE_STATE_SHOW_WHEN_ACTIVE = "show_when_active";

    public ClusterView produce(String id, String name, JSONObject sectionJsonObject, List<ClusterView> children, FactoryObserver observer) throws JSONException {
        if (children.isEmpty()) {
            return null;
        }

        // A missing key gives -1, which the range check below turns into 0; getInt throws
        // JSONException for a value it cannot read as an int.
        int selectedIndex = sectionJsonObject.has(SELECTED_INDEX)
                ? sectionJsonObject.getInt(SELECTED_INDEX)
                : -1;
        // Example: selected_index 5 with 3 children falls back to the first child, index 0.
        if (selectedIndex < 0 || selectedIndex >= children.size()) {
            selectedIndex = 0;
        }
        // Only the exact string "show_when_active" selects SHOW_WHEN_ACTIVE; an absent key or any
        // other value gives ALWAYS_SHOW.
        TitleState titleState = sectionJsonObject.has(TITLE_STATE) && TITLE_STATE_SHOW_WHEN_ACTIVE.equals(sectionJsonObject.get(TITLE_STATE))
                ? TitleState.SHOW_WHEN_ACTIVE
                : TitleState.ALWAYS_SHOW;
        NavigationConfig navigationConfig = new NavigationConfig(selectedIndex, titleState);

        return new NavigationClusterView(id, name, children, navigationConfig);
    }

    /**
     * The section type string, "tabbar", that this factory produces views for.
     */
    public String getType() {
        return TYPE;
    }
}
