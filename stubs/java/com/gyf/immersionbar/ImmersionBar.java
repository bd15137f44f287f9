package com.gyf.immersionbar;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.ColorUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Replacement for ImmersionBar (com.gyf.immersionbar, android.support line): collects status and
 * navigation bar settings for an activity, fragment or dialog window and applies them in
 * {@link #init()}.
 */
public class ImmersionBar {

    /** Title bars already padded by the status bar height, so repeated init() pads once. */
    private static final Map<View, Boolean> PADDED = new WeakHashMap<>();

    private final Activity activity;
    private final Fragment fragment;
    private final Window window;
    private Integer statusBarColor;
    private Integer navigationBarColor;
    private boolean darkFont;
    private float darkAlpha;
    private View titleBar;
    private boolean fullScreen;

    private ImmersionBar(Activity activity, Fragment fragment, Window window) {
        this.activity = activity;
        this.fragment = fragment;
        this.window = window;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity, null, activity.getWindow());
    }

    public static ImmersionBar with(Fragment fragment) {
        return new ImmersionBar(fragment.getActivity(), fragment, fragment.getActivity().getWindow());
    }

    public static ImmersionBar with(Activity activity, Dialog dialog) {
        return new ImmersionBar(activity, null, dialog.getWindow());
    }

    /** Releases the bar of a dialog; this replacement keeps nothing per dialog. */
    public static void destroy(Activity activity, Dialog dialog) {
    }

    public ImmersionBar statusBarColor(int statusBarColorRes) {
        statusBarColor = ContextCompat.getColor(activity, statusBarColorRes);
        return this;
    }

    /** Dark status bar icons; below API 23, where icons stay light, the bar is darkened by alpha instead. */
    public ImmersionBar statusBarDarkFont(boolean isDarkFont, float statusAlpha) {
        darkFont = isDarkFont;
        darkAlpha = statusAlpha;
        return this;
    }

    public ImmersionBar titleBar(int viewId) {
        return titleBar(fragment != null ? fragment.getView().findViewById(viewId) : window.findViewById(viewId));
    }

    /** The view drawn under a transparent status bar; it gets top padding of the status bar height. */
    public ImmersionBar titleBar(View view) {
        titleBar = view;
        return this;
    }

    /** Lays the content out under the navigation bar too. */
    public ImmersionBar fullScreen(boolean isFullScreen) {
        fullScreen = isFullScreen;
        return this;
    }

    public ImmersionBar navigationBarColor(int navigationBarColorRes) {
        navigationBarColor = ContextCompat.getColor(activity, navigationBarColorRes);
        return this;
    }

    /** Applies the colours and flags to the window. */
    public void init() {
        // API 21 window calls only; the library also handles API 19 with a translucent status bar
        // and an added view.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        // With no colour set and no title bar, the window's colour is kept here; the library
        // defaults to transparent.
        int statusColor = statusBarColor != null ? statusBarColor : titleBar != null ? Color.TRANSPARENT : window.getStatusBarColor();
        if (titleBar != null) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            padTitleBar();
        }
        if (fullScreen) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
            window.setNavigationBarColor(Color.TRANSPARENT);
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags = darkFont ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else if (darkFont) {
            statusColor = ColorUtils.blendARGB(statusColor, Color.BLACK, darkAlpha);
        }
        window.setStatusBarColor(statusColor);
        if (navigationBarColor != null) {
            window.setNavigationBarColor(navigationBarColor);
        }
        decor.setSystemUiVisibility(flags);
    }

    private void padTitleBar() {
        if (PADDED.put(titleBar, Boolean.TRUE) != null) {
            return;
        }
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
        ViewGroup.LayoutParams params = titleBar.getLayoutParams();
        if (params != null && params.height > 0) {
            params.height += height;
            titleBar.setLayoutParams(params);
        }
        titleBar.setPadding(titleBar.getPaddingLeft(), titleBar.getPaddingTop() + height,
                titleBar.getPaddingRight(), titleBar.getPaddingBottom());
    }
}
