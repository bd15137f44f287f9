/*
 * Binds reservation orders into a single layout and decides, from the status and the time left
 * until arrival, which actions to show. Arrival time is a string converted to milliseconds and
 * compared with the current time. The phone link is greyed and disabled for finished or refunded
 * orders, and for prepaid orders more than an hour away. The use and chat buttons appear near or
 * just after the arrival time.
 */
package com.lanrotix.jojo_business.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrotix.jojo_business.R;
import com.lanrotix.jojo_business.bean.enumbean.OrderStatuEnum;
import com.lanrotix.jojo_business.bean.response.OrderItemBean;
import com.lanrotix.jojo_business.util.PublicMethod;
import com.lanrotix.jojo_business.util.RxTextTool;

import java.util.List;

public class OrderItemAdapter extends BaseQuickAdapter<OrderItemBean, BaseViewHolder> {
    public OrderItemAdapter(int layoutResId, @Nullable List<OrderItemBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderItemBean item) {
        helper.setText(R.id.tvBarName, item.getStoreName());
        helper.setText(R.id.tvStatue, OrderStatuEnum.getChainNameForStatu(item.getStatus()));

        // The tvPackageName view shows the formatted arrival time, not a package name.
        helper.setText(R.id.tvPackageName, PublicMethod.getYYMMDDHHMMString(PublicMethod.string2Milliseconds(item.getArrival_time())));

        // Shows the category with its party size range, e.g. "Category(2-6人)".
        helper.setText(R.id.tvName, item.getCategoryName() + "(" + item.getMinNum() + "-" + item.getMaxNum() + "人)");
        helper.setText(R.id.tvTime, item.getReserve_name());

        helper.setText(R.id.tvOrderNoTwo, item.getOrder_no());

        long timeUntilArrival = PublicMethod.string2Milliseconds(item.getArrival_time()) - System.currentTimeMillis();
        int timeState;
        if (timeUntilArrival < 3600000) {
            timeState = -1;//小于一个小时
        } else if (timeUntilArrival == 3600000) {
            timeState = 0;//等于一个小时
        } else {
            timeState = 1;//大于一个小时
        }
        helper.setText(R.id.tvTel, item.getReserveMobile());

        // Grey colour is used for "finish", "refundfinish", or "prepaid" more than 3600000 ms (one
        // hour) ahead. For example, a prepaid order two hours away is grey, while one exactly an
        // hour away stays in the main colour because the test is strict.
        helper.setTextColor(R.id.tvTel, ContextCompat.getColor(mContext, (item.getStatus().equals("prepaid") && PublicMethod.string2Milliseconds(item.getArrival_time()) - System.currentTimeMillis() > 3600000) ||
                item.getStatus().equals("refundfinish") || item.getStatus().equals("finish") ? R.color.color_33 : R.color.colorMain));

        // Enabled is the exact inverse of the grey-colour condition above, so greyed numbers
        // cannot be clicked.
        helper.setEnabled(R.id.tvTel, !((item.getStatus().equals("prepaid") && PublicMethod.string2Milliseconds(item.getArrival_time()) - System.currentTimeMillis() > 3600000) ||
                item.getStatus().equals("refundfinish") || item.getStatus().equals("finish")));


        //待赴约且距到店不足1小时，或未到店且超时不足24小时
        helper.setGone(R.id.tvUse,
                (item.getStatus().equals("prepaid") && PublicMethod.string2Milliseconds(item.getArrival_time()) - System.currentTimeMillis() < 3600000)
                        || (item.getStatus().equals("notarrived") && System.currentTimeMillis() - PublicMethod.string2Milliseconds(item.getArrival_time()) < (24 * 3600000)));
        // Chat is shown only for prepaid orders less than an hour before arrival. This includes
        // past arrival times, where the difference is negative.
        helper.setGone(R.id.tvChat, item.getStatus().equals("prepaid") && PublicMethod.string2Milliseconds(item.getArrival_time()) - System.currentTimeMillis() < 3600000);

        // An empty or null remark shows a grey "无". Otherwise an underlined "查看详情" link in the
        // main colour is shown.
        if (TextUtils.isEmpty(item.getRemarks())) {
            helper.setText(R.id.tvOrderNo, "无");
            helper.setTextColor(R.id.tvOrderNo, ContextCompat.getColor(mContext, R.color.color_33));
        } else {
            RxTextTool.getBuilder("查看详情").setForegroundColor(ContextCompat.getColor(mContext, R.color.colorMain))
                    .setUnderline().into(helper.getView(R.id.tvOrderNo));
        }


        // All four clicks are registered on every row, even when tvUse or tvChat is hidden or
        // tvTel is disabled.
        helper.addOnClickListener(R.id.tvUse, R.id.tvChat, R.id.tvOrderNo, R.id.tvTel);

    }
}
