package com.lanrotix.jojo_business;

import android.app.Application;

import com.lanrotix.jojo_business.service.UmengNotificationService;
import com.lanrotix.jojo_business.util.UDBHelp;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.umeng.message.PushAgent;

/**
 * The application: the global Context (getInstance) and the start-up of storage, background init,
 * the NIM SDK/UIKit and Umeng push.
 */
public class App extends Application {

    //友盟推送别名类型
    private static final String ALIAS_TYPE = "adviser";

    /**
     * Null until onCreate runs; the static helpers below rely on it.
     */
    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first: UDBHelp reads getInstance() when its class loads.
        instance = this;
        UDBHelp.init(this);
        InitializeService.start(this);
        NIMClient.init(this);
        NimUIKit.init(this);
        PushAgent pushAgent = PushAgent.getInstance(this);
        pushAgent.register();
        // Push messages go to UmengNotificationService, which shows them as notifications.
        pushAgent.setPushIntentServiceClass(UmengNotificationService.class);
    }

    /**
     * Binds push messages to the logged-in account (its user id).
     */
    public static void setUmengAlias(String account) {
        // Needs instance, so it only works after onCreate.
        PushAgent.getInstance(instance).setAlias(account, ALIAS_TYPE);
    }

    /**
     * Removes the alias set at login, so a logged-out device gets no more pushes for the account.
     */
    public static void deleteUmengAlias() {
        PushAgent pushAgent = PushAgent.getInstance(instance);
        // Deletes whatever alias the agent holds now. The type must match the one used in
        // setUmengAlias, hence the shared constant.
        pushAgent.deleteAlias(pushAgent.getAlias(), ALIAS_TYPE);
    }
}
