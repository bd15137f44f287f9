/*
 * City picker screen. It shows the saved location, loads the city list through the presenter into
 * an indexed list, and on a tap saves the chosen LocationBean, posts ChooseAddressEvent and
 * closes. Pull-to-refresh asks for the list again. The presenter calls onSuccess with parsed data,
 * and it calls onBaseCompleted after every response or error, which ends the refresh.
 */
package com.lanrotix.jojo_business.ui.activity.address;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanrotix.jojo_business.R;
import com.lanrotix.jojo_business.adapter.AddressAdapter;
import com.lanrotix.jojo_business.bean.event.ChooseAddressEvent;
import com.lanrotix.jojo_business.bean.response.LocationBean;
import com.lanrotix.jojo_business.ui.base.BaseActivity;
import com.lanrotix.jojo_business.util.PublicMethod;
import com.lanrotix.jojo_business.util.UDBHelp;
import com.lanrotix.jojo_business.widget.indexablerv.IndexableLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 更换地址
 */
public class ChooseAddressActivity extends BaseActivity<ChooseAddressPresenter> implements ChooseAddressContract.View {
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
    @BindView(R.id.tvShowAddress)
    TextView tvShowAddress;
    @BindView(R.id.indexableLayout)
    IndexableLayout indexableLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private List<LocationBean> dataList = new ArrayList<>();

    public static void startChooseAddressActivity(Context context) {
        context.startActivity(new Intent(context, ChooseAddressActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_address;
    }

    @Override
    protected void initData() {
        tvTitle.setText("城市");
        imgBack.setVisibility(View.VISIBLE);
        imgBack.setImageResource(R.mipmap.jiantou1);
        tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_33));
        rlHead.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        // Reads the stored LocationBean. If none is saved or its name is empty, a fixed default
        // named 上海 is displayed; that default is only shown here and is not saved.
        LocationBean locationBean = (LocationBean) UDBHelp.getInstall().getVo(LocationBean.class, LocationBean.class);
        if (locationBean == null || TextUtils.isEmpty(locationBean.getName())) {
            locationBean = new LocationBean(107L, 9L, 2, "上海");
        }
        tvShowAddress.setText(MessageFormat.format("已选中：{0}", locationBean.getName()));
        initRcy();
    }

    AddressAdapter mAdapter;

    private void initRcy() {
        // Load-more is turned off because the whole list comes in one request. Pull-to-refresh
        // calls getAddressList(false) to fetch it again, and the first load passes true.
        refreshLayout.setEnableLoadMore(false);
        mPresenter.getAddressList(true);
        refreshLayout.setOnRefreshListener(refreshLayout -> mPresenter.getAddressList(false));
        mAdapter = new AddressAdapter(mContext);
        indexableLayout.setLayoutManager(new LinearLayoutManager(mContext));
        indexableLayout.setAdapter(mAdapter);
        indexableLayout.setCompareMode(2);
        // A tap saves the entity under the LocationBean key, which initData reads back on the next
        // visit. It then shows a toast, notifies subscribers with ChooseAddressEvent and finishes
        // the activity.
        mAdapter.setOnItemContentClickListener((v, originalPosition, currentPosition, entity) -> {
            UDBHelp.getInstall().saveVo(LocationBean.class, entity);
            PublicMethod.showMessage(mContext, "已选中" + entity.getName());
            EventBus.getDefault().post(new ChooseAddressEvent());
            finish();
        });
        indexableLayout.setOverlayStyle_Center();
    }

    @OnClick(R.id.img_back)
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    public void onSuccess(List<LocationBean> list) {
        // Replaces the list instead of appending to it, so a refresh never duplicates cities. The
        // same dataList instance is handed to the adapter each time.
        dataList.clear();
        dataList.addAll(list);
        mAdapter.setDatas(dataList, items -> {
        });
    }

    @Override
    public void onBaseCompleted() {
        // The view calls this after both success and error, so the refresh indicator always stops;
        // 300 is passed as finishRefresh's delay.
        refreshLayout.finishRefresh(300);
    }
}
