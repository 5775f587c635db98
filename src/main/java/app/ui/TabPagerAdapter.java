/*
 * Pager adapter with one page per TabItem: getItem builds a TabFragment from the item's title,
 * icon and message and records it, so getFragmentHeight can later report that fragment's measured
 * view height to WrapHeightViewPager.
 */
package app.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TabPagerAdapter extends FragmentStatePagerAdapter {

    private List<TabItem> tabs = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public Fragment getItem(int pos) {
        TabItem tabItem = tabs.get(pos);
        Fragment tabFragment = TabFragment.newInstance(tabItem.getTitle(), tabItem.getIconResId(), tabItem.getMessage());
        fragments.add(tabFragment);
        return tabFragment;
    }

    public int getFragmentHeight(int pos) {
        // Returns 0 when no fragment is recorded at pos or its view doesn't exist yet, so callers
        // always get a number.
        if (fragments == null || pos >= fragments.size()) {
            return 0;
        } else {
            Fragment f = fragments.get(pos);
            if (f == null || f.getView() == null) {
                return 0;
            } else {
                return f.getView().getMeasuredHeight();
            }
        }
    }

    protected TabPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }
}
