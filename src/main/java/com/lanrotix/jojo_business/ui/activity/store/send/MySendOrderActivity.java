/*
 * Shows the orders this store has sent out: a white header with a back arrow, three summary totals
 * and a four-tab pager of SendOrderFragment lists. initData styles the header, asks the presenter
 * for the totals, builds the fragments and then wires the tab bar to the pager. The totals arrive
 * later through setData, so the summary and the pager fill in independently. init_fragment must
 * run before initNavigation, because the adapter reads the shared fragments list and the inflate
 * field that initNavigation sets.
 */
package com.lanrotix.jojo_business.ui.activity.store.send;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanrotix.jojo_business.R;
import com.lanrotix.jojo_business.bean.response.AssignInfoBean;
import com.lanrotix.jojo_business.ui.base.BaseActivity;
import com.lanrotix.jojo_business.ui.fragment.send.SendOrderFragment;
import com.lanrotix.jojo_business.util.DeviceUtil;
import com.lanrotix.jojo_business.util.PublicMethod;
import com.lanrotix.jojo_business.view.tab.indicator.FixedIndicatorView;
import com.lanrotix.jojo_business.view.tab.indicator.IndicatorViewPager;
import com.lanrotix.jojo_business.view.tab.indicator.slidebar.ColorBar;
import com.lanrotix.jojo_business.view.tab.indicator.slidebar.ScrollBar;
import com.lanrotix.jojo_business.view.tab.indicator.transition.OnTransitionTextListener;
import com.lanrotix.jojo_business.view.tab.viewpager.SViewPager;

import java.text.MessageFormat;
import java.util.ArrayList;

public class MySendOrderActivity extends BaseActivity<MySendOrderPresenter> implements MySendOrderContract.View {
    /**
     * Launcher with no extras, since the screen loads everything it shows by itself.
     */
    public static void startMySendOrderActivity(Context context) {
        context.startActivity(new Intent(context, MySendOrderActivity.class));
    }
    @BindView(R.id.rlHead)
    RelativeLayout rlHead;
    @BindView(R.id.main_indicator)
    FixedIndicatorView fragmentTabmainIndicator;
    @BindView(R.id.main_viewPager)
    SViewPager mainViewPager;
    private IndicatorViewPager indicatorViewPager;
    /**
     * Filled by init_fragment; page position i maps to fragments.get(i), so this order must match
     * tabNames.
     */
    ArrayList<Fragment> fragments = null;
    /**
     * Assigned in initNavigation before the adapter is attached; getViewForTab relies on it being
     * non-null.
     */
    private LayoutInflater inflate;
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
    @BindView(R.id.tvSum)
    TextView tvSum;
    @BindView(R.id.ll1)
    LinearLayout ll1;
    @BindView(R.id.tvSumSendMoney)
    TextView tvSumSendMoney;
    @BindView(R.id.ll2)
    LinearLayout ll2;
    @BindView(R.id.tvSumGetMoney)
    TextView tvSumGetMoney;
    @BindView(R.id.ll3)
    LinearLayout ll3;
    @Override
    protected void initData() {
        imgBack.setVisibility(View.VISIBLE);
        imgBack.setImageResource(R.mipmap.jiantou1);
        tvTitle.setTextColor(ContextCompat.getColor(mContext,R.color.color_33));
        tvTitle.setText("派出的单");
        rlHead.setBackgroundColor(ContextCompat.getColor(mContext,R.color.white));
        // Starts the asynchronous totals request first; its result comes back through setData,
        // separately from the tab setup below.
        mPresenter.getData();
        init_fragment();
        initNavigation();
    }

    private void init_fragment() {

        // The status value given to each fragment, 0 to 3, lines up with the tab label at the same
        // index in MyAdapter.tabNames.
        fragments = new ArrayList<>();
        //全部
        SendOrderFragment fragment0 = new SendOrderFragment(0);
        fragments.add(fragment0);
        //已派单
        SendOrderFragment fragment1 = new SendOrderFragment(1);
        fragments.add(fragment1);
        //已完成
        SendOrderFragment fragment2 = new SendOrderFragment(2);
        fragments.add(fragment2);
        //已取消
        SendOrderFragment fragment3 = new SendOrderFragment(3);
        fragments.add(fragment3);
    }
    private void initNavigation() {
        // Tab underline: the dynamic_line drawable, 3dp tall, at the bottom of the indicator, then
        // narrowed to 20dp wide.
        ColorBar  colorBar = new ColorBar(getApplicationContext(), ContextCompat.getDrawable(mContext, R.drawable.dynamic_line), DeviceUtil.dp2px(mContext,3), ScrollBar.Gravity.BOTTOM);
        colorBar.setWidth(DeviceUtil.dp2px(mContext,20));
        fragmentTabmainIndicator.setScrollBar(colorBar);
        int selectedColor = ContextCompat.getColor(mContext, R.color.colorMain);
        int unSelectedColor= ContextCompat.getColor(mContext,R.color.color_33);
        // Selected text uses colorMain and the rest use color_33, both at size 14, so only the
        // colour changes on selection.
        fragmentTabmainIndicator.setOnTransitionListener(new OnTransitionTextListener().setColor(selectedColor, unSelectedColor).setSize(14,14));

        // A limit of 5 exceeds the four pages, so no page falls outside the retained range while
        // swiping between tabs.
        mainViewPager.setOffscreenPageLimit(5);
        //允许滑动
        mainViewPager.setCanScroll(true);

        indicatorViewPager = new IndicatorViewPager(fragmentTabmainIndicator, mainViewPager);
        inflate = LayoutInflater.from(getApplicationContext());
        // Opens on index 1, the 已派单 tab, rather than 全部, and jumps there without a scroll
        // animation.
        indicatorViewPager.setAdapter(new MyAdapter(getSupportFragmentManager()));
        // 注意顺序放在后面
        indicatorViewPager.setCurrentItem(1,false);

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_send_order;
    }


    @OnClick({R.id.img_back})
    public void onViewClicked() {
        onBackPressed();
    }

    /**
     * Fills the three summary figures from the bean the presenter parsed; both amounts pass
     * through PublicMethod.NumberDouble before the ￥ prefix is added.
     */
    @Override
    public void setData(AssignInfoBean bean) {
        //派单总数量
        tvSum.setText(MessageFormat.format("{0}", bean.getAssignNum()));
        //派单总金额
        tvSumSendMoney.setText(MessageFormat.format("￥{0}", PublicMethod.NumberDouble(bean.getAssignAmount())));
        //总收益
        tvSumGetMoney.setText(MessageFormat.format("￥{0}", PublicMethod.NumberDouble(bean.getAssignIncome())));

    }

    private class MyAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
        /**
         * getCount returns this length, so fragments must hold at least four entries or
         * getFragmentForPage throws.
         */
        private String[] tabNames = {"全部", "已派单","已完成","已取消"};

        public MyAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }
        @Override
        public int getCount() {
            return tabNames.length;
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // Recycled tab views are reused and only new ones are inflated; the cast below
            // requires tab_top's root view to be a TextView.
            if (convertView == null) {
                convertView = inflate.inflate(R.layout.tab_top, container, false);
            }
            TextView textView = (TextView) convertView;
            textView.setText(tabNames[position]);
            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            return fragments.get(position);
        }
    }
}
