/*
 * Does everything in memory with no server: any non-empty account and token log in, and a failed
 * login always reports code 404.
 */
package com.netease.nimlib.sdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the NIM SDK stand-in: the in-memory service behind NIMClient.getService. It keeps the
 * signed-in account, the sessions opened, the messages sent and the message observers.
 */
final class LocalNim implements AuthService, MsgService, MsgServiceObserve {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Contact> contacts = new ArrayList<>();
    private final List<IMMessage> messages = new ArrayList<>();
    private final List<Observer<IMMessage>> observers = new ArrayList<>();
    String account;

    @Override
    public AbortableFuture<LoginInfo> login(LoginInfo info) {
        boolean ok = !TextUtils.isEmpty(info.getAccount()) && !TextUtils.isEmpty(info.getToken());
        if (ok) {
            account = info.getAccount();
        }
        return callback -> mainHandler.post(() -> {
            if (ok) {
                callback.onSuccess(info);
            } else {
                callback.onFailed(404);
            }
        });
    }

    @Override
    public void logout() {
        account = null;
    }

    @Override
    public List<RecentContact> queryRecentContactsBlock() {
        List<RecentContact> list = new ArrayList<>(contacts);
        list.sort((a, b) -> Long.compare(b.getTime(), a.getTime()));
        return list;
    }

    @Override
    public RecentContact createEmptyRecentContact(String contactId, SessionTypeEnum sessionType) {
        for (Contact contact : contacts) {
            if (contact.contactId.equals(contactId) && contact.sessionType == sessionType) {
                return contact;
            }
        }
        Contact contact = new Contact(contactId, sessionType);
        contacts.add(contact);
        return contact;
    }

    @Override
    public void sendMessage(IMMessage message) {
        // The message is stored and handed at once, on the caller's thread, to every status
        // observer; nothing reaches the other account.
        messages.add(message);
        Contact contact = (Contact) createEmptyRecentContact(message.getSessionId(), message.getSessionType());
        contact.content = message.getContent();
        contact.time = message.getTime();
        for (Observer<IMMessage> observer : new ArrayList<>(observers)) {
            observer.onEvent(message);
        }
    }

    @Override
    public List<IMMessage> queryMessageListBlock(String sessionId) {
        List<IMMessage> list = new ArrayList<>();
        for (IMMessage message : messages) {
            if (message.getSessionId().equals(sessionId)) {
                list.add(message);
            }
        }
        return list;
    }

    @Override
    public void observeMsgStatus(Observer<IMMessage> observer, boolean register) {
        if (register) {
            observers.add(observer);
        } else {
            observers.remove(observer);
        }
    }

    private static final class Contact implements RecentContact {
        final String contactId;
        final SessionTypeEnum sessionType;
        String content = "";
        long time = System.currentTimeMillis();

        Contact(String contactId, SessionTypeEnum sessionType) {
            this.contactId = contactId;
            this.sessionType = sessionType;
        }

        @Override
        public String getContactId() {
            return contactId;
        }

        @Override
        public SessionTypeEnum getSessionType() {
            return sessionType;
        }

        @Override
        public String getContent() {
            return content;
        }

        @Override
        public long getTime() {
            return time;
        }

        /**
         * Every recent contact reports a text message type, whatever was sent.
         */
        @Override
        public MsgTypeEnum getMsgType() {
            return MsgTypeEnum.text;
        }
    }
}
