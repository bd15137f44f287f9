package com.lanrotix.jojo_business.jobs;

import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lanrotix.jojo_business.AppTestBase;
import com.lanrotix.jojo_business.R;
import com.lanrotix.jojo_business.ui.activity.MainActivity;
import com.lanrotix.jojo_business.ui.activity.setting.ScannerActivity;
import com.lanrotix.jojo_business.ui.activity.setting.sure.SureExchangeActivity;
import com.lanrotix.jojo_business.ui.activity.setting.sure.SurePackageActivity;
import com.lanrotix.jojo_business.ui.fragment.main.msg.MsgFragment;
import com.lanrotix.jojo_business.util.RxBeepTool;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Vouchers scanned from camera preview frames. */
public class ScanJobTest extends AppTestBase {

    /** An NV21 frame of the camera's preview size showing the QR code of text (none when null). */
    private static byte[] frame(Camera camera, String text) throws Exception {
        Camera.Size size = camera.getParameters().getPreviewSize();
        // NV21 is a full luma plane followed by half as many chroma bytes: 640x480 gives 307,200 +
        // 153,600 = 460,800.
        byte[] data = new byte[size.width * size.height * 3 / 2];
        // 0xFF luma is white; the code is drawn into the luma plane only.
        java.util.Arrays.fill(data, (byte) 0xFF);
        if (text != null) {
            // Three quarters of the shorter edge, centred: at 640x480 the side is 360, with left
            // 140 and top 60.
            int side = Math.min(size.width, size.height) * 3 / 4;
            int left = (size.width - side) / 2, top = (size.height - side) / 2;
            BitMatrix qr = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
            for (int y = 0; y < side; y++) {
                for (int x = 0; x < side; x++) {
                    // Dark modules become luma 0, indexed row by row across the full frame width.
                    if (qr.get(x, y)) data[(top + y) * size.width + left + x] = 0;
                }
            }
        }
        return data;
    }

    private static Camera camera(ScannerActivity scanner) throws Exception {
        // The scanner keeps its camera in a private field, read here by reflection.
        Field field = ScannerActivity.class.getDeclaredField("camera");
        field.setAccessible(true);
        return (Camera) field.get(scanner);
    }

    /** Keeps the camera sending frames of text, as a held-up code does, until seen holds. */
    private static void scan(ScannerActivity scanner, String text, BooleanSupplier seen) throws Exception {
        Camera camera = camera(scanner);
        byte[] data = frame(camera, text);
        // seen is checked before each frame, so no frame is fed once the expected outcome has
        // happened.
        waitFor(() -> {
            if (seen.getAsBoolean()) return true;
            shadowOf(camera).invokePreviewCallback(data);
            return false;
        });
    }

    @Test
    public void scannedVouchersOpenTheirScreensAndUnknownCodesKeepScanning() throws Exception {
        // Robolectric plays a sound only when told what it is: the scanner's beep.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        login();
        MainActivity main = open(MainActivity.class);
        click(LoginJobsTest.page(main, MsgFragment.class).findViewById(R.id.img_right));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ScannerActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<ScannerActivity> controller = Robolectric.buildActivity(ScannerActivity.class, intent).setup();
        ScannerActivity scanner = controller.get();

        // A frame without a code is passed over; an unknown code shows the error and frames keep coming.
        shadowOf(camera(scanner)).invokePreviewCallback(frame(camera(scanner), null));
        scan(scanner, "hello", () -> "二维码失效".equals(toast()));

        // The scan counts as done when the scanner starts another activity.
        scan(scanner, "package:PK202406010002", () -> shadowOf(scanner).peekNextStartedActivity() != null);
        SurePackageActivity sure = next(scanner, SurePackageActivity.class);
        assertEquals("套餐名：生日派对套餐", text(sure.getWindow().getDecorView(), R.id.tvPackageName));
        assertTrue(text(sure.getWindow().getDecorView(), R.id.tvPackageInfo).contains("香槟 2份"));
        click(sure.findViewById(R.id.tvUser));
        waitFor(sure::isFinishing);
        assertEquals("确认成功", toast());

        // Back on the scanner: the used voucher is refused, a gift exchange opens its screen.
        controller.pause().resume();
        scan(scanner, "package:PK202406010002", () -> "该券已使用".equals(toast()));
        scan(scanner, "exchange:EX202406010001", () -> shadowOf(scanner).peekNextStartedActivity() != null);
        SureExchangeActivity exchange = next(scanner, SureExchangeActivity.class);
        assertEquals("兑换品：特调鸡尾酒一杯", text(exchange.getWindow().getDecorView(), R.id.tvExchangeName));

        // With the ringer silent each beep makes a new player; the one it replaces is released.
        ((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).setRingerMode(AudioManager.RINGER_MODE_SILENT);
        Field player = RxBeepTool.class.getDeclaredField("mediaPlayer");
        player.setAccessible(true);
        // The player is static, so this is the one the next beep replaces.
        MediaPlayer before = (MediaPlayer) player.get(null);
        controller.pause().resume();
        scan(scanner, "hello", () -> "二维码失效".equals(toast()));
        // END is the state a released player ends in.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(before).getState());
    }
}
