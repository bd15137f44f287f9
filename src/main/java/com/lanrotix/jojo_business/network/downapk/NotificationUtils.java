/*
 * Posts and removes download progress notifications through one cached NotificationManager. Each
 * showNotification call registers the channel and builds a fresh builder with title, text and a
 * determinate bar. It then notifies under notifyId, so repeated calls with the same id update a
 * single notification in place. cancleNotification removes that notification by id. The public
 * methods are marked for API 26 and up.
 */
package com.lanrotix.jojo_business.network.downapk;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.RequiresApi;

import com.lanrotix.jojo_business.App;
import com.lanrotix.jojo_business.R;

public class NotificationUtils {
    private static NotificationManager manager;

    /**
     * Looked up lazily from the App instance on first use and kept in the static field for later
     * calls.
     */
    private static NotificationManager getManager() {
        if (manager == null) {
            manager = (NotificationManager) App.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return manager;
    }

    // 获取通知
    @RequiresApi(api = Build.VERSION_CODES.O)
    private static Notification.Builder getNotificationBuilder(String title, String content, String channelId) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel(channelId, App.getInstance().getPackageName(), importance);
            channel.canBypassDnd();//可否绕过，请勿打扰模式
            channel.enableLights(true);//闪光
            channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
            channel.setLightColor(Color.RED);
            channel.canShowBadge();
            channel.setVibrationPattern(new long[]{100, 100, 200});
            channel.enableVibration(false);//after the pattern, which would turn vibration on again
            channel.setSound(null, null);//不设置铃声
            channel.getGroup();
            channel.setBypassDnd(true);//设置可以绕过
            channel.shouldShowLights();
            // Registered before anything is posted, because on API 26 and up a notification whose
            // channel does not exist is not shown.
            getManager().createNotificationChannel(channel);

        }

        // 通知
        return new Notification.Builder(App.getInstance())
                .setAutoCancel(false)
                .setChannelId(channelId)
                .setContentTitle(title)
                .setContentText(content)
                .setSmallIcon(R.mipmap.ic_launcher);

    }

    //显示通知
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static void showNotification(String title, String content, int notifyId, String channelId, int progress, int maxProgress) {
        // 获取通知
        Notification.Builder builder = getNotificationBuilder(title, content, channelId);
        // Only the first post under a notifyId may sound or vibrate; later progress updates
        // replace it quietly.
        builder.setOnlyAlertOnce(true);
        // 设置效果
        int defaults = 0;
        defaults |= Notification.FLAG_ONLY_ALERT_ONCE;
        builder.setDefaults(defaults);
        //进度条
        builder.setProgress(maxProgress, progress, false);

        builder.setWhen(System.currentTimeMillis());
        // notify with an id already showing replaces that notification, and this is how progress
        // advances. For example, progress 30 with maxProgress 100 shows the bar at 30%.
        getManager().notify(notifyId, builder.build());
    }

    //取消通知
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static void cancleNotification(int notifyId) {
        // Removes whatever notification is posted under this id, e.g. once the download ends.
        getManager().cancel(notifyId);
    }
}
