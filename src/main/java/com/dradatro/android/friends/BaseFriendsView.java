/*
 * Marker view interface for friends screens that adds nothing to BaseView.
 */
package com.dradatro.android.friends;

import app.ui.BaseView;

public interface BaseFriendsView extends BaseView {
}
