/*
 * Tests the app-update path. After login, MainActivity shows an update dialog; tapping update
 * starts DownLoadService with url and isForceUpdate extras. Running that service posts progress
 * notification 1001, then starts an ACTION_VIEW install intent for an APK file whose bytes must
 * equal the served ones. A forced update through UpdateManager.update hides the close button and
 * cannot be cancelled. A download whose target path is blocked toasts 下载失败 and starts nothing.
 */
package com.lanrotix.jojo_business.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lanrotix.jojo_business.AppTestBase;
import com.lanrotix.jojo_business.DownLoadService;
import com.lanrotix.jojo_business.R;
import com.lanrotix.jojo_business.network.downapk.NotificationUtils;
import com.lanrotix.jojo_business.network.downapk.UpdateManager;
import com.lanrotix.jojo_business.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNotificationManager;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.io.File;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Update check, dialog, download with progress notification, install offer. */
public class UpdateJobsTest extends AppTestBase {

    /** The update dialog, once UpdateManager has shown it. */
    private static Dialog updateDialog() {
        // Picks the first dialog still showing that has a tvInfo view; gives null if none, which
        // callers poll on.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.tvInfo) != null) {
                return dialog;
            }
        }
        return null;
    }

    @Test
    public void mainShowsUpdateDialogAndDownloadOffersApkForInstall() throws Exception {
        login();
        open(MainActivity.class);
        waitFor(() -> updateDialog() != null);
        Dialog dialog = updateDialog();
        assertEquals("1. 新增探店派单\n2. 优化扫码核销\n3. 修复已知问题", text(dialog.getWindow().getDecorView(), R.id.tvInfo));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ivDel).getVisibility());
        click(dialog.findViewById(R.id.tvGoUpdate));
        assertEquals("后台更新中", toast());
        assertFalse(dialog.isShowing());

        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(DownLoadService.class.getName(), start.getComponent().getClassName());
        // The default true means a missing extra also fails this check, not only a true one.
        assertFalse(start.getBooleanExtra("isForceUpdate", true));
        String url = start.getStringExtra("url");
        // NotificationUtils keeps the manager of the first App it saw; each test has its own App.
        Field manager = NotificationUtils.class.getDeclaredField("manager");
        manager.setAccessible(true);
        manager.set(null, null);
        // Taken after the reset, so it watches the manager of this test's App, the one
        // NotificationUtils will now use.
        ShadowNotificationManager notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));

        // Flags 0 and start id 1, as a first start of the service.
        Robolectric.buildService(DownLoadService.class, start).create().startCommand(0, 1);
        // Progress is posted from the download thread; the completion waits on the (paused) main looper.
        long end = System.currentTimeMillis() + 15000;
        // Polls with real sleeps up to 15 seconds; sleeping runs no main-looper tasks, so only the
        // download thread can post the notification here.
        while (notifications.getNotification(1001) == null) {
            assertTrue("no progress notification", System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
        assertEquals("后台更新中", notifications.getNotification(1001).extras.getString(Notification.EXTRA_TITLE));

        // Waiting here lets the completion queued on the main looper run and start the install
        // activity.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        byte[] expected;
        // Fetches the same URL directly, so the saved file is compared byte for byte with what the
        // server serves; InputStream.readAllBytes needs Java 9 or later.
        try (InputStream in = new URL(url).openStream()) {
            expected = in.readAllBytes();
        }
        // Guards against two empty arrays passing as equal.
        assertNotEquals(0, expected.length);
        assertArrayEquals(expected, Files.readAllBytes(new File(app.getExternalFilesDir(null), "jojo_business.apk").toPath()));
    }

    @Test
    public void forcedUpdateHasNoCloseButtonAndCannotBeCancelled() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The second argument true makes the update forced; the dialog is read at once, so update
        // shows it before returning.
        UpdateManager.getUpdateManager().update(activity, true, "必须更新", server.url() + "files/app.apk");
        Dialog dialog = updateDialog();
        assertEquals(View.GONE, dialog.findViewById(R.id.ivDel).getVisibility());
        assertFalse(shadowOf(dialog).isCancelable());
        click(dialog.findViewById(R.id.tvGoUpdate));
        // Default false, so an absent extra fails this check just as a false one does.
        assertTrue(shadowOf(app).getNextStartedService().getBooleanExtra("isForceUpdate", false));
    }

    @Test
    public void downloadThatCannotBeWrittenOffersNoInstall() {
        // The disk refuses the file: a folder stands where the APK is written.
        assertTrue(new File(app.getExternalFilesDir(null), "jojo_business.apk").mkdirs());
        // No isForceUpdate extra is given, only the url.
        Intent start = new Intent(app, DownLoadService.class).putExtra("url", server.url() + "files/app.apk");
        Robolectric.buildService(DownLoadService.class, start).create().startCommand(0, 1);
        waitFor(() -> "下载失败".equals(toast()));
        // Null means the service started no install activity after the failed write.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
