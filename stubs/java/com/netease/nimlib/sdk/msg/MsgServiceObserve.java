package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * Stand-in for the NIM SDK's MsgServiceObserve: an observer registered here is told of each message
 * the user sends.
 */
public interface MsgServiceObserve {
    void observeMsgStatus(Observer<IMMessage> observer, boolean register);
}
