/*
 * Item decoration that leaves a fixed horizontal gap between neighbouring items of a RecyclerView.
 */
package app.ui;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class HorizontalSpacingDecoration extends RecyclerView.ItemDecoration {
    private final int horizontalSpacing;

    public HorizontalSpacingDecoration(int horizontalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Every item except the last gets horizontalSpacing pixels on its right, so gaps fall only
        // between items. With 3 items, positions 0 and 1 get the offset and position 2 gets none.
        if (position != parent.getAdapter().getItemCount() - 1) {
            outRect.right = horizontalSpacing;
        }
    }
}
