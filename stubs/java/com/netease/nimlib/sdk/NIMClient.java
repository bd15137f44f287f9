package com.netease.nimlib.sdk;

import android.content.Context;

/**
 * Stand-in for the NIM SDK's NIMClient: serves AuthService, MsgService and MsgServiceObserve from
 * one in-memory service (no network, nothing stored on disk).
 */
public class NIMClient {

    private static final LocalNim LOCAL = new LocalNim();

    /** Nothing to set up: the stand-in lives in memory. */
    public static void init(Context context) {
    }

    public static <T> T getService(Class<T> clazz) {
        // Any class other than AuthService, MsgService or MsgServiceObserve throws
        // ClassCastException here; the NIM SDK serves more services.
        return clazz.cast(LOCAL);
    }

    /** The account signed in through AuthService.login, or null. */
    public static String getCurrentAccount() {
        return LOCAL.account;
    }
}
