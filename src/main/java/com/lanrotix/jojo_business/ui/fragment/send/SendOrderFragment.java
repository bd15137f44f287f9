/*
 * Shows one tab of dispatched orders in a refreshable, paged list and lets the merchant cancel an
 * order from a row. initData reads the tab index, asks the presenter for page 1, and wires up the
 * refresh layout, adapter and empty view. The presenter returns rows through addList and ends each
 * request with onBaseCompleted. The page counter is shared between the listeners and addList, and
 * a successful cancel updates its row in place.
 */
package com.lanrotix.jojo_business.ui.fragment.send;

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
import com.lanrotix.jojo_business.adapter.AssignItemAdapter;
import com.lanrotix.jojo_business.bean.enumbean.AssignEnum;
import com.lanrotix.jojo_business.bean.response.AssignItemBean;
import com.lanrotix.jojo_business.ui.base.BaseFragment;
import com.lanrotix.jojo_business.util.PublicMethod;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * Takes its tab index in the constructor, which keeps it in the arguments, so the system can
 * recreate it; the lint check against a constructor with parameters is suppressed.
 */
@SuppressLint("ValidFragment")
public class SendOrderFragment extends BaseFragment<SendOrderPresenter> implements SendOrderContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    AssignItemAdapter mAdapter;
    View noNet;
    /**
     * 1-based page of the latest request; addList moves it back when a load-more brings nothing
     * new.
     */
    int page = 1;
    private int index;

    public SendOrderFragment() {
        // For the system, which makes the fragment again after the process was killed; the index
        // comes back with the arguments.
    }

    public SendOrderFragment(int index) {
        Bundle arguments = new Bundle();
        arguments.putInt("index", index);
        setArguments(arguments);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_public_f8;
    }

    @Override
    protected void initData() {
        // Indexes 1 to 3 select the status filters the presenter sends; 0 and any other value send
        // the empty filter.
        index = getArguments().getInt("index");
        mPresenter.getList(page, index, true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request so the next page is asked for; addList undoes the step
                // if nothing new arrives.
                page++;
                mPresenter.getList(page, index, false);
            }

            @Override
            public void onRefresh(@Nullable RefreshLayout refreshLayout) {
                page = 1;
                mPresenter.getList(page, index, false);
            }
        });

        mAdapter = new AssignItemAdapter(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(mAdapter);
        // A click on any child view of a row opens the cancel dialog, because the view id is not
        // checked.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            mBuilder.setTitle("确认取消此订单？\n取消后订单无法恢复").setPositiveButton(getResources().getString(R.string.dialog_submit), (dialog, which) -> {
                dialog.dismiss();
                // Sent with the row position so onSuccess can restyle that row alone.
                mPresenter.cancelAssign(mAdapter.getItem(position).getOrderNo(), position);
            }).setNegativeButton(getResources().getString(R.string.dialog_cancel), (dialog, which) -> dialog.dismiss()).create().show();
        });

        noNet =  LayoutInflater.from(mContext).inflate(R.layout.empty_msg_view, null);
        TextView tvShowTitle =  noNet.findViewById(R.id.tvShowTitle);
        tvShowTitle.setText("暂无订单");
        mAdapter.setEmptyView(noNet);
    }

    @Override
    public void onBaseCompleted() {
        refreshLayout.finishLoadMore();
        // Both indicators are closed because the same completion ends refreshes and load-mores
        // alike.
        refreshLayout.finishRefresh();
    }

    @Override
    public void addList(List<AssignItemBean> list, boolean more) {
        if(more){
            // An empty or already-held page leaves the rows untouched and lowers page by one: page
            // 3 with nothing new goes back to 2, and the next pull asks for 3 again. The presenter
            // sends an empty list for refused or failed load-mores to trigger this.
            if(mAdapter.getData().containsAll(list)){
                page--;
            }else{
                mAdapter.addData(list);
            }
        }else{
            mAdapter.setNewData(list);
        }
    }

    @Override
    public void onSuccess(int position) {
        PublicMethod.showMessage(mContext,"取消订单成功");
        // The status is set locally from the cancel enum value, so the row shows as cancelled
        // without a reload.
        mAdapter.getItem(position).setStatus(AssignEnum.cancel.getStatu());
        mAdapter.notifyItemChanged(position);
    }

    @Override
    public void onError(int code, String msg) {
        PublicMethod.showMessage(mContext,msg);
    }
}
