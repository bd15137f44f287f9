/*
 * Shows one tab of reservation orders in a paged, pull-to-refresh list with row actions: chat with
 * the customer, call the reserve phone number, confirm that the customer arrived, and read the
 * customer's remarks. Paging works as in the exchange list. page is raised before a load-more,
 * reset on refresh, and stepped back in addOrderList when a load-more adds nothing. Calling needs
 * CALL_PHONE, which is requested through AndPermission. A permanent denial leads to
 * showSettingDialog, which opens the system settings with REQUEST_CODE_SETTING, so
 * onActivityResult can show a message when the user returns. The arrived action ends in
 * onUserArrivedSuccess, which updates the row in place.
 */
package com.lanrotix.jojo_business.ui.fragment.order;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lanrotix.jojo_business.R;
import com.lanrotix.jojo_business.adapter.OrderItemAdapter;
import com.lanrotix.jojo_business.bean.response.ExchangeItemBean;
import com.lanrotix.jojo_business.bean.response.OrderItemBean;
import com.lanrotix.jojo_business.bean.response.PackageItemBean;
import com.lanrotix.jojo_business.ui.activity.msg.SessionHelper;
import com.lanrotix.jojo_business.ui.base.BaseFragment;
import com.lanrotix.jojo_business.util.PublicMethod;
import com.lanrotix.jojo_business.widget.dialog.CommPrompDialog;
import com.netease.nim.uikit.RuntimeRationale;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import java.util.List;

/**
 * The ValidFragment lint check is suppressed because of the constructor that takes the tab type.
 */
@SuppressLint("ValidFragment")
public class OrderFragment extends BaseFragment<OrderFragmentPresenter> implements OrderFragmentContract.View {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * The 1-based number of the last page requested; the listeners change it before each request,
     * and addOrderList rolls it back on an empty load-more.
     */
    int page = 1;
    View noNet;

    OrderItemAdapter mAdapter;

    /**
     * The tab index that getOrderList maps to status filters: 0 for all, 1 PREPAID, 2 ARRIVED, 3
     * NOTARRIVED, 4 REFUNDFINISH and FINISH.
     */
    private int type;

    public OrderFragment() {
        // For the system, which makes the fragment again after the process was killed; the type
        // comes back with the arguments.
    }

    public OrderFragment(int status){
        Bundle arguments = new Bundle();
        arguments.putInt("type", status);
        setArguments(arguments);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_public_f8;
    }

