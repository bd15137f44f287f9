/*
 * Signs the user out. Clearing isLogin makes SplashActivity route to LoginActivity on the next
 * launch. The push alias, the NIM UI kit session, DemoCache and the NIM auth session are then
 * released.
 */
package com.lanrotix.jojo_business.ui.activity.login;

import com.lanrotix.jojo_business.App;
import com.lanrotix.jojo_business.DemoCache;
import com.lanrotix.jojo_business.util.PreferenceHelper;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;

/**
 * 注销工具类
 */
public class LogoutHelper {

    public static void logout() {
        PreferenceHelper.putBoolean("isLogin",false);
        App.deleteUmengAlias();
        NimUIKit.logout();
        DemoCache.clear();
        NIMClient.getService(AuthService.class).logout();
    }
}
