/*
 * Maps each barcode, search and food-detail failure to the message, icon and call-to-action text
 * shown in an EmptyStateView. Each constant stores three resource ids. showIn writes them into the
 * view, makes the view visible and hides its title.
 */
package app.ui;

import android.view.View;

import com.dradatro.android.balance.lite.R;

public enum BalanceError {
    BARCODE_NO_RESULT_ERROR(R.string.barcode_error_no_match,
            R.drawable.ic_no_barcode,
            R.string.barcode_error_cta_search_now),
    BARCODE_NO_NETWORK_ERROR(R.string.barcode_error_offline,
            R.drawable.ic_no_wifi,
            R.string.barcode_error_cta_retry),
    BARCODE_NO_CAMERA_PERMISSION_ERROR(R.string.barcode_error_no_camera_permission,
            R.drawable.ic_camera,
            R.string.barcode_error_cta_grant_permission),
    BARCODE_GOOGLE_VISION_NOT_READY(R.string.barcode_error_google_vision_not_ready,
            R.drawable.ic_download,
            R.string.barcode_error_cta_go_back),
    /**
     * The icon id is 0, so showIn hides the icon for this case but still shows the message and the
     * go-back button.
     */
    BARCODE_GOOGLE_VISION_NOT_READY_LOW_STORAGE(R.string.barcode_error_google_vision_insufficient_disc_space,
            0,
            R.string.barcode_error_cta_go_back),
    BARCODE_UNEXPECTED_ERROR(R.string.barcode_error_unknown,
            R.drawable.ic_ghost_neutral,
            R.string.barcode_error_cta_retry),
    BARCODE_NO_PLAY_SERVICES_ERROR(R.string.barcode_error_no_play_services,
            R.drawable.ic_playstore,
            R.string.barcode_error_cta_go_back),
    SEARCH_NO_MATCH(R.string.dashboard_empty_state,
            R.drawable.ic_no_food,
            R.string.dashboard_empty_state_cta_add_calories),
    SEARCH_NO_NETWORK_ERROR(R.string.dashboard_error_offline,
            R.drawable.ic_no_wifi,
            R.string.dashboard_error_retry),
    SEARCH_UNEXPECTED_ERROR(R.string.dashboard_error_unknown,
            R.drawable.ic_ghost_neutral,
            R.string.dashboard_error_retry),
    FOOD_NO_NETWORK_ERROR(R.string.food_detail_error_offline,
            R.drawable.ic_no_wifi,
            R.string.food_detail_retry),
    FOOD_UNEXPECTED_ERROR(R.string.food_detail_error_unknown,
            R.drawable.ic_ghost_neutral,
            R.string.food_detail_retry);
    /**
     * This string resource is read on every showIn call, so it needs to be a real resource id.
     * Unlike the other two ids, it has no 0 check.
     */
    private final int messageResId;
    private final int iconResId;
    private final int ctaTextResId;

    /**
     * The resource annotations let lint check each argument's kind. A value of 0 is the marker for
     * no icon or no button.
     */
    BalanceError(@android.support.annotation.StringRes()
    int messageResId, @android.support.annotation.DrawableRes()
    int iconResId, @android.support.annotation.StringRes()
    int ctaTextResId) {
        this.messageResId = messageResId;
        this.iconResId = iconResId;
        this.ctaTextResId = ctaTextResId;
    }

    // a resource id of 0 hides the icon or the call-to-action button
    public final void showIn(@org.jetbrains.annotations.NotNull()
    EmptyStateView view) {
        view.setVisibility(View.VISIBLE);
        view.setTitleVisibility(false);
        // The title, message and visibility are set on every call, so a view reused for a
        // different error shows only the new one's content.
        view.setMainMessage(view.getContext().getString(messageResId));
        if (iconResId != 0) {
            view.setIconVisibility(true);
            // ContextCompat loads the drawable through the view's own context, which works the
            // same across API levels.
            view.setIconDrawable(android.support.v4.content.ContextCompat.getDrawable(view.getContext(), iconResId));
        } else {
            view.setIconVisibility(false);
        }
        if (ctaTextResId != 0) {
            view.setCtaButtonVisibility(true);
            view.setCtaButtonText(view.getContext().getString(ctaTextResId));
        } else {
            view.setCtaButtonVisibility(false);
        }
    }
}
