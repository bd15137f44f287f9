/*
 * Shows the detail of one store package, identified by an id passed in the starting intent. On
 * load and on pull-to-refresh it asks the presenter for the detail. The presenter calls back
 * setDetail to fill the store name, prices, image strip, rule sections and item list, then calls
 * onBaseCompleted to stop the refresh animation. Two list adapters start empty and receive their
 * data only in setDetail: a horizontal one for images and a vertical one for package items. Clicks
 * on the back image and the info text share onViewClicked.
 */
package com.lanrotix.jojo_business.ui.activity.setting.order;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrotix.jojo_business.ImageManager;
import com.lanrotix.jojo_business.R;
import com.lanrotix.jojo_business.bean.response.StorePackageDetailBean;
import com.lanrotix.jojo_business.ui.base.BaseActivity;
import com.lanrotix.jojo_business.util.PublicMethod;
import com.lanrotix.jojo_business.util.RxTextTool;
import com.lzy.ninegrid.ImageInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.text.MessageFormat;
import java.util.List;

public class PackageInfoDetailActivity extends BaseActivity<PackageInfoDetailPresenter> implements PackageInfoDetailContract.View {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.txt_left)
    TextView txtLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rlHead)
    RelativeLayout rlHead;
    @BindView(R.id.tvStoreName)
    TextView tvStoreName;
    @BindView(R.id.tvPackageName)
    TextView tvPackageName;
    @BindView(R.id.tvInfo)
    TextView tvInfo;
    @BindView(R.id.rcyStoreImg)
    RecyclerView rcyStoreImg;
    @BindView(R.id.line4)
    TextView line4;
    @BindView(R.id.rcyStorePackage)
    RecyclerView rcyStorePackage;
    @BindView(R.id.tvName2)
    TextView tvName2;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvName3)
    TextView tvName3;
    @BindView(R.id.tvPrice1)
    TextView tvPrice1;
    @BindView(R.id.tvStoreRemark)
    TextView tvStoreRemark;
    @BindView(R.id.line)
    TextView line;
    @BindView(R.id.tvValidDay)
    TextView tvValidDay;
    @BindView(R.id.tvExceptInfo)
    TextView tvExceptInfo;
    @BindView(R.id.tvReserveInformation)
    TextView tvReserveInformation;
    @BindView(R.id.tvRules)
    TextView tvRules;
    @BindView(R.id.tvHint)
    TextView tvHint;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    PackageDetailAdapter packageDetailAdapter;
    ImageAdapter imageAdapter;
    int page = 1;
    /**
     * Read from the intent once and reused for every refresh, so each refresh reloads the same
     * package.
     */
    int storePackageId;
    /**
     * Holds the most recent detail delivered by the presenter and is replaced on each refresh.
     */
    StorePackageDetailBean mStorePackageDetailBean;

    public PackageInfoDetailActivity() {
    }

    /**
     * The package id is stored under "storePackageId", the key initData reads back.
     */
    public static void startPackageInfoDetailActivity(Context mContext, int storePackageId) {
        Intent intent = new Intent(mContext, PackageInfoDetailActivity.class);
        intent.putExtra("storePackageId", storePackageId);
        mContext.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_package_info_detail;
    }

    @Override
    protected void initData() {
        // Falls back to 0 when the extra is missing, and that 0 is still sent to the presenter.
        storePackageId = getIntent().getIntExtra("storePackageId", 0);
        // The first load passes true as the presenter's isLoading flag, while a pull-to-refresh
        // passes false.
        mPresenter.getDetail(storePackageId, true);
        initRcyStoreImg();
        initPingJiaRcy();
    }

    private void initPingJiaRcy() {
        // Load-more is switched off because the whole detail arrives in one response, which is why
        // onLoadMore does nothing.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh resets page and refetches the same package without the loading flag,
                // relying on the pull-down animation instead.
                page = 1;
                mPresenter.getDetail(storePackageId, false);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }
        });
        rcyStorePackage.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts with no data, and setDetail fills it by calling setNewData.
        packageDetailAdapter = new PackageDetailAdapter(R.layout.item_package_detail, null);
        rcyStorePackage.setAdapter(packageDetailAdapter);
    }

    private void initRcyStoreImg() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        // Horizontal orientation lays the package images out as a single scrolling row.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcyStoreImg.setLayoutManager(manager);
        imageAdapter = new ImageAdapter(R.layout.item_store_package_img, null);
        rcyStoreImg.setAdapter(imageAdapter);
    }


    @OnClick({R.id.img_back, R.id.tvInfo})
    public void onViewClicked(View view) {
        // Both ids are bound to this one method through @OnClick, so the clicked view's id picks
        // the branch.
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.tvInfo:
                // mBuilder is inherited from BaseActivity. It shows a notice dialog about refunds
                // for package vouchers, and its single button only dismisses the dialog.
                mBuilder.setTitle("提示").setMessage("本平台为给您提供更贴心的服务，您在购买套餐券后未消费，可以退时退款；若您购买的套餐券超过规定时间未使用，平台将自动为您退款。")
                        .setPositiveButton("知道了",(dialog,which)->{
                                    dialog.dismiss();
                                }
                        ).create().show();
                break;
        }
    }

    @Override
    public void onBaseCompleted() {
        // Both calls stop their animations after 200 ms. The presenter calls this on success and
        // on error, so the spinner stops either way.
        refreshLayout.finishLoadMore(200);
        refreshLayout.finishRefresh(200);
    }

    @Override
    public void setDetail(StorePackageDetailBean data) {
        mStorePackageDetailBean = data;
        tvStoreName.setText(data.getStoreInfo().getStoreName());
        tvPackageName.setText(data.getStorePackage().getName());
        // tvPrice1 shows the selling price and tvPrice shows the original price, each as the
        // NumberDouble result followed by 元.
        tvPrice1.setText(MessageFormat.format("{0}元", PublicMethod.NumberDouble(data.getStorePackage().getPrice())));
        tvPrice.setText(MessageFormat.format("{0}元", PublicMethod.NumberDouble(data.getStorePackage().getOriginalPrice())));
        // The package's image field is turned into a list of ImageInfo and replaces the strip's
        // contents.
        imageAdapter.setNewData(PublicMethod.getImageListForImages(data.getStorePackage().getImgs()));
        // Each section is built the same way: a heading, a new line with a bullet and the package
        // field, styled with color_736f7e and written into its TextView.
        RxTextTool.getBuilder("有效期")
                .append("\n·购买后" + data.getStorePackage().getValidDay() + "天内有效")
                .setForegroundColor(ContextCompat.getColor(mContext, R.color.color_736f7e))
                .into(tvValidDay);
        RxTextTool.getBuilder("除外日期")
                .append("\n·" + data.getStorePackage().getExceptInfo())
                .setForegroundColor(ContextCompat.getColor(mContext, R.color.color_736f7e))
                .into(tvExceptInfo);
        RxTextTool.getBuilder("预约信息")
                .append("\n·" + data.getStorePackage().getReserveInformation())
                .setForegroundColor(ContextCompat.getColor(mContext, R.color.color_736f7e))
                .into(tvReserveInformation);
        RxTextTool.getBuilder("规则提醒")
                .append("\n·" + data.getStorePackage().getRules())
                .setForegroundColor(ContextCompat.getColor(mContext, R.color.color_736f7e))
                .into(tvRules);
        // This section's bullet lines are fixed text, not taken from the detail data.
        RxTextTool.getBuilder("温馨提示")
                .append("\n·如需团购券发票，请您在消费时向商家咨询 \n·为了保障您的权益，建议使用Ukr线上支付。若使用其他支付方式导致纠纷，Ukr不承担任何责任，感谢您的理解和支持！")
                .setForegroundColor(ContextCompat.getColor(mContext, R.color.color_736f7e))
                .into(tvHint);
        // The rules text appears a second time here, once in tvStoreRemark and once as the tvRules
        // bullet.
        tvStoreRemark.setText(data.getStorePackage().getRules());
        // Replaces the whole item list with the detail's entries, so old rows never mix with a
        // refreshed response.
        packageDetailAdapter.setNewData(data.getDetails());

    }

    /**
     * Renders one package item per row: its name, its quantity followed by 份, and its price
     * formatted by NumberDouble followed by 元.
     */
    private class PackageDetailAdapter extends BaseQuickAdapter<StorePackageDetailBean.DetailsBean, BaseViewHolder> {

        public PackageDetailAdapter(int layoutResId, @Nullable List<StorePackageDetailBean.DetailsBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, StorePackageDetailBean.DetailsBean item) {
            helper.setText(R.id.tvName, item.getName());
            helper.setText(R.id.tvNum, item.getQuantity() + "份");
            helper.setText(R.id.tvPrice, PublicMethod.NumberDouble(item.getPrice()) + "元");

        }
    }

    private class ImageAdapter extends BaseQuickAdapter<ImageInfo, BaseViewHolder> {

        public ImageAdapter(int layoutResId, @Nullable List<ImageInfo> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ImageInfo item) {
            // Loads the thumbnail URL into ivPic and uses default_picture as the image shown while
            // loading or on failure.
            ImageManager.getImageLoader().loadImage(mContext, item.getThumbnailUrl(), helper.getView(R.id.ivPic), R.drawable.default_picture);

        }
    }
}
