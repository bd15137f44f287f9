/*
 * Hosts the login screen as two tabs, password login and SMS-code login, each shown as a fragment
 * in a ViewPager. initData styles the header and status bar, fills baseFragmentList, then builds
 * the indicator and pager. The inner adapter takes tab labels from tabNames and pages from
 * baseFragmentList, so both must keep the same order and length. selectSmsView lets a hosted
 * fragment jump to the SMS tab by its index.
 */
package com.lanrotix.jojo_business.ui.activity.login;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lanrotix.jojo_business.R;
import com.lanrotix.jojo_business.ui.base.BaseActivity;
import com.lanrotix.jojo_business.ui.base.BaseFragment;
import com.lanrotix.jojo_business.ui.fragment.login.PswLoginFragment;
import com.lanrotix.jojo_business.ui.fragment.login.SmsLoginFragment;
import com.lanrotix.jojo_business.util.DeviceUtil;
import com.lanrotix.jojo_business.view.tab.indicator.FixedIndicatorView;
import com.lanrotix.jojo_business.view.tab.indicator.IndicatorViewPager;
import com.lanrotix.jojo_business.view.tab.indicator.slidebar.ColorBar;
import com.lanrotix.jojo_business.view.tab.indicator.slidebar.ScrollBar;
import com.lanrotix.jojo_business.view.tab.indicator.transition.OnTransitionTextListener;
import com.lanrotix.jojo_business.view.tab.viewpager.SViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 登录注册Activity
 */

public class LoginActivity extends  BaseActivity {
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
    FixedIndicatorView mainIndicator;
    @BindView(R.id.main_viewPager)
    SViewPager mainViewPager;
    /**
     * Created in initViewPages; selectSmsView uses it, so calling that before initData would hit a
     * null reference.
     */
    IndicatorViewPager indicatorViewPager;
    /**
     * 存放fragment
     */
    List<BaseFragment> baseFragmentList = new ArrayList<>();

    /**
     * 起Activity
     */
    public static void startLoginActivity(AppCompatActivity mContext) {
        // Accepts any AppCompatActivity as the launching context; SplashActivity passes itself and
        // finishes right after.
        mContext.startActivity(new Intent(mContext, LoginActivity.class));
    }

    @Override
    protected void initData() {
        tvTitle.setText("Ukr夜生活商家版");
        rlHead.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorMain));
        immersionBar.statusBarColor(R.color.colorMain).init();
        // Fragments are added before the adapter is set, so getFragmentForPage can index the list
        // for positions 0 and 1.
        initFragment();
        initViewPages();
    }

    /**
     * 初始化ViewPages
     */
    private void initViewPages() {
        // The slide bar is drawn with dynamic_line at the bottom of the indicator, 3 dp tall, and
        // narrowed below to 20 dp under the selected tab.
        ColorBar colorBar = new ColorBar(getApplicationContext(), ContextCompat.getDrawable(mContext, R.drawable.dynamic_line), DeviceUtil.dp2px(mContext, 3), ScrollBar.Gravity.BOTTOM);
        colorBar.setWidth(DeviceUtil.dp2px(mContext, 20));
        mainIndicator.setScrollBar(colorBar);
        int selectColor = ContextCompat.getColor(mContext, R.color.color_7E62CE);
        int unSelectColor = ContextCompat.getColor(mContext, R.color.color_33);
        // Both text sizes are 14, so switching tabs only changes the text color, from color_33
        // when unselected to color_7E62CE when selected.
        OnTransitionTextListener onTransitionListener = new OnTransitionTextListener().setColor(selectColor, unSelectColor).setSize(14, 14);
        mainIndicator.setOnTransitionListener(onTransitionListener);
        indicatorViewPager = new IndicatorViewPager(mainIndicator, mainViewPager);
        indicatorViewPager.setAdapter(new MainAdapter(getSupportFragmentManager()));
        // With only two pages, the offscreen limit of 2 set below covers every page, so both login
        // fragments stay loaded across tab switches.
        mainViewPager.setCanScroll(false);
        // 设置ViewPager的缓存页面个数为2
        mainViewPager.setOffscreenPageLimit(2);
    }

    private class MainAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

        /**
         * Position 0 is password login and 1 is SMS login. getCount reads this array, so adding a
         * third name without a third fragment would make get(position) throw.
         */
        private String[] tabNames = {"账号密码登录", "手机验证登录"};
        private LayoutInflater inflater;

        public MainAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
            inflater = LayoutInflater.from(getApplicationContext());
        }

        @Override
        public int getCount() {
            return tabNames.length;
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            if (convertView == null) {
                // A recycled tab view is reused when one is passed in; the cast below requires the
                // root of tab_top to be a TextView.
                convertView = inflater.inflate(R.layout.tab_top, container, false);
            }
            // 初始化tab条目的文本
            TextView textView = (TextView) convertView;
            textView.setText(tabNames[position]);
            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            // Returns the same instance on every call, so each tab keeps one fragment for the life
            // of the activity.
            return baseFragmentList.get(position);
        }
    }

    /**
     * 初始化fragment
     */
    private void initFragment() {
        baseFragmentList.add(new PswLoginFragment());
        baseFragmentList.add(new SmsLoginFragment());
    }

    /**
     * 选中短信登录
     */
    public void selectSmsView() {
        // Index 1 is SmsLoginFragment, the second entry added in initFragment.
        indicatorViewPager.setCurrentItem(1, false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }
}
