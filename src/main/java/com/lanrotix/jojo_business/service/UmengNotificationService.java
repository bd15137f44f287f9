/*
 * Receives push messages through the Umeng message service and hands each message's "body" string
 * to MyNotificationService by starting that service with the text under the "UmengMsg" extra.
 */
package com.lanrotix.jojo_business.service;

import android.content.Context;
import android.content.Intent;

import com.umeng.message.UmengMessageService;

/**
 * function: 友盟通知消息Service
 * <br/>
 */

public class UmengNotificationService extends UmengMessageService {

    public UmengNotificationService() {
    }

    @Override
    public void onMessage(Context context, Intent intent) {
        String body = intent.getStringExtra("body");
        Intent message = new Intent();
        message.setClass(context, MyNotificationService.class);
        message.putExtra("UmengMsg", body);
        context.startService(message);
    }
}
