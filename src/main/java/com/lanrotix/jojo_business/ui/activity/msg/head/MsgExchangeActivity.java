/*
 * Shows one paged message list for the MsgEnum category passed in the intent, with pull-to-refresh
 * and load-more. initData reads the category and styles the header. initRcy then sets up the list
 * and asks MsgListPresenter for page 1, keyed by the uppercased category name. The presenter
 * answers through addList, which replaces or appends rows, and through onBaseCompleted, which
 * stops both spinners. The page field is shared by the listeners and addList: it moves forward
 * before each load-more and steps back in addList when a load-more page brings nothing new.
 */
package com.lanrotix.jojo_business.ui.activity.msg.head;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanrotix.jojo_business.R;
import com.lanrotix.jojo_business.adapter.MsgOrderAdapter;
import com.lanrotix.jojo_business.bean.enumbean.MsgEnum;
import com.lanrotix.jojo_business.bean.response.MsgDataBean;
import com.lanrotix.jojo_business.ui.base.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.List;

public class MsgExchangeActivity extends BaseActivity<MsgListPresenter>
        implements MsgListContract.View {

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
    @BindView(R.id.recyclerView)
    SwipeRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Number of the last page requested; reset to 1 on refresh and raised before each load-more.
     */
    int page = 1;
    MsgOrderAdapter mAdapter;
    MsgEnum msgEnum;

    public static void startActivity(Context context, MsgEnum msgEnum) {
        Intent intent = new Intent(context, MsgExchangeActivity.class);
        // The "reservestore" key must match the one read back in initData.
        intent.putExtra("reservestore", msgEnum);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        // Precondition: the activity is opened through startActivity so the extra is present,
        // because msgEnum is dereferenced on the next line.
        msgEnum = (MsgEnum) getIntent().getSerializableExtra("reservestore");
        tvTitle.setText(msgEnum.getChainName());
        tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_33));
        imgBack.setVisibility(View.VISIBLE);
        imgBack.setImageResource(R.mipmap.jiantou1);
        rlHead.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        initRcy();
    }

    private void initRcy() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setHasFixedSize(true);
        // The adapter starts with no data; the first page arrives later through addList.
        mAdapter = new MsgOrderAdapter(R.layout.item_msg_order, null);
        recyclerView.setAdapter(mAdapter);

        // Only this first load asks for the loading indicator; refresh and load-more pass false
        // because their own spinners are already showing.
        mPresenter.getList(page, msgEnum.getName().toUpperCase(), true);
        // 刷新监听。
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Raised before the request; addList lowers it again if the page turns out empty
                // or already shown.
                page++;
                mPresenter.getList(page,msgEnum.getName().toUpperCase(),  false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts at page 1, which the presenter reports as not load-more, so
                // addList replaces the whole list.
                page = 1;
                mPresenter.getList(page,msgEnum.getName().toUpperCase(),  false);
            }
        });
    }

    @OnClick(R.id.img_back)
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    public void onBaseCompleted() {
        // Both are finished because the same callback ends either kind of request; 300 is a delay
        // in milliseconds.
        refreshLayout.finishLoadMore(300);
        refreshLayout.finishRefresh(300);
    }

    @Override
    public void addList(List<MsgDataBean> storeListBeen, boolean loadMore) {
        // loadMore is true for every page except page 1.
        if (loadMore) {
            // containsAll is true for an empty list, so an empty or refused page also lands here.
            // For example, if page 3 returns nothing, page drops back to 2 and the next load-more
            // asks for page 3 again.
            if (mAdapter.getData().containsAll(storeListBeen)) {
                page--;
            } else {
                mAdapter.addData(storeListBeen);
            }
        } else {
            mAdapter.setNewData(storeListBeen);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_public_xml;
    }
}
