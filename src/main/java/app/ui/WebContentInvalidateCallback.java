/*
 * On a redraw while the first load is pending, with no error shown and
 * SdkVersion.isRecentSdkVersion false, marks the initial page as loaded. It then shows the web
 * view and hides the progress, the refresh spinner and the empty state. Clearing hasStartedLoading
 * stops later redraws from repeating this.
 */
package app.ui;

class WebContentFragment$WebContentInvalidateCallback implements InvalidatingWebView.InvalidateCallback {
    final WebContentFragment fragment;

    WebContentFragment$WebContentInvalidateCallback(WebContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onInvalidated() {
        if (this.fragment.hasStartedLoading && !SdkVersion.isRecentSdkVersion() && !this.fragment.errorIsShown) {
            this.fragment.hasStartedLoading = false;
            this.fragment.finishedLoadingInitialPage = true;
            this.fragment.webView.setVisibility(android.view.View.VISIBLE);
            this.fragment.progressContainer.setVisibility(android.view.View.GONE);
            this.fragment.refreshLayout.setRefreshing(false);
            this.fragment.hideEmptyState();
        }
    }
}
