/*
 * Shows the messages tab: server-side counts for four categories above a list of recent chats from
 * the NIM SDK. initData sets up the list and refresh, then loadData fills both sources; the same
 * loadData runs on pull-to-refresh and on each UpdateListEvent. The counts come back through
 * onCountSuccess and the refresh indicator stops in onBaseCompleted, while the chat list is set
 * directly. Clicks open a chat, the scanner or a category screen.
 */
package com.lanrotix.jojo_business.ui.fragment.main.msg;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.lanrotix.jojo_business.R;
import com.lanrotix.jojo_business.adapter.JOJORecentContactAdapter;
import com.lanrotix.jojo_business.bean.enumbean.MsgEnum;
import com.lanrotix.jojo_business.bean.event.BaseEvent;
import com.lanrotix.jojo_business.bean.event.UpdateListEvent;
import com.lanrotix.jojo_business.ui.activity.msg.SessionHelper;
import com.lanrotix.jojo_business.ui.activity.msg.head.MsgExchangeActivity;
import com.lanrotix.jojo_business.ui.activity.setting.ScannerActivity;
import com.lanrotix.jojo_business.ui.base.BaseFragment;
import com.gyf.immersionbar.ImmersionBar;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Messages tab: the four MsgEnum categories with their counts, the recent chats, and the scanner
 * entry in the head.
 */
public class MsgFragment extends BaseFragment<MsgFragmentPresenter> implements MsgFragmentContract.View {
    @BindView(R.id.rlHead)
    View rlHead;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.tvAssignNum)
    TextView tvAssignNum;
    @BindView(R.id.tvIntegralNum)
    TextView tvIntegralNum;
    @BindView(R.id.tvPackageNum)
    TextView tvPackageNum;
    @BindView(R.id.tvReservestoreNum)
    TextView tvReservestoreNum;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    JOJORecentContactAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_msg;
    }

    @Override
    protected void initData() {
        tvTitle.setText("消息");
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new JOJORecentContactAdapter(recyclerView, new ArrayList<>());
        recyclerView.setAdapter(mAdapter);
        // The row is looked up in the adapter at click time, so the click opens the chat of
        // whatever contact is at that position now.
        mAdapter.setOnItemClickListener((v, position) ->
                SessionHelper.startP2PSession(mContext, mAdapter.getItem(position).getContactId()));
        // Load-more is off because every load replaces the whole list; only refresh is wired.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(refreshLayout1 -> loadData());
        loadData();
    }

    @Override
    protected void onFragmentStartLazy() {
        // titleBar(rlHead) has ImmersionBar pad the head view for the status bar; the setup runs
        // again on each onFragmentStartLazy call.
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .titleBar(rlHead)
                .fullScreen(false)
                .init();
    }

    /**
     * Counts come from the server, the recent chats from the NIM service.
     */
    private void loadData() {
        mPresenter.getMessageCount();
        // The recent contacts are read and set right away, while the counts arrive later through
        // onCountSuccess; only the counts request stops the refresh indicator.
        mAdapter.setNewData(NIMClient.getService(MsgService.class).queryRecentContactsBlock());
    }

    /**
     * Posted by MainActivity on a move back to this tab and by MsgListPresenter after a list load.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(BaseEvent event) {
        // sticky = true means an UpdateListEvent posted before this subscriber registers is still
        // delivered once it does; other BaseEvent types reach this method too and are ignored.
        if (event instanceof UpdateListEvent) {
            loadData();
        }
    }

    @Override
    public void onCountSuccess(JSONObject counts) {
        // Each label reads the key named by its MsgEnum; fastjson returns null for a missing key,
        // and TextView shows null as empty text.
        tvAssignNum.setText(counts.getString(MsgEnum.ASSIGN.getName()));
        tvIntegralNum.setText(counts.getString(MsgEnum.INTEGRAL.getName()));
        tvPackageNum.setText(counts.getString(MsgEnum.PACKAGE.getName()));
        tvReservestoreNum.setText(counts.getString(MsgEnum.RESERVESTORE.getName()));
    }

    @Override
    public void onBaseCompleted() {
        refreshLayout.finishRefresh();
    }

    @OnClick({R.id.img_right, R.id.llAssign, R.id.llIntegral, R.id.llPackage, R.id.llReservestore})
    public void onViewClicked(View view) {
        // img_right opens the scanner; each category row opens MsgExchangeActivity with its
        // MsgEnum, the same enum whose name keys its count.
        switch (view.getId()) {
            case R.id.img_right:
                ScannerActivity.startActivity(mContext);
                break;
            case R.id.llAssign:
                MsgExchangeActivity.startActivity(mContext, MsgEnum.ASSIGN);
                break;
            case R.id.llIntegral:
                MsgExchangeActivity.startActivity(mContext, MsgEnum.INTEGRAL);
                break;
            case R.id.llPackage:
                MsgExchangeActivity.startActivity(mContext, MsgEnum.PACKAGE);
                break;
            case R.id.llReservestore:
                MsgExchangeActivity.startActivity(mContext, MsgEnum.RESERVESTORE);
                break;
        }
    }
}
