package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

/**
 * Stand-in for the NIM SDK's MsgService, in memory. Besides queryRecentContactsBlock it has what the
 * stand-in chat screen (NIM UIKit's P2PMessageActivity) uses.
 */
public interface MsgService {

    /** The sessions opened or written in, latest first. */
    List<RecentContact> queryRecentContactsBlock();

    /** Lists a session among the recent contacts before any message is sent in it. */
    RecentContact createEmptyRecentContact(String contactId, SessionTypeEnum sessionType);

    /** Stores the message, updates its recent contact and tells the MsgServiceObserve observers. */
    void sendMessage(IMMessage message);

    /** The messages of one session, oldest first. */
    List<IMMessage> queryMessageListBlock(String sessionId);
}
