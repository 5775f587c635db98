/*
 * Supplies the cluster path that ClusterStackView navigates to after its first layout.
 */
package app.ui;

import com.dradatro.android.matrioska.clusterview.ClusterView;

import java.util.List;

public interface ClusterProvider {
    List<ClusterView> getClusters();
}
