package com.lanrotix.jojo_business.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;

import com.lanrotix.jojo_business.R;
import com.lanrotix.jojo_business.ui.activity.login.SplashActivity;

/**
 * Shows a push message body ("UmengMsg") as a notification; tapping it opens the app.
 */
public class MyNotificationService extends IntentService {
    private static final String CHANNEL_ID = "UmengMsg";

    public MyNotificationService() {
        super("MyNotificationService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String body = intent.getStringExtra("UmengMsg");
        CharSequence appName = getApplicationInfo().loadLabel(getPackageManager());
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, appName, NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(this, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(this);
        }
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, new Intent(this, SplashActivity.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(appName)
                .setContentText(body)
                .setContentIntent(contentIntent)
                .setAutoCancel(true);
        // Each message gets its own notification.
        manager.notify((int) System.currentTimeMillis(), builder.build());
    }
}
