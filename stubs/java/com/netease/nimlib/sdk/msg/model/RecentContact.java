package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

/**
 * Stand-in for the NIM SDK's RecentContact: a session with its latest message.
 */
public interface RecentContact {
    String getContactId();

    SessionTypeEnum getSessionType();

    /** The latest message's text, empty before any message. */
    String getContent();

    long getTime();

    MsgTypeEnum getMsgType();
}
