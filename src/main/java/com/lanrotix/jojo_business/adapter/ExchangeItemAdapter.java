/*
 * Binds exchange orders, showing the store, package name, user nickname, arrival time and order
 * number. The status "reserve" means the user has not used the order yet. Only that status shows
 * the use button.
 */
package com.lanrotix.jojo_business.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrotix.jojo_business.R;
import com.lanrotix.jojo_business.bean.response.ExchangeItemBean;
import com.lanrotix.jojo_business.util.PublicMethod;

import java.util.List;

public class ExchangeItemAdapter extends BaseQuickAdapter<ExchangeItemBean, BaseViewHolder> {
    public ExchangeItemAdapter(int layoutResId, @Nullable List<ExchangeItemBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExchangeItemBean item) {
        helper.setText(R.id.tvBarName, item.getStoreName());
        // Any status other than "reserve" is shown as already used.
        helper.setText(R.id.tvStatue, item.getStatus().equals("reserve") ? "用户待使用" : "用户已使用");

        helper.setText(R.id.tvPackageName, item.getName());

        helper.setText(R.id.tvName, item.getNickname());

        helper.setText(R.id.tvTime, PublicMethod.getYYMMDDHHMMString(PublicMethod.string2Milliseconds(item.getArrivalTime())));
        helper.setText(R.id.tvOrderNo, item.getOrderNo());

        // setGone shows tvUse when the condition is true and hides it otherwise, so only "reserve"
        // items get the button.
        helper.setGone(R.id.tvUse, item.getStatus().equals("reserve"));

        // Both clicks are registered on every row, including rows where tvUse is hidden.
        helper.addOnClickListener(R.id.tvChat, R.id.tvUse);
    }

}
