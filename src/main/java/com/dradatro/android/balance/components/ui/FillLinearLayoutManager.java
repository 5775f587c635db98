package com.dradatro.android.balance.components.ui;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Use this layout manager to ensure an item of the given class type has a top and
 * bottom which take up the whole yet visible RecyclerView. The item affected will
 * have its height changed.
 */
public class FillLinearLayoutManager extends LinearLayoutManager {

    /**
     * Null unless the Class constructor is used; in that case onLayoutChildren changes no item
     * height.
     */
    private Class childClass;

    public FillLinearLayoutManager(Context context) {
        super(context);
    }

    public FillLinearLayoutManager(Context context, Class viewTypeToFill) {
        super(context);
        childClass = viewTypeToFill;
    }

    public FillLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public FillLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onLayoutChildren(final RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);

        if (childClass == null) return;

        View child = null;
        int totalHeightOfRemainingChildrenItems = 0;

        // go through each child and find the item and the height of the other items
        for (int i = 0; i < getChildCount(); i++) {
            View childAt = getChildAt(i);
            if (childClass.isInstance(childAt)) {
                child = childAt;
            } else {
                //this is not an item of Type childClass
                // so other then child:
                int heightOfChild = getDecoratedBottom(childAt) - getDecoratedTop(childAt);
                totalHeightOfRemainingChildrenItems += heightOfChild;
            }
        }

        if (child != null) {
            ViewGroup.LayoutParams childParams = child.getLayoutParams();
            // Fills whatever is left, e.g. a 1920 high list with 1500 of other items gives 420.
            int newHeightOfChild = getHeight() - totalHeightOfRemainingChildrenItems;
            // Changing only on a difference stops the posted re-layout from repeating once the
            // height has settled.
            if (childParams.height != newHeightOfChild) {
                childParams.height = newHeightOfChild;

                // prepare to re-layout
                final View childToBeLayouted = child;
                final ViewGroup.LayoutParams finalChildParams = childParams;
                final Runnable layoutRunnable = new Runnable() {
                    @Override
                    public void run() {
                        childToBeLayouted.setLayoutParams(finalChildParams);
                    }
                };
                // The params object is already changed; posting setLayoutParams asks for the new
                // layout after the current pass, and that layout runs this method again.
                child.post(layoutRunnable);
            }
        }

    }
}
