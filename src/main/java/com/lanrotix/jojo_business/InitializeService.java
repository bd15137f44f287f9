/*
 * Runs deferred app start-up work on the IntentService worker thread, off the main thread. A
 * caller invokes start() with a Context, which sends an intent tagged with the private init
 * action. onHandleIntent checks for that action and then calls performInit, which sets up logging,
 * installs the image loader and album library, and finally uses reflection to mark the hidden-API
 * warning as already shown. Intents carrying any other action, or a null intent, are ignored.
 */
package com.lanrotix.jojo_business;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;

import com.lanrotix.jojo_business.loader.GlideImageLoader;
import com.lanrotix.jojo_business.loader.MediaLoader;
import com.lanrotix.jojo_business.util.log.LogConfiguration;
import com.lanrotix.jojo_business.util.log.LogUtil;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumConfig;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Locale;

import rx.subscriptions.CompositeSubscription;

/**
 * <p>
 * 自定义IntentService 在后台处理异步任务
 */
public class InitializeService extends IntentService {
    /**
     * Only intents built by start() carry this action, so only they trigger performInit.
     */
    private static final String ACTION_INIT_WHEN_APP_CREATE = "com.lanrotix.jojo_business.service.action.INIT";

    protected CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    /**
     * 是否上线
     */
    private boolean isOnline = true;


    /**
     * IntentService requires a worker thread name, which is passed here.
     */
    public InitializeService() {
        super("InitializeService");
    }

    /**
     * The service may be started more than once; IntentService handles queued intents one at a
     * time, so each one repeats the full initialisation.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, InitializeService.class);
        intent.setAction(ACTION_INIT_WHEN_APP_CREATE);
        context.startService(intent);
    }


    /**
     * If the Intent object delivered to the service IntentService is with the action about init,
     * call {@link #performInit()} to complete the init logic
     *
     * @param intent Intent Object
     */
    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        if (intent != null) {
            final String action = intent.getAction();
            if (ACTION_INIT_WHEN_APP_CREATE.equals(action)) {
                performInit();
            }
        }
    }

    /**
     * 执行初化化逻辑，包括
     * 1，application中非必要的一些初始化逻辑
     */
    private void performInit() {
        // Logging is configured first, so LogUtil settings are in place before the later setup
        // steps.
        initLog();
        ImageManager.setImageLoader(new GlideImageLoader());
        Album.initialize(AlbumConfig.newBuilder(this)
                .setAlbumLoader(new MediaLoader())
                .setLocale(Locale.getDefault())
                .build());

        //解决android p 出现的弹窗
        closeAndroidPDialog();
    }

    //解决android p 出现的弹窗
    private void closeAndroidPDialog() {
        // Each of the two reflective steps has its own try block, so a failure in the first does
        // not stop the second; exceptions are only printed.
        try {
            Class aClass = Class.forName("android.content.pm.PackageParser$Package");
            Constructor declaredConstructor = aClass.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Gets the current ActivityThread instance through its static currentActivityThread
            // method and sets its mHiddenApiWarningShown field to true, so the platform treats the
            // warning dialog as already shown.
            Class cls = Class.forName("android.app.ActivityThread");
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            Object activityThread = declaredMethod.invoke(null);
            Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initLog() {
        // With isOnline true, logs are hidden under the tag "lanrotix"; setting it to false turns
        // log output on.
        LogConfiguration config = new LogConfiguration.Builder()
                .logTag("lanrotix")
                .isShowLog(!isOnline)
                .builder();
        LogUtil.init(config);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
