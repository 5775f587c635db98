/*
 * Forwards snap position changes from CenteredSnapHorizontalLayoutManager to the owner's
 * onPositionSelected. This lets ValuePickerController receive them without implementing the
 * listener interface.
 */
package app.ui;

import com.dradatro.android.balance.ui.layoutmanagers.CenteredSnapHorizontalLayoutManager;

class SnapCallbackAdapter implements CenteredSnapHorizontalLayoutManager.SnapPositionListener {
    private final ValuePickerController owner;

    public SnapCallbackAdapter(final ValuePickerController owner) {
        this.owner = owner;
    }

    @Override
    public void onSnapPositionChanged(final int position) {
        owner.onPositionSelected(position);
    }
}
