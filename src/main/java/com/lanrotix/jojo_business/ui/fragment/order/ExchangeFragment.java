/*
 * Shows one tab of exchange records in a paged, pull-to-refresh list, and lets the merchant chat
 * with a customer or confirm a record as used. initData reads the tab type from the arguments,
 * asks the presenter for page 1, and wires the refresh, load-more and row-button handlers. The
 * presenter answers through addExchangeList, onSetExchangeSuccess and onBaseCompleted. The page
 * field is shared by the listeners and by addExchangeList: load-more raises it first, refresh
 * resets it to 1, and addExchangeList lowers it again when a load-more adds nothing.
 */
package com.lanrotix.jojo_business.ui.fragment.order;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lanrotix.jojo_business.R;
import com.lanrotix.jojo_business.adapter.ExchangeItemAdapter;
import com.lanrotix.jojo_business.bean.response.ExchangeItemBean;
import com.lanrotix.jojo_business.bean.response.OrderItemBean;
import com.lanrotix.jojo_business.bean.response.PackageItemBean;
import com.lanrotix.jojo_business.ui.activity.msg.SessionHelper;
import com.lanrotix.jojo_business.ui.base.BaseFragment;
import com.lanrotix.jojo_business.util.PublicMethod;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * The ValidFragment lint check is suppressed because of the extra constructor that takes the tab
 * type.
 */
@SuppressLint("ValidFragment")
public class ExchangeFragment extends BaseFragment<OrderFragmentPresenter> implements OrderFragmentContract.View {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * The 1-based number of the last page requested; it is changed before each request and rolled
     * back by addExchangeList.
     */
    int page = 1;
    View noNet;
    ExchangeItemAdapter mAdapter;

    /**
     * The tab index that getExchangeList maps to a filter: 0 for all, 1 for reserve, 2 for used.
     */
    private int type;

    public ExchangeFragment() {
        // For the system, which makes the fragment again after the process was killed; the type
        // comes back with the arguments.
    }

    public ExchangeFragment(int status){
        Bundle arguments = new Bundle();
        arguments.putInt("type", status);
        setArguments(arguments);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_public_f8;
    }

    @Override
    protected void initData() {
        // Bundle.getInt returns 0, the all-records tab, if the arguments hold no "type" key.
        type = getArguments().getInt("type");
        // Only this first load passes true for isShow; refresh and load-more pass false.
        mPresenter.getExchangeList(page, type, true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // If page 2 fails or repeats rows, addExchangeList steps page back to 1, so the
                // next load-more asks for page 2 again.
                page++;
                mPresenter.getExchangeList(page, type, false);
            }

            @Override
            public void onRefresh(@Nullable RefreshLayout refreshLayout) {
                // loadMore is false because page is 1, so the result replaces every row instead of
                // being appended.
                page = 1;
                mPresenter.getExchangeList(page, type, false);
            }
        });

        // The adapter starts with no data; rows arrive through setNewData or addData.
        mAdapter = new ExchangeItemAdapter(R.layout.item_exchange, null);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()){
                case R.id.tvChat://申请交流
                    // The row is looked up by position at click time, so it reflects the adapter's
                    // current data.
                    SessionHelper.startP2PSession(mContext, mAdapter.getItem(position).getUserId());
                    break;
                case R.id.tvUse:
                    // The shared mBuilder is reconfigured on each tap; the used request is sent
                    // only from the positive button.
                    mBuilder.setTitle("确认").setMessage("请确定用户到店并使用该券")
                            .setPositiveButton(getResources().getString(R.string.dialog_submit), (di, which) -> {
                        di.dismiss();
                        // The position travels with the request so onSetExchangeSuccess updates
                        // the same row.
                        mPresenter.integralGoodsUsed(mAdapter.getItem(position).getOrderNo(), position);
                    }).setNegativeButton(getResources().getString(R.string.dialog_cancel), (di, which) -> di.dismiss()).create().show();
                    break;
            }
        });

        noNet = LayoutInflater.from(mContext).inflate(R.layout.empty_msg_view, null);
        TextView textView = noNet.findViewById(R.id.tvShowTitle);
        textView.setText("暂无订单");
        mAdapter.setEmptyView(noNet);
    }

    @Override
    public void onBaseCompleted() {
        // Both indicators are ended because the presenter does not say which gesture started the
        // load; finishRefresh waits 300 ms.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh(300);
    }

    @Override
    public void onError(int statusCode, String msg) {
        PublicMethod.showMessage(mContext, msg);
    }

    @Override
    public void addExchangeList(List<ExchangeItemBean> items, boolean loadMore) {
        if(loadMore){
            // containsAll compares with equals, so an empty list, as the presenter sends for a
            // failed load-more, always counts as contained and steps page back. A page made only
            // of rows already shown is treated the same way.
            if(mAdapter.getData().containsAll(items)){
                page--;
            }else{
                mAdapter.addData(items);
            }
        }else{
            // The first load and each refresh replace the whole list.
            mAdapter.setNewData(items);
        }
    }

    @Override
    public void onSetExchangeSuccess(int position) {
        PublicMethod.showMessage(mContext, "确认成功");
        // Only the local row is marked "used"; the list is not reloaded.
        mAdapter.getItem(position).setStatus("used");
        mAdapter.notifyItemChanged(position);
    }

    /**
     * Order and package callbacks are left empty because this fragment only requests exchange
     * data.
     */
    @Override
    public void addOrderList(List<OrderItemBean> items, boolean loadMore) {

    }

    @Override
    public void addList(List<PackageItemBean> items, boolean loadMore) {

    }

    @Override
    public void onSetSuccess(int position) {

    }

    @Override
    public void onUserArrivedSuccess(int position) {

    }
}
