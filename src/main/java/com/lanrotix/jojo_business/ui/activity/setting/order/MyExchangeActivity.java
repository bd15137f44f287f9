/*
 * Shows exchange orders as three tabs under a header titled with a fixed string. initData styles
 * the header, creates one ExchangeFragment per tab, and then wires the indicator strip to the
 * SViewPager through IndicatorViewPager. The inner adapter takes labels from string resources and
 * pages from the fragments list, both by the same tab position. It also uses the inflate field, so
 * both the list and the inflater must exist before setAdapter.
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
import com.lanrotix.jojo_business.ui.fragment.order.ExchangeFragment;
import com.lanrotix.jojo_business.util.DeviceUtil;
import com.lanrotix.jojo_business.view.tab.indicator.FixedIndicatorView;
import com.lanrotix.jojo_business.view.tab.indicator.IndicatorViewPager;
import com.lanrotix.jojo_business.view.tab.indicator.slidebar.ColorBar;
import com.lanrotix.jojo_business.view.tab.indicator.slidebar.ScrollBar;
import com.lanrotix.jojo_business.view.tab.indicator.transition.OnTransitionTextListener;
import com.lanrotix.jojo_business.view.tab.viewpager.SViewPager;

import java.util.ArrayList;

public class MyExchangeActivity extends BaseActivity {
    /**
     * These views are bound from activity_public_f8. The left text, right text and right image are
     * bound but never used here.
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
    private LayoutInflater inflate;

    /**
     * Stays null until init_fragment runs, after which it holds three pages in tab order.
     */
    ArrayList<Fragment> fragments = null;

    /**
     * Starts this screen with no extras. The caller should supply an Activity context, because no
     * task flag is added.
     */
    public static void startMyExchangeActivity(Context context) {
        Intent intent = new Intent(context, MyExchangeActivity.class);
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
        tvTitle.setText("兑换订单");
        rlHead.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        // Runs before initNavigation because the adapter reads this list as soon as it is
        // attached.
        init_fragment();
        initNavigation();
    }
    private void initNavigation() {
        // The bottom indicator line is 3 dp thick and, per the next line, 20 dp wide.
        ColorBar colorBar = new ColorBar(getApplicationContext(), ContextCompat.getDrawable(mContext, R.drawable.dynamic_line), DeviceUtil.dp2px(mContext, 3), ScrollBar.Gravity.BOTTOM);
        colorBar.setWidth(DeviceUtil.dp2px(mContext, 20));
        fragmentTabmainIndicator.setScrollBar(colorBar);
        int color = ContextCompat.getColor(mContext, R.color.colorMain);
        int lightText = ContextCompat.getColor(mContext, R.color.color_33);
        // Matching sizes of 14 keep the label size fixed, so only the text color changes between
        // colorMain and color_33.
        fragmentTabmainIndicator.setOnTransitionListener(new OnTransitionTextListener().setColor(color, lightText).setSize(14, 14));
        // 5 is larger than the page count of three, so all pages stay alive while the user swipes.
        mainViewPager.setOffscreenPageLimit(5);
        mainViewPager.setCanScroll(true);
        indicatorViewPager = new IndicatorViewPager(fragmentTabmainIndicator, mainViewPager);
        // The adapter's getViewForTab inflates through this field, so it must be set before
        // setAdapter.
        inflate = LayoutInflater.from(getApplicationContext());
        indicatorViewPager.setAdapter(new MyAdapter(getSupportFragmentManager()));
        // Index 1 selects the middle of the three tabs, shown without animation.
        indicatorViewPager.setCurrentItem(1, false);
    }

    private void init_fragment(){
        fragments = new ArrayList<>();
        // Indices 0 to 2 pass each fragment its tab position.
        ExchangeFragment fg0= new ExchangeFragment(0);
        fragments.add(fg0);
        ExchangeFragment fg1= new ExchangeFragment(1);
        fragments.add(fg1);
        ExchangeFragment fg2= new ExchangeFragment(2);
        fragments.add(fg2);
    }

    private class MyAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
        /**
         * The page count comes from this array, so it must stay the same length as fragments. An
         * extra entry would make fragments.get throw IndexOutOfBoundsException.
         */
        private int tabNames[] = new int[]{R.string
                .all_exchange_tab1, R.string
                .all_exchange_tab2, R.string
                .all_exchange_tab3};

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
            // Casting like this only works if tab_top has a TextView as its root.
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
     * Tapping the back arrow calls onBackPressed.
     */
    @OnClick(R.id.img_back)
    public void onViewClicked() {
        onBackPressed();
    }
}
