/*
 * Hosts the three bottom-tab pages and starts an update check when it is set up. initData fills
 * the fragment list, then wires the indicator and pager to an adapter that reads that list, then
 * asks the presenter for update info. The presenter calls back checkAppUpdate, which passes the
 * version data to UpdateManager only when an update is flagged. Moving to tab 0 from another tab
 * posts UpdateListEvent on EventBus so subscribers can reload the message list. The pager is set
 * with setCanScroll(false), and the indicator drives page changes.
 */
package com.lanrotix.jojo_business.ui.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lanrotix.jojo_business.R;
import com.lanrotix.jojo_business.bean.VersionBean;
import com.lanrotix.jojo_business.bean.event.UpdateListEvent;
import com.lanrotix.jojo_business.network.downapk.UpdateManager;
import com.lanrotix.jojo_business.ui.base.BaseActivity;
import com.lanrotix.jojo_business.ui.base.BaseFragment;
import com.lanrotix.jojo_business.ui.fragment.main.home.HomeFragment;
import com.lanrotix.jojo_business.ui.fragment.main.me.MeFragment;
import com.lanrotix.jojo_business.ui.fragment.main.msg.MsgFragment;
import com.lanrotix.jojo_business.view.tab.indicator.FixedIndicatorView;
import com.lanrotix.jojo_business.view.tab.indicator.IndicatorViewPager;
import com.lanrotix.jojo_business.view.tab.indicator.transition.OnTransitionImageViewListener;
import com.lanrotix.jojo_business.view.tab.viewpager.SViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Bottom-tab host with three pages, messages, me and stores, and an app update check on start.
 */
public class MainActivity extends BaseActivity<MainPresenter> implements MainContract.View {

    @BindView(R.id.main_viewPager)
    SViewPager mainViewPager;
    @BindView(R.id.main_indicator)
    FixedIndicatorView mainIndicator;
    private IndicatorViewPager indicatorViewPager;
    /**
     * Order sets the page index: 0 is MsgFragment, 1 is MeFragment and 2 is HomeFragment, which the
     * tab names and the page-change check rely on.
     */
    List<BaseFragment> baseFragmentList = new ArrayList<>();

    /**
     * Starts this activity from the given activity with an explicit intent and no extras.
     */
    public static void startActivity(AppCompatActivity ctx) {
        Intent intent = new Intent(ctx, MainActivity.class);
        ctx.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Order matters: the adapter built in initViewPages serves pages from baseFragmentList, so
     * initFragment must fill it first. The update request goes out last, with an empty parameter
     * map.
     */
    @Override
    protected void initData() {
        initFragment();
        initViewPages();
        mPresenter.getAppUpdate(new HashMap<>());
    }

    private void initFragment() {
        //消息Fragment
        baseFragmentList.add(new MsgFragment());
        //我的Fragment
        baseFragmentList.add(new MeFragment());
        //探店Fragment
        baseFragmentList.add(new HomeFragment());
    }

    private void initViewPages() {
        // Gives the transition listener colorMain and color_33, resolved through ContextCompat,
        // plus a size of 10 by 10, for drawing tab transitions.
        mainIndicator.setOnTransitionListener(new OnTransitionImageViewListener().setColor(ContextCompat.getColor(this, R.color.colorMain), ContextCompat.getColor(this, R.color.color_33))
                .setSize(10, 10));
        indicatorViewPager = new IndicatorViewPager(mainIndicator, mainViewPager);
        indicatorViewPager.setAdapter(new MainAdapter(getSupportFragmentManager()));
        // The preItem != currentItem check stops a reselect of tab 0 from posting. For example, a
        // move from tab 2 to tab 0 posts one UpdateListEvent, and 0 to 0 posts none.
        indicatorViewPager.setOnIndicatorPageChangeListener((preItem, currentItem) -> {
            if (currentItem == 0 && preItem != currentItem) {
                //刷新消息列表
                EventBus.getDefault().post(new UpdateListEvent());
            }
        });
        mainViewPager.setCanScroll(false);
        // A limit of 2 keeps all three pages alive, so switching tabs does not recreate them.
        mainViewPager.setOffscreenPageLimit(2);
    }

    @Override
    public void checkAppUpdate(VersionBean versionInfoBean) {
        // Only versions flagged for update reach UpdateManager, which receives the force flag, the
        // remark text and the URL from the same bean.
        if (versionInfoBean.isUpdate())
            UpdateManager.getUpdateManager().update(mContext, versionInfoBean.isForceUpdate(), versionInfoBean.getRemark(), versionInfoBean.getUrl());
    }

    /**
     * Each position gets a tab view from tabNames and tabIcons and a page from baseFragmentList.
     * All three must keep the same length and order, or a position will pair the wrong label, icon
     * and page.
     */
    private class MainAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

        /**
         * getCount follows this array, so its three entries set the tab count, one per tab icon.
         */
        private String[] tabNames = {getString(R.string.main_tab_1), getString(R.string.main_tab_2), getString(R.string.main_tab_3)};
        /**
         * Index-aligned with tabNames, so position 1 shows main_tab_2 with maintab_selector.
         */
        private int[] tabIcons = {R.drawable.maintab0_selector, R.drawable.maintab_selector, R.drawable.maintab2_selector};
        private LayoutInflater inflater;

        public MainAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
            // Built once from the application context and reused for every tab view this adapter
            // inflates.
            inflater = LayoutInflater.from(getApplicationContext());
        }

        @Override
        public int getCount() {
            return tabNames.length;
        }

        /**
         * Reuses convertView when one is given and otherwise inflates tab_main without attaching
         * it to the container. In both cases it sets the text and the top drawable for this
         * position, so a reused view never keeps another tab's label or icon.
         */
        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            final RelativeLayout tabLayout;
            if (convertView == null) {
                tabLayout = (RelativeLayout) inflater.inflate(R.layout.tab_main, container, false);
            } else {
                tabLayout = (RelativeLayout) convertView;
            }
            TextView tvImage = tabLayout.findViewById(R.id.tvImage);
            TextView tvText = tabLayout.findViewById(R.id.tvText);
            tvText.setText(tabNames[position]);
            tvImage.setCompoundDrawablesWithIntrinsicBounds(0, tabIcons[position], 0, 0);
            return tabLayout;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            // Returns the instance created in initFragment, so the same fragment object is handed
            // back for a position on every call.
            return baseFragmentList.get(position);
        }
    }
}
