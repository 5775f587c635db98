/*
 * App bar behavior with an on/off switch. While scrollingEnabled is true, nested scroll starts and
 * touch events go to AppBarLayout.Behavior. While it is false, both are declined before the base
 * behavior sees them. The flag starts true and changes only through setScrollingEnabled.
 */
package com.dradatro.android.balance.features.dashboard.view;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ToggleAppBarLayoutBehavior extends AppBarLayout.Behavior {
    private final Context context;
    private final AttributeSet attributes;

    /**
     * onStartNestedScroll checks this only when a nested scroll begins, so a scroll already
     * accepted keeps running. Touch events check it on each event.
     */
    private boolean scrollingEnabled;

    public ToggleAppBarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(attrs, "attrs");
        this.context = context;
        this.attributes = attrs;
        this.scrollingEnabled = true;
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        // Routes through handleTouchEvent, which holds the flag check.
        return this.handleTouchEvent(parent, child, ev);
    }

    public final void setScrollingEnabled(boolean enabled) {
        this.scrollingEnabled = enabled;
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View directTargetChild, View target, int nestedScrollAxes, int type) {
        Intrinsics.checkParameterIsNotNull(coordinatorLayout, "parent");
        Intrinsics.checkParameterIsNotNull(child, "child");
        Intrinsics.checkParameterIsNotNull(directTargetChild, "directTargetChild");
        Intrinsics.checkParameterIsNotNull(target, "target");
        // Returning false declines the nested scroll, so the bar gets none of that scroll's later
        // callbacks.
        return this.scrollingEnabled ? super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes, type) : false;
    }

    public boolean handleTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        return this.scrollingEnabled ? super.onTouchEvent(parent, child, ev) : false;
    }

}
