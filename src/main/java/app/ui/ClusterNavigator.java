package app.ui;

import com.dradatro.android.matrioska.clusterview.ClusterView;

import java.util.List;

/**
 * Implemented by views that pass navigation on to nested cluster views. ClusterStackView removes
 * entries from the list as it descends.
 */
public interface ClusterNavigator {
    /**
     * Handles back button pressed
     * @return true if the back button was handled, false otherwise
     */
    boolean onBackPressed();

    /**
     * Navigates to the subsequent views specified on the views list
     * @param viewIds The list of cluster views to navigate through
     * @return true if the navigation was successful, false otherwise
     */
    boolean navigateTo(List<ClusterView> viewIds);
}
