// Stand-in for AHBottomNavigation (com.aurelhubert:ahbottomnavigation, not served), under the app's name:
// a row of tabs (icon and title); a tap asks the OnTabSelectedListener, which decides whether the tab
// becomes the current one; titles show per TitleState; the current tab takes the accent color.
package app.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class BottomNavigation extends LinearLayout {

    public enum TitleState {
        SHOW_WHEN_ACTIVE,
        ALWAYS_SHOW
    }

    public interface OnTabSelectedListener {
        /** Returns whether the tapped tab becomes the current one. */
        boolean onTabSelected(int position, boolean wasSelected);
    }

    private final List<BottomNavigationItem> items = new ArrayList<>();
    private OnTabSelectedListener tabSelectedListener;
    private TitleState titleState = TitleState.SHOW_WHEN_ACTIVE;
    private int currentItem;
    private int accentColor;
    private int inactiveColor;

    public BottomNavigation(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.tabSelectedListener = listener;
    }

    public void setTitleState(TitleState titleState) {
        this.titleState = titleState;
        updateTabs();
    }

    public void setDefaultBackgroundColor(int color) {
        setBackgroundColor(color);
    }

    public void setAccentColor(int color) {
        this.accentColor = color;
        updateTabs();
    }

    public void setInactiveColor(int color) {
        this.inactiveColor = color;
        updateTabs();
    }

    /**
     * animated is ignored and the view is simply set GONE, whereas AHBottomNavigation keeps the
     * bar in place but moves it down out of sight, animated when asked.
     */
    public void hideBar(boolean animated) {
        setVisibility(GONE);
    }

    public void showBar(boolean animated) {
        setVisibility(VISIBLE);
    }

    public void removeAllItems() {
        items.clear();
        removeAllViews();
    }

    public void addItems(List<BottomNavigationItem> newItems) {
        for (BottomNavigationItem item : newItems) {
            final int position = items.size();
            items.add(item);
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setCompoundDrawablesWithIntrinsicBounds(null, item.getDrawable(getContext()), null, null);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCurrentItem(position, true);
                }
            });
            addView(tab, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        updateTabs();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int position, boolean useCallback) {
        if (position < 0 || position >= items.size()) {
            return;
        }
        if (useCallback && tabSelectedListener != null
                && !tabSelectedListener.onTabSelected(position, position == currentItem)) {
            return;
        }
        currentItem = position;
        updateTabs();
    }

    /** Restores the current tab from a state Bundle ("current_item"). */
    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            currentItem = ((Bundle) state).getInt("current_item", currentItem);
            updateTabs();
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    private void updateTabs() {
        for (int i = 0; i < getChildCount() && i < items.size(); i++) {
            TextView tab = (TextView) getChildAt(i);
            boolean current = i == currentItem;
            int color = current ? accentColor : inactiveColor;
            tab.setSelected(current);
            tab.setTextColor(color);
            tab.setText(current || titleState == TitleState.ALWAYS_SHOW ? items.get(i).getTitle() : "");
            Drawable icon = tab.getCompoundDrawables()[1];
            if (icon != null) {
                icon.mutate().setTintList(ColorStateList.valueOf(color));
            }
        }
    }
}
