/*
 * launch() follows the chain of activities from the launcher. Each activity is built through its
 * lifecycle and then the main looper advances two seconds. If the activity has finished after
 * starting another, the next one replaces it. The last activity left is drawn into a bitmap and
 * written as a PNG.
 */
package com.lanrotix.jojo_business;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app under Robolectric the way Android does: the launcher activity of the manifest,
 * then each activity it opens, against the backend at C.BASE_URL (-Dbackend.url). Saves a picture
 * of the first screen that stays (-Dshot=path, default first-screen.png). Run through main().
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RunApp {

    @Test
    public void launch() throws Exception {
        // Granted up front, so permission checks in the first screens pass without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.CAMERA", "android.permission.RECORD_AUDIO");
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
        // Advances the looper clock so posts delayed up to two seconds, and any activity switch
        // they trigger, happen before the check below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next;
        // The chain is followed only while the current activity has started another and is
        // finishing. One that opens another but stays open ends the loop and is the one captured.
        // Each call to getNextStartedActivity consumes one started intent.
        while ((next = shadowOf(activity).getNextStartedActivity()) != null && activity.isFinishing()) {
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        }
        System.out.println("Showing " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        // The size comes from the layout pass that setup() ran under the class qualifiers; a zero
        // width or height would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // The class-level NATIVE graphics mode is what makes this draw produce real pixels.
        root.draw(new Canvas(bitmap));
        String shot = System.getProperty("shot", "first-screen.png");
        // A relative path resolves against the working directory; try-with-resources closes the
        // file even if compress fails.
        try (FileOutputStream out = new FileOutputStream(shot)) {
            // PNG is lossless, so the quality value 100 has no effect here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + shot);
    }

    public static void main(String[] args) {
        // The exit code is 0 when the test passed and 1 otherwise, so a calling script can check
        // the result.
        System.exit(JUnitCore.runClasses(RunApp.class).wasSuccessful() ? 0 : 1);
    }
}
