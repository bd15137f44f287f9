package com.lanrotix.jojo_business.ui.activity.msg;

import android.content.Context;

import com.lanrotix.jojo_business.bean.LzyResponse;
import com.lanrotix.jojo_business.util.helper.JOJOHelper;
import com.lanrotix.jojo_business.util.log.LogUtil;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

/**
 * Opens chats, and forwards each message the adviser sends in a P2P chat to the server.
 */
public class SessionHelper {
    private static final String TAG = "SessionHelper";
    private static boolean observing;

    public static void startP2PSession(Context context, String account) {
        // Registered once, on the first chat; JOJOHelper sends text messages only.
        if (!observing) {
            observing = true;
            NIMClient.getService(MsgServiceObserve.class).observeMsgStatus(message -> {
                if (message.getSessionType() == SessionTypeEnum.P2P) {
                    JOJOHelper.adviserSend(message, new JOJOHelper.OnRequestListener() {
                        @Override
                        public void onSuccess(LzyResponse<String> response) {
                            LogUtil.i(TAG, "adviserSend ok: " + message.getSessionId());
                        }

                        @Override
                        public void onError(int statusCode, String msg) {
                            LogUtil.i(TAG, "adviserSend failed: " + statusCode + " " + msg);
                        }
                    });
                }
            }, true);
        }
        NimUIKit.startP2PSession(context, account);
    }
}
