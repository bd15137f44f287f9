/*
 * Confirmation dialog for assigning a reservation to a store. The constructor stores the
 * reservation details, and onCreate shows each one as a grey label followed by a dark value.
 * onClick either closes the dialog or sends the same fields to the assign-order API. A reply with
 * status 8201 shows a success message and posts AssignSuccessEvent on the default EventBus. Any
 * other status shows the server's message, and a failure shows a network-error message. The dialog
 * closes after a reply or a failure.
 */
package com.lanrotix.jojo_business.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.apt.ApiBusFactory;
import com.lanrotix.jojo_business.R;
import com.lanrotix.jojo_business.bean.LzyResponse;
import com.lanrotix.jojo_business.bean.event.AssignSuccessEvent;
import com.lanrotix.jojo_business.network.BaseSubscriber;
import com.lanrotix.jojo_business.network.RequestParams;
import com.lanrotix.jojo_business.util.PublicMethod;
import com.lanrotix.jojo_business.util.RxTextTool;

import org.greenrobot.eventbus.EventBus;

import rx.subscriptions.CompositeSubscription;

/**
 * 派单确认弹窗
 */

public class SendStoreOrderDialog extends Dialog implements View.OnClickListener {


    /**
     * Each dialog keeps its own set, which goes with the dialog; requests added here are never
     * unsubscribed by the dialog itself.
     */
    protected CompositeSubscription mCompositeSubscription = new CompositeSubscription();
    /**
     * Sent as the only numeric parameter of the request. The other fields go as the strings given
     * to the constructor.
     */
    private int storeId;
    private String storeName;
    private String reserveName;
    private String reserveMobile;
    private String number;
    /**
     * Must be a string that PublicMethod.string2Milliseconds can parse, because onCreate converts
     * it for display.
     */
    private String arrivalTime;
    private String remarks;

    /**
     * Only stores the values; no views exist yet. They are read in onCreate when the dialog is
     * first shown, and again on each click.
     */
    public SendStoreOrderDialog(Context context, int theme, int storeId, String storeName, String reserveName, String reserveMobile, String number, String arrivalTime, String remarks) {
        super(context, theme);
        this.storeId = storeId;
        this.storeName = storeName;
        this.reserveName = reserveName;
        this.reserveMobile = reserveMobile;
        this.number = number;
        this.arrivalTime = arrivalTime;
        this.remarks = remarks;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the findViewById calls below, which look up ids in this layout.
        setContentView(R.layout.dialog_send_sure);

        findViewById(R.id.ivCancel).setOnClickListener(this);
        findViewById(R.id.tvSendOrder).setOnClickListener(this);
        // Each row is a label styled with color_A7A4B3, then the value appended and styled with
        // color_33. The colour call after each piece styles that piece.
        RxTextTool.getBuilder("派到酒吧：").setForegroundColor(ContextCompat.getColor(getContext(), R.color.color_A7A4B3))
                .append(storeName).setForegroundColor(ContextCompat.getColor(getContext(), R.color.color_33))
                .into(findViewById(R.id.tvStoreName));
        RxTextTool.getBuilder("顾客姓名：").setForegroundColor(ContextCompat.getColor(getContext(), R.color.color_A7A4B3))
                .append(reserveName).setForegroundColor(ContextCompat.getColor(getContext(), R.color.color_33))
                .into(findViewById(R.id.tvName));
        RxTextTool.getBuilder("联系方式：").setForegroundColor(ContextCompat.getColor(getContext(), R.color.color_A7A4B3))
                .append(reserveMobile).setForegroundColor(ContextCompat.getColor(getContext(), R.color.color_33))
                .into(findViewById(R.id.tvTel));
        RxTextTool.getBuilder("到店人数：").setForegroundColor(ContextCompat.getColor(getContext(), R.color.color_A7A4B3))
                .append(number).setForegroundColor(ContextCompat.getColor(getContext(), R.color.color_33))
                .into(findViewById(R.id.tvSum));
        // The time row shows arrivalTime parsed to milliseconds and reformatted by
        // getYYMMDDHHMMString, not the raw string.
        RxTextTool.getBuilder("到店时间：").setForegroundColor(ContextCompat.getColor(getContext(), R.color.color_A7A4B3))
                .append(PublicMethod.getYYMMDDHHMMString(PublicMethod.string2Milliseconds(arrivalTime)))
                .setForegroundColor(ContextCompat.getColor(getContext(), R.color.color_33))
                .into(findViewById(R.id.tvTime));
        // Remarks have no label, only the dark value colour.
        RxTextTool.getBuilder(remarks).setForegroundColor(ContextCompat.getColor(getContext(), R.color.color_33))
                .into(findViewById(R.id.tvRemark));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Closes the dialog without sending anything.
            case R.id.ivCancel:
                dismiss();
                break;
            case R.id.tvSendOrder:
                RequestParams params = new RequestParams();
                params.put("reserveMobile", reserveMobile);
                params.put("reserveName", reserveName);
                params.put("storeId", storeId);
                params.put("remarks", remarks);
                params.put("number", number);
                params.put("arrivalTime", arrivalTime);
                // The request sends the raw arrivalTime string as given, not the formatted text
                // shown in tvTime. The button is off while the request is on its way, so the
                // order is sent once.
                v.setEnabled(false);
                // The request is added to the dialog's subscription set. Its callbacks use the
                // dialog's context and the clicked view v.
                mCompositeSubscription.add(ApiBusFactory.assignOrder(params.getUrlParams())
                        .subscribe(new BaseSubscriber<String>(null) {
                            @Override
                            public void onBaseSucceed(LzyResponse<String> response) {
                                // Only status 8201 is treated as success. Any other status still
                                // counts as a delivered reply, and its message text is shown.
                                if (response.statusCode == 8201) {
                                    PublicMethod.showMessage(SendStoreOrderDialog.this.getContext(), "派单成功");
                                    // Lets any subscriber on the default bus react to the finished
                                    // assignment.
                                    EventBus.getDefault().post(new AssignSuccessEvent());
                                } else {
                                    PublicMethod.showMessage(SendStoreOrderDialog.this.getContext(), response.message);
                                }
                                // Runs for both branches, so the dialog closes after every reply.
                                SendStoreOrderDialog.this.dismiss();
                            }

                            @Override
                            public void onBaseError(Throwable e) {
                                // The dialog closes before the toast, and the toast uses the
                                // dialog's context.
                                SendStoreOrderDialog.this.dismiss();
                                PublicMethod.showMessage(SendStoreOrderDialog.this.getContext(), "网络异常");
                            }

                            @Override
                            public void onBaseCompleted() {
                                // Turns the send button back on through the captured view once the
                                // request completes.
                                v.setEnabled(true);
                            }
                        }));
                break;
        }

    }
}
