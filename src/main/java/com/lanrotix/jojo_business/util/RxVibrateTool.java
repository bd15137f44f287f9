/*
 * Thin static wrappers over the system Vibrator; each vibrate call stores the service in a static
 * field so vibrateStop can cancel it.
 */
package com.lanrotix.jojo_business.util;

import android.content.Context;
import android.os.Vibrator;

public class RxVibrateTool {

    private static Vibrator vibrator;

    public static void vibrateOnce(Context context, int milliseconds) {
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(milliseconds);
    }

    /**
     * repeat is the pattern index to loop from, or -1 to play the pattern once.
     */
    public static void vibrateComplicated(Context context, long[] pattern, int repeat) {
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(pattern, repeat);
    }

    public static void vibrateStop() {
        if (vibrator != null) vibrator.cancel();
    }
}
