/*
 * Lists package orders of one filter type in a pull-to-refresh, load-more list and lets the
 * merchant act on each row. initData reads the type from the arguments, requests page 1 through
 * the presenter, and wires up the refresh layout and the row buttons. The presenter answers
 * through the view callbacks: addList fills the adapter and onBaseCompleted closes the indicators.
 * The page field is shared by the listeners and addList, which steps it back when a load-more
 * brings nothing new. Row buttons open a chat, confirm use of a package, open its details, or call
 * the reserved number after a runtime permission check.
 */
package com.lanrotix.jojo_business.ui.fragment.order;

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
import com.lanrotix.jojo_business.adapter.PackageItemAdapter;
import com.lanrotix.jojo_business.bean.response.ExchangeItemBean;
import com.lanrotix.jojo_business.bean.response.OrderItemBean;
import com.lanrotix.jojo_business.bean.response.PackageItemBean;
import com.lanrotix.jojo_business.ui.activity.msg.SessionHelper;
import com.lanrotix.jojo_business.ui.activity.setting.order.PackageInfoDetailActivity;
import com.lanrotix.jojo_business.ui.base.BaseFragment;
import com.lanrotix.jojo_business.util.PublicMethod;
import com.netease.nim.uikit.RuntimeRationale;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import java.util.List;

/**
 * Takes its list filter as a constructor argument, kept in the arguments, so the system can
 * recreate it after process death; the lint check for that is silenced here.
 */
@SuppressLint("ValidFragment")
public class PackageFragment extends BaseFragment<OrderFragmentPresenter> implements OrderFragmentContract.View {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    PackageItemAdapter mAdapter;
    View noNet;
    /**
     * 1-based page of the last request; load-more raises it before asking, refresh sets it back to
     * 1, and addList lowers it again when a load-more page brings no new rows.
     */
    int page = 1;
    private int type;
    /**
     * Request code for the app settings screen opened by setPermission; onActivityResult matches
     * on it.
     */
    private static final int REQUEST_CODE_SETTING = 0x01;

    public PackageFragment() {
        // For the system, which makes the fragment again after the process was killed; the type
        // comes back with the arguments.
    }

    public PackageFragment(int type) {
        Bundle arguments = new Bundle();
        arguments.putInt("type", type);
        setArguments(arguments);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_public_f8;
    }

