/*
 * Lists received dispatches for one tab and lets the user call a row's reserve mobile or accept a
 * confirming dispatch. initData reads the tab index, asks the presenter for page 1 and wires
 * pull-to-refresh and load-more to the same getList call. The presenter answers through addList,
 * onBaseCompleted, onSuccess and onError. The page field is shared between the load-more listener
 * and addList, which moves it back when a page adds nothing.
 */
package com.lanrotix.jojo_business.ui.fragment.get;

import android.Manifest;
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
import com.lanrotix.jojo_business.adapter.AssignGetItemAdapter;
import com.lanrotix.jojo_business.bean.enumbean.AssignEnum;
import com.lanrotix.jojo_business.bean.response.AssignItemBean;
import com.lanrotix.jojo_business.ui.base.BaseFragment;
import com.lanrotix.jojo_business.util.PublicMethod;
import com.netease.nim.uikit.RuntimeRationale;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

/**
 * Received dispatches for one MyGetOrderActivity tab (0 all, 1 confirming, 2 confirm, 3 finish,
 * 4 cancel); the tab index comes in the constructor, as SendOrderFragment takes it.
 */
@SuppressLint("ValidFragment")
public class GetOrderFragment extends BaseFragment<GetOrderPresenter> implements GetOrderContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Starts empty and is filled only through addList; its row positions are what confirmAssign
     * later hands back to onSuccess.
     */
    AssignGetItemAdapter mAdapter;
    View noNet;
    /**
     * Page of the latest request; the presenter treats page 1 as a replace and any other page as
     * an append.
     */
    int page = 1;
    private int index;

    public GetOrderFragment() {
        // For the system, which makes the fragment again after the process was killed; the index
        // comes back with the arguments.
    }

    public GetOrderFragment(int index) {
        Bundle arguments = new Bundle();
        // The index is kept in the arguments, not in a field, so it survives the fragment being
        // remade through the empty constructor.
        arguments.putInt("index", index);
        setArguments(arguments);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_public_f8;
    }

    @Override
    protected void initData() {
        index = getArguments().getInt("index");
        // Only this first load passes true for showLoading; refresh and load-more both pass false.
        mPresenter.getList(page, index, true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advanced before the request; addList steps it back when the page brings nothing new.
                page++;
                mPresenter.getList(page, index, false);
            }

            @Override
            public void onRefresh(@Nullable RefreshLayout refreshLayout) {
                page = 1;
                mPresenter.getList(page, index, false);
            }
        });

        mAdapter = new AssignGetItemAdapter(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            String mobile = mAdapter.getItem(position).getReserveMobile();
            switch (view.getId()) {
                case R.id.tvTel:
                    mBuilder.setTitle(mobile).setPositiveButton("拨打", (dialog, which) -> {
                        dialog.dismiss();
                        // With CALL_PHONE already granted the call starts at once; otherwise
                        // AndPermission asks first and the call is placed only from onGranted, so
                        // a refusal ends with no call.
                        if (AndPermission.hasPermissions(this, Manifest.permission.CALL_PHONE)) {
                            PublicMethod.callPhone(mContext, mobile);
                        } else {
                            AndPermission.with(mContext).runtime().permission(Manifest.permission.CALL_PHONE)
                                    .rationale(new RuntimeRationale())
                                    .onGranted(permissions -> PublicMethod.callPhone(mContext, mobile)).start();
                        }
                    }).setNegativeButton(getResources().getString(R.string.dialog_cancel), (dialog, which) -> dialog.dismiss()).create().show();
                    break;
                case R.id.tvChat:
                    // Only confirming rows register tvChat; it accepts the dispatch.
                    mBuilder.setTitle("确认接下此单？").setPositiveButton(getResources().getString(R.string.dialog_submit), (dialog, which) -> {
                        dialog.dismiss();
                        // The position goes along with the order number so the presenter's success
                        // callback can restyle this same row.
                        mPresenter.confirmAssign(mAdapter.getItem(position).getOrderNo(), position);
                    }).setNegativeButton(getResources().getString(R.string.dialog_cancel), (dialog, which) -> dialog.dismiss()).create().show();
                    break;
            }
        });

        noNet = LayoutInflater.from(mContext).inflate(R.layout.empty_msg_view, null);
        TextView tvShowTitle = noNet.findViewById(R.id.tvShowTitle);
        tvShowTitle.setText("暂无订单");
        mAdapter.setEmptyView(noNet);
    }

    @Override
    public void onBaseCompleted() {
        // Both are finished because one listener serves refresh and load-more, and the presenter
        // does not say which of them ran.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    @Override
    public void addList(List<AssignItemBean> list, boolean more) {
        // more is true for any page after the first. containsAll is true for an empty list, so an
        // empty page, or one whose rows are all already shown, steps page back instead of
        // appending. For example, after page 2 loads, load-more asks for page 3; an empty answer
        // returns page to 2, and the next pull asks for page 3 again.
        if (more) {
            if (mAdapter.getData().containsAll(list)) {
                page--;
            } else {
                mAdapter.addData(list);
            }
        } else {
            // Page 1, from the first load or a refresh, replaces all rows.
            mAdapter.setNewData(list);
        }
    }

    @Override
    public void onSuccess(int position) {
        PublicMethod.showMessage(mContext, "确认接单成功");
        // The row turns to the confirm layout, since its item type follows the status.
        mAdapter.getItem(position).setStatus(AssignEnum.confirm.getStatu());
        mAdapter.notifyItemChanged(position);
    }

    @Override
    public void onError(int code, String msg) {
        // Only a toast is shown; the row keeps its status, so the user can try to confirm again.
        PublicMethod.showMessage(mContext, msg);
    }
}
