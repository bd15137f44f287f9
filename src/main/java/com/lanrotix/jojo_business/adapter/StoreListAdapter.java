package com.lanrotix.jojo_business.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrotix.jojo_business.ImageManager;
import com.lanrotix.jojo_business.R;
import com.lanrotix.jojo_business.bean.response.StoreListBean;
import com.lanrotix.jojo_business.ui.activity.sendorder.SendStoreOrderActivity;
import com.lanrotix.jojo_business.util.PublicMethod;

import java.math.BigDecimal;
import java.util.List;

/**
 * Store rows of the home list and the store search; a tap on a row opens the dispatch form for
 * that store.
 */
public class StoreListAdapter extends BaseQuickAdapter<StoreListBean, BaseViewHolder> {
    public StoreListAdapter(int layoutResId, @Nullable List<StoreListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreListBean item) {
        // Only the first logo image is shown.
        ImageManager.getImageLoader().loadImage(mContext,
                PublicMethod.getImageListForImages(item.getLogo()).get(0).getThumbnailUrl(),
                helper.getView(R.id.ivPic), R.drawable.default_picture);
        helper.setText(R.id.tvStoreName, item.getStoreName());
        helper.setText(R.id.tvAddress, item.getAddress());
        // The share is a fraction, shown as a whole percent like SendStoreOrderActivity does.
        helper.setText(R.id.tvReturn, "返佣 " + BigDecimal.valueOf(item.getReturnProportion()).movePointRight(2).intValue() + "%");
        // The listener is set on every bind, so a recycled row opens its current store.
        helper.itemView.setOnClickListener(v -> SendStoreOrderActivity.startSendStoreOrderActivity(mContext, item));
    }
}
