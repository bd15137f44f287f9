/*
 * Shows a searchable, paged list of stores: pressing the keyboard's search key or pulling down
 * reloads page 1, and pulling up at the end asks for the next page. The activity holds the current
 * page and keyword. The presenter fetches rows and calls onSuccessJiuBa to replace or append them,
 * then onBaseCompleted to stop the refresh and load-more indicators. A load-more page that brings
 * nothing new is undone by stepping page back, so the next pull asks for the same page again.
 */
package com.lanrotix.jojo_business.ui.activity.store;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanrotix.jojo_business.R;
import com.lanrotix.jojo_business.adapter.StoreListAdapter;
import com.lanrotix.jojo_business.bean.response.StoreListBean;
import com.lanrotix.jojo_business.ui.base.BaseActivity;
import com.lanrotix.jojo_business.util.RxKeyboardTool;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 搜索到店活动店铺
 */
public class StoreSearchActivity extends BaseActivity<StoreSearchPresenter> implements StoreSearchContract.View {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.input_search)
    AutoCompleteTextView inputSearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    StoreListAdapter storeListAdapter;
    /**
     * Page number of the last request, starting at 1; the presenter treats any other value as a
     * load-more.
     */
    int page = 1;
    View noNet;
    /**
     * Keyword sent with every request; it starts empty, so the first load lists stores with no
     * keyword, and only the search key changes it.
     */
    String searchWord = "";


    public static void startStoreSearchActivity(Context context) {

        context.startActivity(new Intent(context,StoreSearchActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_search;
    }

    @Override
    protected void initData() {
        initRecycleView();
        inputSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchWord = inputSearch.getText().toString().trim();
                // autoRefresh drives the onRefresh callback set in initRecycleView, which resets
                // page to 1 and requests with this keyword.
                refreshLayout.autoRefresh();
            }
            // Returning false leaves the action unconsumed, so the key's default handling still
            // runs.
            return false;
        });
    }

    private void initRecycleView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setHasFixedSize(true);
        storeListAdapter = new StoreListAdapter(R.layout.item_home_store, null);
        recyclerView.setAdapter(storeListAdapter);
        // Only this opening request passes true for tip; refresh and load-more pass false.
        mPresenter.getListRequest(searchWord, page, true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@Nullable RefreshLayout refreshLayout) {
                // Raised before the request so the presenter receives the new number and can tell
                // it apart from page 1.
                page++;
                mPresenter.getListRequest(searchWord, page, false);
            }

            @Override
            public void onRefresh(@Nullable RefreshLayout refreshLayout) {
                page = 1;
                mPresenter.getListRequest(searchWord, page, false);
            }
        });
        noNet = LayoutInflater.from(mContext).inflate(R.layout.empty_msg_view, null);
    }

    @OnClick(R.id.img_back)
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    public void onSuccessJiuBa(List<StoreListBean> datas, boolean isLoadMore) {

        if (isLoadMore) { //加载更多
            List<StoreListBean> newsDataBeans = storeListAdapter.getData();
            // containsAll of an empty list is true, so an empty reply also lands here: with page
            // at 3, an empty or already-shown reply sets it back to 2. Matching relies on
            // StoreListBean's equals.
            if (newsDataBeans.containsAll(datas)) {
                page--;
                return;
            }
            storeListAdapter.addData(datas);
        } else {

            storeListAdapter.setNewData(datas);
        }

    }

    @Override
    public void onBaseCompleted() {

        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh(300);
        // The empty view is only installed once a request has finished.
        storeListAdapter.setEmptyView(noNet);
        RxKeyboardTool.hideSoftInput(mContext);
    }
}
