/*
 * Each message is fixed when built: sender and time are read then, and it has none of the SDK
 * message's setters.
 */
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * Stand-in for the NIM SDK's MessageBuilder: makes a text message from the signed-in account.
 */
public class MessageBuilder {

    public static IMMessage createTextMessage(String sessionId, SessionTypeEnum sessionType, String text) {
        String from = NIMClient.getCurrentAccount();
        long time = System.currentTimeMillis();
        return new IMMessage() {
            @Override
            public MsgTypeEnum getMsgType() {
                return MsgTypeEnum.text;
            }

            @Override
            public String getContent() {
                return text;
            }

            @Override
            public String getSessionId() {
                return sessionId;
            }

            @Override
            public SessionTypeEnum getSessionType() {
                return sessionType;
            }

            @Override
            public long getTime() {
                return time;
            }

            @Override
            public String getFromAccount() {
                return from;
            }
        };
    }
}