    /**
     * Used only for the remarks dialog, so it never carries the call or confirm buttons that are
     * set on mBuilder.
     */
    protected CommPrompDialog.Builder mRemarkBuilder;
    @Override
    protected void initData() {
        type = getArguments().getInt("type");
        // Built here rather than at field initialisation because it needs mContext.
        mRemarkBuilder = new CommPrompDialog.Builder(mContext);
        // Only the first load passes true for isShow; refresh and load-more pass false.
        mPresenter.getOrderList(page, type, true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // If this page adds nothing, addOrderList steps page back, so a failed page 3 is
                // asked for again on the next load-more.
                page++;
                mPresenter.getOrderList(page, type, false);
            }

            @Override
            public void onRefresh(@Nullable RefreshLayout refreshLayout) {
                // Page 1 makes the presenter pass loadMore false, so the result replaces the rows.
                page = 1;
                mPresenter.getOrderList(page, type, false);
            }
        });

        mAdapter = new OrderItemAdapter(R.layout.item_order, null);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()){
                case R.id.tvChat://申请交流
                    // Uses the row's getUser_id, read at click time by position.
                    SessionHelper.startP2PSession(mContext, mAdapter.getItem(position).getUser_id());
                    break;
                case R.id.tvTel:
                    // The reserve phone number is the dialog title, so the user sees the number
                    // before choosing to call; no message from an earlier confirm dialog.
                    mBuilder.setTitle(mAdapter.getItem(position).getReserveMobile()).setMessage(null).
                            setPositiveButton("拨打", (di, which) -> {
                                di.dismiss();
                                // When the permission is already granted the call starts at once;
                                // otherwise it is requested at runtime with a rationale.
                                if(AndPermission.hasPermissions(this, Manifest.permission.CALL_PHONE)) {
                                    PublicMethod.callPhone(mContext, mAdapter.getItem(position).getReserveMobile());
                                }else {
                                    AndPermission.with(mContext).runtime().permission(Manifest.permission.CALL_PHONE).rationale(new RuntimeRationale()).onGranted(permissions -> {
                                        // The number is read again from the adapter when the grant
                                        // arrives, through the position the lambda captured.
                                        PublicMethod.callPhone(mContext, mAdapter.getItem(position).getReserveMobile());
                                    }).onDenied(permissions -> {
                                        // Only a denial the user has made permanent opens the
                                        // settings dialog; a plain denial does nothing further.
                                        if (AndPermission.hasAlwaysDeniedPermission(mContext, permissions)) {
                                            showSettingDialog(mContext, permissions);
                                        }
                                    }).start();

                                }
                                }
                    ).setNegativeButton(getResources().getString(R.string.dialog_cancel), (di, which) -> di.dismiss()).create().show();
                    break;
                case R.id.tvUse:
                    mBuilder.setTitle("确认").setMessage("请确认用户到店，并有消费记录")
                            .setPositiveButton(getResources().getString(R.string.dialog_submit), (di, which) -> {
                                di.dismiss();
                                // The order number and position go to the presenter;
                                // onUserArrivedSuccess later updates this same position.
                                mPresenter.userArrived(mAdapter.getItem(position).getOrder_no(), position);
                            }).setNegativeButton(getResources().getString(R.string.dialog_cancel), (di, which) -> di.dismiss()).create().show();
                    break;
                case R.id.tvOrderNo:
                    // Rows with empty or null remarks ignore the tap, so no blank dialog appears.
                    if(TextUtils.isEmpty(mAdapter.getItem(position).getRemarks()))break;
                    mRemarkBuilder.setTitle("用户备注").setMessage(mAdapter.getItem(position).getRemarks()).create().show();
                    break;
            }
        });

        noNet = LayoutInflater.from(mContext).inflate(R.layout.empty_msg_view, null);
        TextView textView = noNet.findViewById(R.id.tvShowTitle);
        textView.setText("暂无订单");
        mAdapter.setEmptyView(noNet);
    }

    public void showSettingDialog(Context context, List<String> permissions) {
        // Turns the permission identifiers into readable names and joins them one per line into
        // the formatted message.
        List<String> permissionNames = Permission.transformText(context, permissions);
        String message = context.getString(R.string.message_permission_always_failed,
                TextUtils.join("\n", permissionNames));

        // The dialog cannot be cancelled, so the user must pick settings or cancel; cancel only
        // closes it.
        new AlertDialog.Builder(context).setCancelable(false).setTitle(R.string.title_dialog).setMessage(message)
                .setPositiveButton(R.string.setting, (dialog, which) -> setPermission())
                .setNegativeButton(R.string.cancel, (dialog, which) -> {

                }).show();
    }

    /**
     * The request code ties the settings screen opened by setPermission to the check in
     * onActivityResult.
     */
    private static final int REQUEST_CODE_SETTING = 1;
    private void setPermission() {
        AndPermission.with(this).runtime().setting().start(REQUEST_CODE_SETTING);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Any result with this code shows the comeback message; resultCode and data are not read.
        if (requestCode == REQUEST_CODE_SETTING) {
            PublicMethod.showMessage(mContext, getString(R.string.message_setting_comeback));
        }
    }

    @Override
    public void onBaseCompleted() {
        refreshLayout.finishLoadMore();
        // Unlike the exchange list, the refresh finishes with no delay.
        refreshLayout.finishRefresh();
    }

    @Override
    public void onError(int statusCode, String msg) {
        PublicMethod.showMessage(mContext, msg);
    }

    /**
     * Package and exchange callbacks stay empty because this fragment only requests orders.
     */
    @Override
    public void addList(List<PackageItemBean> items, boolean loadMore) {

    }

    @Override
    public void addOrderList(List<OrderItemBean> items, boolean loadMore) {
        if(loadMore){
            // Equality decides this: an empty list from a failed load-more is always contained, so
            // page is stepped back instead of appending.
            if(mAdapter.getData().containsAll(items)){
                page--;
            }else{
                mAdapter.addData(items);
            }
        }else{
            // The first load and each refresh replace every row.
            mAdapter.setNewData(items);
        }
    }

    @Override
    public void addExchangeList(List<ExchangeItemBean> items, boolean loadMore) {

    }

    @Override
    public void onSetSuccess(int position) {

    }

    @Override
    public void onSetExchangeSuccess(int position) {

    }

    @Override
    public void onUserArrivedSuccess(int position) {
        PublicMethod.showMessage(mContext, "确认成功");
        // Only the local row is marked "arrived" and redrawn; the list is not reloaded.
        mAdapter.getItem(position).setStatus("arrived");
        mAdapter.notifyItemChanged(position);
    }
}
