package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

/**
 * Stand-in for the NIM SDK's IMMessage: one chat message.
 */
public interface IMMessage {
    MsgTypeEnum getMsgType();

    String getContent();

    /** The other party of a P2P session (or the team id). */
    String getSessionId();

    SessionTypeEnum getSessionType();

    long getTime();

    String getFromAccount();
}
