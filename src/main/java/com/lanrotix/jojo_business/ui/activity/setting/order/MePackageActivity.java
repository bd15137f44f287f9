/*
 * Shows package orders as five tabs. A fixed indicator strip sits above a swipeable SViewPager,
 * and IndicatorViewPager keeps the two in step. initData first styles the header, then builds one
 * PackageFragment per tab, and only then attaches the adapter. The inner adapter reads the shared
 * fragments list and the inflate field, so both must be filled in before setAdapter runs.
 */
package com.lanrotix.jojo_business.ui.activity.setting.order;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanrotix.jojo_business.R;
import com.lanrotix.jojo_business.ui.base.BaseActivity;
import com.lanrotix.jojo_business.ui.fragment.order.PackageFragment;
import com.lanrotix.jojo_business.util.DeviceUtil;
import com.lanrotix.jojo_business.view.tab.indicator.FixedIndicatorView;
import com.lanrotix.jojo_business.view.tab.indicator.IndicatorViewPager;
import com.lanrotix.jojo_business.view.tab.indicator.slidebar.ColorBar;
import com.lanrotix.jojo_business.view.tab.indicator.slidebar.ScrollBar;
import com.lanrotix.jojo_business.view.tab.indicator.transition.OnTransitionTextListener;
import com.lanrotix.jojo_business.view.tab.viewpager.SViewPager;

import java.util.ArrayList;

public class MePackageActivity extends BaseActivity {


    /**
     * ButterKnife binds these views from the shared activity_public_f8 layout. txtLeft, txtRight
     * and imgRight are bound here but never touched.
     */
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.txt_left)
    TextView txtLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.txt_right)
    TextView txtRight;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.rlHead)
    RelativeLayout rlHead;
    @BindView(R.id.main_indicator)
    FixedIndicatorView fragmentTabmainIndicator;
    @BindView(R.id.main_viewPager)
    SViewPager mainViewPager;

    private IndicatorViewPager indicatorViewPager;
    /**
     * getViewForTab dereferences this field. It is therefore assigned in initNavigation before the
     * adapter is attached.
     */
    private LayoutInflater inflate;

    /**
     * Holds one page per tab, indexed by tab position. It stays null until init_fragment runs.
     */
    ArrayList<Fragment> fragments = null;

    /**
     * No extras or flags are added, so the caller should pass an Activity context.
     */
    public static void startMePackageActivity(Context context) {
        Intent intent = new Intent(context, MePackageActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_public_f8;
    }

    @Override
    protected void initData() {
        imgBack.setVisibility(View.VISIBLE);
        imgBack.setImageResource(R.mipmap.jiantou1);
        tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_33));
        tvTitle.setText("套餐订单");
        rlHead.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        // Order matters: the adapter attached in initNavigation reads the fragments list by
        // position, so the list must be built first.
        init_fragment();
        initNavigation();
    }

    private void initNavigation() {
        // Draws the indicator line along the bottom of the strip, 3 dp thick, with the width set
        // on the next line.
        ColorBar colorBar = new ColorBar(getApplicationContext(), ContextCompat.getDrawable(mContext, R.drawable.dynamic_line), DeviceUtil.dp2px(mContext, 3), ScrollBar.Gravity.BOTTOM);
        colorBar.setWidth(DeviceUtil.dp2px(mContext, 20));
        fragmentTabmainIndicator.setScrollBar(colorBar);
        int color = ContextCompat.getColor(mContext, R.color.colorMain);
        int lightText = ContextCompat.getColor(mContext, R.color.color_33);
        // Both sizes are 14, so the tab text never changes size. Only its color shifts between
        // colorMain and color_33.
        fragmentTabmainIndicator.setOnTransitionListener(new OnTransitionTextListener().setColor(color, lightText).setSize(14, 14));
        // A limit of 5 pages on each side covers all five pages from any position. For example,
        // from page 0 the pages at indices 1 to 4 stay alive, so no page is torn down while
        // swiping.
        mainViewPager.setOffscreenPageLimit(5);
        mainViewPager.setCanScroll(true);
        indicatorViewPager = new IndicatorViewPager(fragmentTabmainIndicator, mainViewPager);
        inflate = LayoutInflater.from(getApplicationContext());
        indicatorViewPager.setAdapter(new MyAdapter(getSupportFragmentManager()));
        // Opens on the second tab (index 1), not the first, and skips the scroll animation.
        indicatorViewPager.setCurrentItem(1, false);
    }

    private void init_fragment() {
        fragments = new ArrayList<>();
        // Each fragment receives its tab index, 0 to 4, which matches the label at the same
        // position in tabNames.
        PackageFragment fg0 = new PackageFragment(0);
        fragments.add(fg0);
        PackageFragment fg1 = new PackageFragment(1);
        fragments.add(fg1);
        PackageFragment fg2 = new PackageFragment(2);
        fragments.add(fg2);
        PackageFragment fg3 = new PackageFragment(3);
        fragments.add(fg3);
        PackageFragment fg4 = new PackageFragment(4);
        fragments.add(fg4);

    }

    private class MyAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
        /**
         * getCount reads this array, so its length must equal the size of the fragments list. With
         * a longer array, getFragmentForPage would throw IndexOutOfBoundsException.
         */
        private int tabNames[] = new int[]{R.string
                .all_package_tab1, R.string
                .all_package_tab2, R.string
                .all_package_tab3, R.string
                .all_package_tab4, R.string
                .all_package_tab5};

        public MyAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return tabNames.length;
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            if (convertView == null) {
                convertView = inflate.inflate(R.layout.tab_top, container, false);
            }
            // The cast requires the root of tab_top to be a TextView.
            TextView textView = (TextView) convertView;
            textView.setText(getString(tabNames[position]));
            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            return fragments.get(position);
        }
    }

    /**
     * The header's back arrow behaves like the system Back button.
     */
    @OnClick(R.id.img_back)
    public void onViewClicked() {
        onBackPressed();
    }
}
