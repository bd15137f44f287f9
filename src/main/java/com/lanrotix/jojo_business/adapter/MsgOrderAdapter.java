/*
 * Binds message records into a fixed layout, copying the creation time, title and information text
 * directly with no formatting.
 */
package com.lanrotix.jojo_business.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrotix.jojo_business.R;
import com.lanrotix.jojo_business.bean.response.MsgDataBean;

import java.util.List;

public class MsgOrderAdapter extends BaseQuickAdapter<MsgDataBean, BaseViewHolder> {
    public MsgOrderAdapter(int layoutResId, @Nullable List<MsgDataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgDataBean item) {
        helper.setText(R.id.tvTime, item.getCreateTime());
        helper.setText(R.id.tvTitle, item.getTitle());
        helper.setText(R.id.tvContent, item.getInformation());
    }
}
