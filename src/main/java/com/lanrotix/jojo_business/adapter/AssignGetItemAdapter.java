/*
 * Binds assignment orders into a multi-type list. The layout is chosen by the item type the bean
 * reports. Type 0 gets the "confirming" layout, and types 1 to 3 share the "confirm" layout.
 * convert fills in the common fields and adds the chat click only for type 0.
 */
package com.lanrotix.jojo_business.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrotix.jojo_business.R;
import com.lanrotix.jojo_business.bean.enumbean.AssignEnum;
import com.lanrotix.jojo_business.bean.response.AssignItemBean;
import com.lanrotix.jojo_business.util.PublicMethod;
import com.lanrotix.jojo_business.util.RxTextTool;

import java.util.List;

public class AssignGetItemAdapter extends BaseMultiItemQuickAdapter<AssignItemBean, BaseViewHolder> {
    public AssignGetItemAdapter(List<AssignItemBean> data) {
        super(data);
        // Type codes 0 to 3 must match what AssignItemBean reports, or the base adapter finds no
        // layout for the row.
        addItemType(0, R.layout.viewstub_assign_get_confirming);
        addItemType(1, R.layout.viewstub_assign_get_confirm);
        addItemType(2, R.layout.viewstub_assign_get_confirm);
        addItemType(3, R.layout.viewstub_assign_get_confirm);
    }

    @Override
    protected void convert(BaseViewHolder helper, AssignItemBean item) {
        // Status text comes from getChainNameForStatu2. The sibling AssignItemAdapter uses
        // getChainNameForStatu instead.
        helper.setText(R.id.tvStatue, AssignEnum.getChainNameForStatu2(item.getStatus()));

        helper.setText(R.id.tvOrderNo, item.getOrderNo());

        RxTextTool.getBuilder(item.getReserveName())
                .setBold().into(helper.getView(R.id.tvName));

        RxTextTool.getBuilder(item.getReserveMobile())
                .setUnderline().into(helper.getView(R.id.tvTel));

        // The arrival time string is converted to milliseconds and reformatted, then the party
        // size is appended, e.g. "<date time> | 4人".
        helper.setText(R.id.tvTime, PublicMethod.getYYMMDDHHMMString(PublicMethod.string2Milliseconds(item.getArrivalTime()))
                + " | " + item.getNumber() + "人");
        // TextUtils.isEmpty covers both null and "", so either case shows "无备注".
        helper.setText(R.id.tvRemark, TextUtils.isEmpty(item.getRemarks()) ? "无备注" : item.getRemarks());


        helper.addOnClickListener(R.id.tvTel);
        // The chat button exists only in the type 0 layout, so its click is registered only for
        // that type.
        if (helper.getItemViewType() == 0) {
            helper.addOnClickListener(R.id.tvChat);

        }
    }
}
