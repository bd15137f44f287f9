/*
 * Shows a paged list of stores for the saved city, with pull-to-refresh and load-more driving page
 * requests through the presenter. The page field is shared by the refresh listener, the
 * city-change event handler and onSuccessJiuBa, which steps it back when a load-more page brings
 * nothing new. Each request ends in onBaseCompleted, which closes the loading indicators. The city
 * comes from UDBHelp storage, with a fixed default when none is saved.
 */
package com.lanrotix.jojo_business.ui.fragment.main.home;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanrotix.jojo_business.R;
import com.lanrotix.jojo_business.adapter.StoreListAdapter;
import com.lanrotix.jojo_business.bean.event.BaseEvent;
import com.lanrotix.jojo_business.bean.event.ChooseAddressEvent;
import com.lanrotix.jojo_business.bean.response.LocationBean;
import com.lanrotix.jojo_business.bean.response.StoreListBean;
import com.lanrotix.jojo_business.ui.activity.address.ChooseAddressActivity;
import com.lanrotix.jojo_business.ui.activity.store.StoreSearchActivity;
import com.lanrotix.jojo_business.ui.base.BaseFragment;
import com.lanrotix.jojo_business.util.UDBHelp;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment<HomePresenter> implements HomeContract.View {
    @BindView(R.id.tvChooseAddress)
    TextView tvChooseAddress;
    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.llSearch)
    LinearLayout llSearch;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    StoreListAdapter storeListAdapter;
    /**
     * Next page to request, starting at 1. It is reset to 1 on refresh or city change, and
     * incremented before each load-more request.
     */
    int page = 1;
    LocationBean vo;

    @Override
    protected void onFragmentStartLazy() {
        super.onFragmentStartLazy();
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .titleBar(R.id.toolbar)
                .fullScreen(true)
                .init();
    }

    @Override
    protected void initData() {
        vo = (LocationBean) UDBHelp.getInstall().getVo(LocationBean.class, LocationBean.class);
        // Uses a fixed default location when nothing is stored or the stored name is empty.
        // HomePresenter applies the same default, so the label and the requested city agree.
        if (vo == null || TextUtils.isEmpty(vo.getName())) {
            vo = new LocationBean(107L, 9L, 2, "上海");
        }
        tvChooseAddress.setText(vo.getName());
        initRecycleView();
    }

    /**
     * The subscription is sticky, so a ChooseAddressEvent posted before this fragment registered
     * is still delivered. The handler rereads the stored location and restarts at page 1 with a
     * loading indicator.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(BaseEvent event) {
        if (event instanceof ChooseAddressEvent) {
            vo = (LocationBean) UDBHelp.getInstall().getVo(LocationBean.class, LocationBean.class);
            tvChooseAddress.setText(vo.getName());
            page = 1;
            mPresenter.getListRequest(page, true);
        }
    }

    private void initRecycleView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setHasFixedSize(true);
        // The adapter starts with no data; rows arrive through onSuccessJiuBa.
        storeListAdapter = new StoreListAdapter(R.layout.item_home_store, null);
        recyclerView.setAdapter(storeListAdapter);
        // The first page shows a loading indicator. Later refresh and load-more requests pass
        // false, which leaves the refresh layout's own header or footer as the only indicator.
        mPresenter.getListRequest(page, true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@Nullable RefreshLayout refreshLayout) {
                // If this page comes back empty or repeated, onSuccessJiuBa decrements page again.
                // For example, if page 3 returns nothing, page drops back to 2 and the next
                // load-more asks for 3 again.
                page++;
                mPresenter.getListRequest(page, false);
            }

            @Override
            public void onRefresh(@Nullable RefreshLayout refreshLayout) {
                page = 1;
                mPresenter.getListRequest(page, false);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @OnClick({R.id.llSearch, R.id.tvChooseAddress})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llSearch:
                StoreSearchActivity.startStoreSearchActivity(mContext);
                break;
            case R.id.tvChooseAddress:
                ChooseAddressActivity.startChooseAddressActivity(mContext);
                break;
        }
    }

    /**
     * An empty load-more list also counts as already shown, because containsAll of an empty list
     * is true. This is how the presenter's empty list on failure rolls the page back. For page 1
     * the adapter's data is replaced instead.
     */
    @Override
    public void onSuccessJiuBa(List<StoreListBean> jiuBaResList, boolean isLoadMore) {
        if (isLoadMore) {
            // a page already shown means no more data; stay on the previous page
            if (storeListAdapter.getData().containsAll(jiuBaResList)) {
                page--;
            } else {
                storeListAdapter.addData(jiuBaResList);
            }
        } else {
            storeListAdapter.setNewData(jiuBaResList);
        }
    }

    /**
     * Closes both indicators, because the fragment does not record which one started the request.
     * The refresh header closes after a 300 ms delay.
     */
    @Override
    public void onBaseCompleted() {
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh(300);
    }
}
