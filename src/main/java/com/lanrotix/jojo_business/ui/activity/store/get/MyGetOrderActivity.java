/*
 * Shows the received orders on five swipeable tabs, each a GetOrderFragment built with its tab's
 * index. initData styles the header, fills the fragment list, then joins a FixedIndicatorView to
 * an SViewPager through IndicatorViewPager. The inner adapter pairs tabNames with fragments by
 * position, so both must keep the same length and order. The screen opens on the second tab.
 */
package com.lanrotix.jojo_business.ui.activity.store.get;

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
import com.lanrotix.jojo_business.ui.fragment.get.GetOrderFragment;
import com.lanrotix.jojo_business.util.DeviceUtil;
import com.lanrotix.jojo_business.view.tab.indicator.FixedIndicatorView;
import com.lanrotix.jojo_business.view.tab.indicator.IndicatorViewPager;
import com.lanrotix.jojo_business.view.tab.indicator.slidebar.ColorBar;
import com.lanrotix.jojo_business.view.tab.indicator.slidebar.ScrollBar;
import com.lanrotix.jojo_business.view.tab.indicator.transition.OnTransitionTextListener;
import com.lanrotix.jojo_business.view.tab.viewpager.SViewPager;

import java.util.ArrayList;

/**
 * 接到的单列表
 */
public class MyGetOrderActivity extends BaseActivity {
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
     * Holds the five page fragments, indexed the same way as the tab names; built once and handed
     * out by MyAdapter.
     */
    ArrayList<Fragment> fragments = null;

    public static void startMyGetOrderActivity(Context mContext) {
        mContext.startActivity(new Intent(mContext, MyGetOrderActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_public_f8;
    }

    @Override
    protected void initData() {
        // The shared header layout is restyled here: a visible back arrow, a dark title and a
        // white background.
        imgBack.setVisibility(View.VISIBLE);
        imgBack.setImageResource(R.mipmap.jiantou1);
        tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_33));
        tvTitle.setText("接到的单");
        rlHead.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        // Must run before initNavigation, because the adapter set there reads fragments by
        // position.
        init_fragment();
        initNavigation();
    }

    @OnClick(R.id.img_back)
    public void onViewClicked() {
        onBackPressed();
    }

    /**
     * 初始化页面的Fragment
     */
    private void init_fragment() {
        fragments = new ArrayList<>();
        // The argument equals the tab position, 0 to 4, matching tabNames in MyAdapter.
        fragments.add(new GetOrderFragment(0));
        fragments.add(new GetOrderFragment(1));
        fragments.add(new GetOrderFragment(2));
        fragments.add(new GetOrderFragment(3));
        fragments.add(new GetOrderFragment(4));
    }


    private void initNavigation() {
        final int selectColor = ContextCompat.getColor(mContext, R.color.colorMain);//选中的颜色
        final int unSelectColor = ContextCompat.getColor(mContext, R.color.color_33);//未选中的颜色
        //设置顶部指示器的样式
        ColorBar colorBar = new ColorBar(this.getApplicationContext(), ContextCompat.getDrawable(mContext,R.drawable.dynamic_line), DeviceUtil.dp2px(mContext,3.0F), ScrollBar.Gravity.BOTTOM);
        colorBar.setWidth(DeviceUtil.dp2px(mContext,20.0F));
        //设置指示器背景样式
        fragmentTabmainIndicator.setScrollBar(colorBar);
        //设置指示器颜色动画变化
        fragmentTabmainIndicator.setOnTransitionListener(new
                OnTransitionTextListener().setColor(selectColor, unSelectColor)
                .setSize(14.0F, 14.0F));
        //设置viewPager预加载页面数量
        mainViewPager.setOffscreenPageLimit(5);
        //是否可进行滑动
        mainViewPager.setCanScroll(true);
        //顶部指示器页面切换
        indicatorViewPager = new IndicatorViewPager(fragmentTabmainIndicator, mainViewPager);
        //初始化界面
        inflate = LayoutInflater.from(this.getApplicationContext());
        //设置适配器
        indicatorViewPager.setAdapter(new MyAdapter(getSupportFragmentManager()));

        //设置初始化时显示的界面,设置是否滑动
        indicatorViewPager.setCurrentItem(1, false);

    }

    /**
     * 设置页面的适配器
     */
    private class MyAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
        /**
         * Its length sets the tab count, so a name added here needs a matching fragment in
         * init_fragment, or getFragmentForPage indexes past the list.
         */
        private String[] tabNames = {"全部", "待确认", "已确认", "已完成", "已取消"};


        public MyAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return tabNames.length;
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // A recycled tab view is reused and only its text is reset.
            if (convertView == null) {
                convertView = inflate.inflate(R.layout.tab_top, container, false);
            }
            // Assumes tab_top's root view is a TextView; otherwise the cast throws.
            TextView textView = (TextView) convertView;
            textView.setText(tabNames[position]);
            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            // Returns the same instance on every call rather than building a new fragment.
            return fragments.get(position);
        }
    }
}
