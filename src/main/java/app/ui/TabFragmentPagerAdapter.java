package app.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

/**
 * A FragmentPagerAdapter that can find its pages by item id. Pages are looked up again on every
 * data change, so a subclass may move pages to other positions.
 */
public abstract class TabFragmentPagerAdapter extends FragmentPagerAdapter {
    private final FragmentManager fragmentManager;
    private final ViewPager viewPager;

    public TabFragmentPagerAdapter(FragmentManager fragmentManager, ViewPager viewPager) {
        super(fragmentManager);
        this.fragmentManager = fragmentManager;
        this.viewPager = viewPager;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = addItem(container, position);
        // a page taken out on an earlier change is put back through the pager's own attach
        return fragment.isDetached() ? super.instantiateItem(container, position) : fragment;
    }

    public Fragment addItem(ViewGroup container, int position) {
        return (Fragment) super.instantiateItem(container, position);
    }

    /**
     * The fragment this adapter added for the item id, or null. FragmentPagerAdapter tags each page
     * with the pager's view id and the item id.
     */
    public Fragment findFragmentById(long itemId) {
        return fragmentManager.findFragmentByTag("android:switcher:" + viewPager.getId() + ":" + itemId);
    }

    /**
     * A page keeps its place under its item id, wherever that id now stands; a page whose id is gone
     * is taken out.
     */
    @Override
    public int getItemPosition(Object object) {
        for (int position = 0; position < getCount(); position++) {
            if (findFragmentById(getItemId(position)) == object) {
                return position;
            }
        }
        return PagerAdapter.POSITION_NONE;
    }
}
