/*
 * Keeps the tab row and the pager in step. Tab clicks move the pager without animation, and swipes
 * move the indicator bar. Each page selection records the previous item, selects the tab and
 * passes the old and new positions to the listener. The abstract adapter wraps a
 * FragmentPagerAdapter that asks the subclass for count and fragments. setAdapter builds one tab
 * per page before handing that pager adapter to the view pager.
 */
package com.lanrotix.jojo_business.view.tab.indicator;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.lanrotix.jojo_business.view.tab.viewpager.SViewPager;

/**
 * Joins a FixedIndicatorView and an SViewPager: the adapter gives a tab view and a fragment per
 * page, a tab click changes the page and a page change selects the tab.
 */
public class IndicatorViewPager {

    public interface OnIndicatorPageChangeListener {
        /** preItem equals currentItem when the selected tab is clicked again. */
        void onIndicatorPageChange(int preItem, int currentItem);
    }

    private final FixedIndicatorView indicatorView;
    private final SViewPager viewPager;
    private OnIndicatorPageChangeListener onIndicatorPageChangeListener;
    /**
     * Kept here so that onPageSelected can report the previous item before overwriting it.
     */
    private int currentItem;

    public IndicatorViewPager(FixedIndicatorView indicatorView, SViewPager viewPager) {
        this.indicatorView = indicatorView;
        this.viewPager = viewPager;
        indicatorView.setOnTabClickListener(position -> {
            // Clicking the selected tab changes no page, so onPageSelected would not fire; the
            // listener is told directly with equal positions.
            if (position == currentItem) {
                notifyChange(position, position);
            } else {
                // This leads to onPageSelected, which updates currentItem, the tabs and the
                // listener.
                viewPager.setCurrentItem(position, false);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // For example, halfway from page 1 to page 2 gives 1.5, which places the bar
                // halfway between those tabs.
                indicatorView.setScrollPosition(position + positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                int preItem = currentItem;
                currentItem = position;
                indicatorView.setCurrentItem(position);
                notifyChange(preItem, position);
            }
        });
    }

    public void setAdapter(IndicatorFragmentPagerAdapter adapter) {
        // Old tabs are dropped so that tab positions restart at 0 and match the new pages.
        indicatorView.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            // convertView is always null here, so each tab is a freshly built view.
            indicatorView.addTab(adapter.getViewForTab(i, null, indicatorView));
        }
        viewPager.setAdapter(adapter.pagerAdapter);
        // Syncs with the pager's current position after the adapter is set; notifyChange is not
        // called here.
        currentItem = viewPager.getCurrentItem();
        indicatorView.setCurrentItem(currentItem);
    }

    public void setCurrentItem(int item, boolean anim) {
        viewPager.setCurrentItem(item, anim);
    }

    public void setOnIndicatorPageChangeListener(OnIndicatorPageChangeListener listener) {
        onIndicatorPageChangeListener = listener;
    }

    private void notifyChange(int preItem, int item) {
        if (onIndicatorPageChangeListener != null) {
            onIndicatorPageChangeListener.onIndicatorPageChange(preItem, item);
        }
    }

    /** Gives the tab view and the fragment of each page. */
    public abstract static class IndicatorFragmentPagerAdapter {

        private final FragmentPagerAdapter pagerAdapter;

        public IndicatorFragmentPagerAdapter(FragmentManager fragmentManager) {
            // getItem runs only when the FragmentManager has no fragment for that position yet;
            // otherwise the existing fragment is reused.
            pagerAdapter = new FragmentPagerAdapter(fragmentManager) {
                @Override
                public Fragment getItem(int position) {
                    return getFragmentForPage(position);
                }

                @Override
                public int getCount() {
                    return IndicatorFragmentPagerAdapter.this.getCount();
                }
            };
        }

        public abstract int getCount();

        public abstract View getViewForTab(int position, View convertView, ViewGroup container);

        public abstract Fragment getFragmentForPage(int position);
    }
}
