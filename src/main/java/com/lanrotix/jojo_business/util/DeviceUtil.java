package com.lanrotix.jojo_business.util;

import android.content.Context;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.WindowManager;

/**
 * Device helpers: network state, dp conversion and screen size.
 */
public class DeviceUtil {

    /** True when the active network is connected. */
    public static boolean haveNetworkConnection(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // This is null when there is no active network, which gives false.
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** dp to pixels, rounded. */
    public static int dp2px(Context context, float dp) {
        // The 0.5f turns truncation into rounding for non-negative values. For example, 10dp at
        // density 2.75 is 27.5 + 0.5, which gives 28px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Screen size in pixels of the default display. */
    public static Point getDeviceSize(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        wm.getDefaultDisplay().getSize(point);
        return point;
    }
}
