package app.ui;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

/**
 * A fragment pager adapter that knows the pager it feeds. Pages are found again by their item id,
 * so a subclass whose pages move (getItemPosition) keeps each page's fragment.
 */
public abstract class BetterFragmentPagerAdapter extends FragmentPagerAdapter {

    protected final ViewPager pager;

    public BetterFragmentPagerAdapter(FragmentManager fm, ViewPager pager) {
        super(fm);
        this.pager = pager;
    }
}