    @Override
    protected void initData() {
        // Bundle.getInt gives 0 when the key is absent; the type has to be read here, before the
        // first request uses it.
        type = getArguments().getInt("type");
        // Only this first load passes true for showLoading; refresh and load-more pass false while
        // the refresh layout shows its own indicator.
        mPresenter.getPackageList(page, type, true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request, so a load-more after page 2 asks for page 3; if
                // that page brings nothing new, addList steps page back to 2 and the next pull
                // asks for 3 again.
                page++;
                mPresenter.getPackageList(page, type, false);
            }

            @Override
            public void onRefresh(@Nullable RefreshLayout refreshLayout) {
                // Back to the first page, so the next load-more continues from page 2.
                page = 1;
                mPresenter.getPackageList(page, type, false);
            }
        });

        // Starts with no data; rows arrive only through addList.
        mAdapter = new PackageItemAdapter(R.layout.item_package, null);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(mAdapter);
        // Each dialog callback looks up the item by position again when its button is pressed, so
        // it reads whatever row sits at that index then.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()){
                case R.id.tvChat://  此处为主动向用户发起对话
                    SessionHelper.startP2PSession(mContext,mAdapter.getItem(position).getUserId());
                    break;
                case R.id.tvUse:
                    mBuilder.setTitle("确认").setMessage("请确定用户到店并使用该券")
                            .setPositiveButton(getResources().getString(R.string.dialog_submit), (dialog, which) -> {
                        dialog.dismiss();
                        // The position goes with the request so onSetSuccess can update just that
                        // row.
                        mPresenter.packageUsed(mAdapter.getItem(position).getOrderNo(), position);
                    }).setNegativeButton(getResources().getString(R.string.dialog_cancel), (dialog, which) -> dialog.dismiss()).create().show();
                    break;
                case R.id.tvPackageName:
                    PackageInfoDetailActivity.startPackageInfoDetailActivity(mContext,mAdapter.getItem(position).getStorePackageId());
                    break;
                case R.id.tvTel:
                    // The same mBuilder serves both dialogs, so the message is cleared to keep the
                    // use-confirmation text from showing under the phone number.
                    mBuilder.setTitle(mAdapter.getItem(position).getReserveMobile()).setMessage(null)
                            .setPositiveButton("拨打", (dialog, which) -> {
                                dialog.dismiss();
                                // With the permission already granted the call starts at once;
                                // otherwise the runtime request below asks for it and places the
                                // call only on grant.
                                if (AndPermission.hasPermissions(PackageFragment.this, Permission.CALL_PHONE)) {
                                    PublicMethod.callPhone(mContext,mAdapter.getItem(position).getReserveMobile());
                                } else {
                                    AndPermission.with(mContext)
                                            .runtime().permission(Permission.CALL_PHONE)
                                            .rationale(new RuntimeRationale())
                                            .onGranted(strings -> PublicMethod.callPhone(mContext,mAdapter.getItem(position).getReserveMobile()))
                                            .onDenied(permissions -> {
                                                // A plain refusal does nothing; only a permanent
                                                // one, where the system will no longer ask, leads to
                                                // the settings dialog.
                                                if (AndPermission.hasAlwaysDeniedPermission(mContext, permissions)) {
                                                    showSettingDialog(mContext, permissions);
                                                }
                                            }).start();
                                }
                            }).setNegativeButton(getResources().getString(R.string.dialog_cancel), (dialog, which) -> dialog.dismiss()).create().show();
                    break;
            }
        });

        // Shown by the adapter whenever it holds no rows, with its title set to the no-orders
        // text.
        noNet =  LayoutInflater.from(mContext).inflate(R.layout.empty_msg_view, null);
        TextView tvShowTitle =  noNet.findViewById(R.id.tvShowTitle);
        tvShowTitle.setText("暂无订单");
        mAdapter.setEmptyView(noNet);
    }

    @Override
    public void onBaseCompleted() {
        refreshLayout.finishLoadMore();
        // The refresh indicator closes after a 300 ms delay and the load-more one at once; both
        // are closed because this one callback ends either kind of request.
        refreshLayout.finishRefresh(300);
    }

    @Override
    public void addList(List<PackageItemBean> list, boolean more) {
        if(more){
            // When every returned row is already held, which includes an empty list, nothing is
            // added and page goes back by one so the same page is asked for on the next pull.
            // Example: page 4 returns only rows already shown, so page drops to 3.
            if(mAdapter.getData().containsAll(list)){
                page--;
            }else{
                mAdapter.addData(list);
            }
        }else{
            // A first-page result replaces all rows rather than appending.
            mAdapter.setNewData(list);
        }
    }

    @Override
    public void onSetSuccess(int position) {
        PublicMethod.showMessage(mContext,"确认成功");
        // The row is marked finished locally and only that row is redrawn, without reloading the
        // list.
        mAdapter.getItem(position).setStatus("finish");
        mAdapter.notifyItemChanged(position);
    }

    @Override
    public void addExchangeList(List<ExchangeItemBean> list, boolean more) {

    }

    @Override
    public void addOrderList(List<OrderItemBean> list, boolean more) {

    }

    @Override
    public void onError(int code, String msg) {
        // Shows the message only; the list and the page counter stay as they are.
        PublicMethod.showMessage(mContext,msg);
    }

    @Override
    public void onUserArrivedSuccess(int position) {

    }

    @Override
    public void onSetExchangeSuccess(int position) {

    }

    /**
     * Called only from the denial handler when the permission was permanently refused. The message
     * lists the readable permission names, one per line; back and outside taps cannot dismiss the
     * dialog, and only the positive button goes on to the settings screen.
     */
    public void showSettingDialog(Context context, final List<String> permissions){
        List<String> permissionNames = Permission.transformText(context, permissions);
        String message = context.getString(R.string.message_permission_always_failed, TextUtils.join("\n", permissionNames));

        new AlertDialog.Builder(context).setCancelable(false)
                .setTitle(R.string.title_dialog)
                .setMessage(message)
                .setPositiveButton(R.string.setting, (dialog, which) -> setPermission())
                .setNegativeButton(R.string.cancel, (dialog, which) -> {})
                .show();
    }

    private void setPermission() {
        // Opens the app's permission settings and expects the result back under
        // REQUEST_CODE_SETTING.
        AndPermission.with(this)
                .runtime()
                .setting()
                .start(REQUEST_CODE_SETTING);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only the return from the settings screen is handled, and only with a message; the call
        // is not retried, so the user taps the phone button again.
        switch (requestCode) {
            case REQUEST_CODE_SETTING: {
                PublicMethod.showMessage(mContext, getString(R.string.message_setting_comeback));
                break;
            }
        }
    }

}
