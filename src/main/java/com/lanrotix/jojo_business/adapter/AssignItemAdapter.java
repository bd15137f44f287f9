/*
 * Binds assignment orders for a store into a multi-type list. Types 0, 1 and 3 use confirming or
 * confirm layouts, and type 2 uses a "finish" layout that also shows money fields. After binding,
 * the remark text is aligned according to how many lines it wraps to.
 */
package com.lanrotix.jojo_business.adapter;

import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrotix.jojo_business.R;
import com.lanrotix.jojo_business.bean.enumbean.AssignEnum;
import com.lanrotix.jojo_business.bean.response.AssignItemBean;
import com.lanrotix.jojo_business.util.PublicMethod;

import java.util.List;

public class AssignItemAdapter extends BaseMultiItemQuickAdapter<AssignItemBean, BaseViewHolder> {
    public AssignItemAdapter(List<AssignItemBean> data) {
        super(data);
        addItemType(0, R.layout.viewstub_assign_confirming);
        addItemType(1, R.layout.viewstub_assign_confirm);
        // Only type 2 gets the finish layout, which must contain tvUserMoney and tvGetMoney
        // because convert fills them for that type.
        addItemType(2, R.layout.viewstub_assign_finish);
        addItemType(3, R.layout.viewstub_assign_confirm);
    }

    @Override
    protected void convert(BaseViewHolder helper, AssignItemBean item) {
        helper.setText(R.id.tvBarName, item.getStoreName());
        helper.setText(R.id.tvStatue, AssignEnum.getChainNameForStatu(item.getStatus()));

        // The name and mobile are combined into one label, such as "Name(mobile)".
        helper.setText(R.id.tvPackageName, item.getReserveName() + "(" + item.getReserveMobile() + ")");

        helper.setText(R.id.tvName, PublicMethod.getYYMMDDHHMMString(PublicMethod.string2Milliseconds(item.getArrivalTime()))
                + " | " + item.getNumber() + "人");

        // A null or empty remark shows "无" in tvTime.
        helper.setText(R.id.tvTime, TextUtils.isEmpty(item.getRemarks()) ? "无" : item.getRemarks());

        // Line count is only known after layout, so the check is posted to the view. Text wrapping
        // past one line is left-aligned, and a single line is right-aligned.
        helper.getView(R.id.tvTime).post(() -> {
            if (((TextView) helper.getView(R.id.tvTime)).getLineCount() > 1) {
                ((TextView) helper.getView(R.id.tvTime)).setGravity(Gravity.LEFT);
            } else {
                ((TextView) helper.getView(R.id.tvTime)).setGravity(Gravity.RIGHT);
            }
        });

        helper.setText(R.id.tvOrderNo, item.getOrderNo());
        // Types 1 and 3 need nothing beyond the common fields.
        switch (helper.getItemViewType()) {
            case 0:
                helper.addOnClickListener(R.id.tvChat);
                break;
            case 2:
                // Amount and income are formatted by NumberDouble and prefixed with "￥".
                helper.setText(R.id.tvUserMoney, "￥" + PublicMethod.NumberDouble(item.getAmount()));
                helper.setText(R.id.tvGetMoney, "￥" + PublicMethod.NumberDouble(item.getIncome()));
                break;
        }
    }
}
