package com.lanrotix.jojo_business;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.support.v4.content.FileProvider;

import com.lanrotix.jojo_business.network.downapk.DownloadAPI;
import com.lanrotix.jojo_business.network.downapk.NotificationUtils;
import com.lanrotix.jojo_business.util.PublicMethod;

import java.io.File;
import java.io.InputStream;

import rx.Subscriber;

/**
 * Downloads the update APK that UpdateManager passes as "url", with the progress shown in a
 * notification, then offers the file for install and stops.
 */
public class DownLoadService extends Service {
    private static final int NOTIFY_ID = 1001;
    private static final String CHANNEL_ID = "download";
    /**
     * Starting at -1 means the first callback, even at 0%, always shows the notification.
     */
    private int lastProgress = -1;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String url = intent.getStringExtra("url");
        // A forced update says so in the notification, since the app cannot be used meanwhile.
        String title = intent.getBooleanExtra("isForceUpdate", false) ? "正在更新" : "后台更新中";
        // The same file name is used every time, so each download overwrites the previous APK.
        File file = new File(getExternalFilesDir(null), "jojo_business.apk");
        new DownloadAPI((bytesRead, contentLength, done) -> {
            // Percent of the known length, e.g. 512 of 2048 bytes gives 25. If the length is
            // unknown (0 or less), progress stays 0.
            int progress = contentLength > 0 ? (int) (bytesRead * 100 / contentLength) : 0;
            // Called for every read, so the notification is updated only when the percent changes.
            if (progress != lastProgress) {
                lastProgress = progress;
                NotificationUtils.showNotification(title, progress + "%", NOTIFY_ID, CHANNEL_ID, progress, 100);
            }
        }).downloadAPK(url, file, new Subscriber<InputStream>() {
            @Override
            public void onNext(InputStream inputStream) {
            }

            @Override
            public void onCompleted() {
                // The progress notification is removed before the installer opens.
                NotificationUtils.cancleNotification(NOTIFY_ID);
                install(file);
                stopSelf();
            }

            @Override
            public void onError(Throwable e) {
                NotificationUtils.cancleNotification(NOTIFY_ID);
                PublicMethod.showMessage(DownLoadService.this, "下载失败");
                stopSelf();
            }
        });
        // After the process is killed the download is not restarted; the user must trigger the
        // update again.
        return START_NOT_STICKY;
    }

    private void install(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The file is handed on through the file provider that the manifest declares (file:// is refused).
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".app.file.provider", file);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK is required to start an activity from a Service context. The grant lets the
        // installer read the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(intent);
    }
}
