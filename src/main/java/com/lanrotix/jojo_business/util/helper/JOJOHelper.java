/*
 * Reports adviser text messages to the backend through ApiBusFactory.adviserSend and turns the
 * reply into OnRequestListener callbacks. Non-text messages are dropped without calling the
 * listener. Each request's subscription goes into one shared static CompositeSubscription.
 */
package com.lanrotix.jojo_business.util.helper;

import com.apt.ApiBusFactory;
import com.lanrotix.jojo_business.bean.LzyResponse;
import com.lanrotix.jojo_business.network.BaseSubscriber;
import com.lanrotix.jojo_business.util.PublicMethod;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.Date;

import rx.subscriptions.CompositeSubscription;

public class JOJOHelper {
    protected static CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    public static void adviserSend(IMMessage message, OnRequestListener listener) {
        MsgTypeEnum msgTypeEnum = message.getMsgType();
        if (msgTypeEnum != MsgTypeEnum.text) {
            return;
        }

        String content = message.getContent();

        // The message time is read as epoch milliseconds and sent formatted by
        // PublicMethod.getYMDHMSDate.
        mCompositeSubscription.add(ApiBusFactory.adviserSend(message.getSessionId(), msgTypeEnum.getValue(), content, PublicMethod.getYMDHMSDate(new Date(message.getTime()))).subscribe(getPublicSub(listener)));


    }

    private static BaseSubscriber<String> getPublicSub(OnRequestListener onRequestListener) {
        return new BaseSubscriber<String>(null) {

            @Override
            public void onBaseSucceed(LzyResponse<String> response) {
                // Only status code 8201 counts as success; any other code reaches onError with the
                // server's code and message.
                if (response.statusCode == 8201) {
                    onRequestListener.onSuccess(response);
                } else {
                    onRequestListener.onError(response.statusCode, response.message);
                }
            }

            @Override
            public void onBaseError(Throwable e) {
                // Failures with no server reply are reported with code -1 and a fixed retry-later
                // message.
                onRequestListener.onError(-1, "网络异常,请稍后再试");
            }
        };
    }


    public interface OnRequestListener {
        void onSuccess(LzyResponse<String> response);

        void onError(int statusCode, String message);
    }
}
