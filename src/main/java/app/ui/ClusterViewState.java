package app.ui;

/**
 * The state a cluster view's parent hands down to WidgetClusterView.createView; the cluster views
 * only pass it on to their children.
 */
public class ClusterViewState {
}
