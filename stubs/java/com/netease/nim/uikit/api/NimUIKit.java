package com.netease.nim.uikit.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

/**
 * Stand-in for NIM UIKit's NimUIKit: keeps the signed-in account and opens the stand-in chat screen.
 */
public class NimUIKit {

    private static String account;

    /** Nothing to set up: the stand-in lives in memory. */
    public static void init(Context context) {
    }

    public static void loginSuccess(String account) {
        NimUIKit.account = account;
    }

    public static void logout() {
        account = null;
    }

    public static String getAccount() {
        return account;
    }

    /** Opens a P2P chat with account, which then shows among the recent contacts. */
    public static void startP2PSession(Context context, String account) {
        NIMClient.getService(MsgService.class).createEmptyRecentContact(account, SessionTypeEnum.P2P);
        Intent intent = new Intent(context, P2PMessageActivity.class).putExtra("account", account);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
