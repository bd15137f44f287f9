/*
 * Binds each package voucher to a row, showing store, status text, package, buyer, phone, creation
 * time and order number. The use button appears only for prepaid vouchers. Four child views are
 * registered as click targets, and the owner of the adapter reacts to them.
 */
package com.lanrotix.jojo_business.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrotix.jojo_business.R;
import com.lanrotix.jojo_business.bean.enumbean.PackageStatuEnum;
import com.lanrotix.jojo_business.bean.response.PackageItemBean;
import com.lanrotix.jojo_business.util.PublicMethod;

import java.util.List;

/**
 * Package voucher rows; PackageFragment handles the chat, use, package name and phone clicks.
 */
public class PackageItemAdapter extends BaseQuickAdapter<PackageItemBean, BaseViewHolder> {
    public PackageItemAdapter(int layoutResId, @Nullable List<PackageItemBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PackageItemBean item) {
        helper.setText(R.id.tvBarName, item.getStoreName());
        // The raw status code is mapped to its display name through PackageStatuEnum.
        helper.setText(R.id.tvStatue, PackageStatuEnum.getChainNameForStatu(item.getStatus()));
        helper.setText(R.id.tvPackageName, item.getPackageName());
        helper.setText(R.id.tvName, item.getNickname());
        helper.setText(R.id.tvTel, item.getReserveMobile());
        // createTime arrives as a string; it is converted to milliseconds first and then formatted
        // for display.
        helper.setText(R.id.tvTime, PublicMethod.getYYMMDDHHMMString(PublicMethod.string2Milliseconds(item.getCreateTime())));
        helper.setText(R.id.tvOrderNo, item.getOrderNo());
        // A voucher can be used only while it is still prepaid.
        helper.setGone(R.id.tvUse, PackageStatuEnum.PREPAID.getStatu().equals(item.getStatus()));
        // These ids fire the adapter's child-click listener, so their handling lives with whoever
        // sets that listener, not here.
        helper.addOnClickListener(R.id.tvChat, R.id.tvUse, R.id.tvPackageName, R.id.tvTel);
    }
}
