/*
 * Shows appointment orders as five tabs. A fixed indicator strip is linked to an SViewPager
 * through IndicatorViewPager. initData styles the white header, fills the fragments list with five
 * OrderFragments, and then calls initNavigation to attach the adapter. The adapter looks up labels
 * in tabNames and pages in fragments by the same position, and inflates tab views through the
 * inflate field. This is why the list and the inflater are both prepared before setAdapter.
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
import com.lanrotix.jojo_business.ui.fragment.order.OrderFragment;
import com.lanrotix.jojo_business.util.DeviceUtil;
import com.lanrotix.jojo_business.view.tab.indicator.FixedIndicatorView;
import com.lanrotix.jojo_business.view.tab.indicator.IndicatorViewPager;
import com.lanrotix.jojo_business.view.tab.indicator.slidebar.ColorBar;
import com.lanrotix.jojo_business.view.tab.indicator.slidebar.ScrollBar;
import com.lanrotix.jojo_business.view.tab.indicator.transition.OnTransitionTextListener;
import com.lanrotix.jojo_business.view.tab.viewpager.SViewPager;

import java.util.ArrayList;

public class MyOrderActivity extends BaseActivity {
    /**
     * Bound from activity_public_f8. The left and right header widgets are bound but left as the
     * layout defines them.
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
     * Created in initNavigation just before the adapter is attached. getViewForTab would fail on a
     * null inflater.
     */
    private LayoutInflater inflate;

    ArrayList<Fragment> fragments = null;

    /**
     * Launches this screen without extras or flags, so an Activity context is expected.
     */
    public static void startMyOrderActivity(Context context) {
        Intent intent = new Intent(context, MyOrderActivity.class);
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
        tvTitle.setText("预约订单");
        rlHead.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        // Building the fragments first is required because the adapter reads them by position as
        // soon as it is set.
        init_fragment();
        initNavigation();
    }
    private void initNavigation() {
        // The bottom indicator line is 3 dp thick and 20 dp wide once setWidth is applied.
        ColorBar colorBar = new ColorBar(getApplicationContext(), ContextCompat.getDrawable(mContext, R.drawable.dynamic_line), DeviceUtil.dp2px(mContext, 3), ScrollBar.Gravity.BOTTOM);
        colorBar.setWidth(DeviceUtil.dp2px(mContext, 20));
        fragmentTabmainIndicator.setScrollBar(colorBar);
        int color = ContextCompat.getColor(mContext, R.color.colorMain);
        int lightText = ContextCompat.getColor(mContext, R.color.color_33);
        // Identical sizes of 14 mean only the text color moves between colorMain and color_33.
        fragmentTabmainIndicator.setOnTransitionListener(new OnTransitionTextListener().setColor(color, lightText).setSize(14, 14));
        // With five pages, a limit of 5 on each side keeps every page alive. From index 4, for
        // example, pages 0 to 3 are all within the limit.
        mainViewPager.setOffscreenPageLimit(5);
        mainViewPager.setCanScroll(true);
        indicatorViewPager = new IndicatorViewPager(fragmentTabmainIndicator, mainViewPager);
        inflate = LayoutInflater.from(getApplicationContext());
        indicatorViewPager.setAdapter(new MyAdapter(getSupportFragmentManager()));
        // Starts on the second tab, index 1, without a scroll animation.
        indicatorViewPager.setCurrentItem(1, false);
    }

    private void init_fragment(){
        fragments = new ArrayList<>();
        // Each OrderFragment receives its tab position, 0 to 4, which lines up with tabNames.
        OrderFragment fg0= new OrderFragment(0);
        fragments.add(fg0);
        OrderFragment fg1= new OrderFragment(1);
        fragments.add(fg1);
        OrderFragment fg2= new OrderFragment(2);
        fragments.add(fg2);
        OrderFragment fg3= new OrderFragment(3);
        fragments.add(fg3);
        OrderFragment fg4= new OrderFragment(4);
        fragments.add(fg4);

    }

    private class MyAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
        /**
         * getCount uses this array's length, so it must equal the number of fragments. Any surplus
         * label would make getFragmentForPage throw IndexOutOfBoundsException.
         */
        private int tabNames[] = new int[]{R.string
                .all_order_tab1, R.string
                .all_order_tab2, R.string
                .all_order_tab3, R.string
                .all_order_tab4, R.string
                .all_order_tab5};

        public MyAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return tabNames.length;
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // A recycled tab view is reused when one is offered. Otherwise tab_top is inflated.
            if (convertView == null) {
                convertView = inflate.inflate(R.layout.tab_top, container, false);
            }
            // Assumes the root view of tab_top is a TextView.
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
     * The back arrow in the header delegates to onBackPressed.
     */
    @OnClick(R.id.img_back)
    public void onViewClicked() {
        onBackPressed();
    }
}
