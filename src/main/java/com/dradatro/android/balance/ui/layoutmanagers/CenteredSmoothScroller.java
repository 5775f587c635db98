package com.dradatro.android.balance.ui.layoutmanagers;

import android.content.Context;
import android.support.v7.widget.LinearSmoothScroller;

/**
 * Smooth scroller that ends with the target view centred in the list.
 */
public class CenteredSmoothScroller extends LinearSmoothScroller {

    public CenteredSmoothScroller(Context context) {
        super(context);
    }

    @Override
    public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        return boxStart - viewStart + Math.round((boxEnd - boxStart) / 2f - (viewEnd - viewStart) / 2f);
    }
}
