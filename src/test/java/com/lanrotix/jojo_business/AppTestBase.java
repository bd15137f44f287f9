package com.lanrotix.jojo_business;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanrotix.jojo_business.bean.response.AppLoginInfo;
import com.lanrotix.jojo_business.util.PreferenceHelper;
import com.lanrotix.jojo_business.util.UDBHelp;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import rx.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Each test gets the App as Robolectric creates it, the InitializeService run that App.onCreate
 * queued, and a fresh backend replacement on a free loopback port that C.BASE_URL points at.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class AppTestBase {

    protected static final String PHONE = "13800138000";
    protected static final String PASSWORD = "123456";

    protected BackendServer server;
    protected App app;

    @Before
    public void startApp() throws Exception {
        // Robolectric has already run App.onCreate on this instance.
        app = (App) RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA",
                "android.permission.RECORD_AUDIO", "android.permission.CALL_PHONE");
        // Robolectric only records started services, so the service App.onCreate queued is run
        // here by hand.
        Intent init = shadowOf(app).getNextStartedService();
        Robolectric.buildIntentService(InitializeService.class, init).handleIntent();
        // Port 0 takes any free port, so tests don't clash over one.
        server = BackendServer.start(0);
        // Set after the server is up so requests use this test's port.
        C.BASE_URL = server.url();
    }

    @After
    public void stopApp() throws Exception {
        server.stop();
        // Robolectric keeps static fields between tests while it makes a new App for each one. A
        // request still on its way reads UDBHelp again, so clear it until it stays cleared.
        Field install = UDBHelp.class.getDeclaredField("install");
        install.setAccessible(true);
        do {
            install.set(null, null);
            Thread.sleep(200);
        } while (install.get(null) != null);
        // Dropping the default bus keeps subscribers of an earlier test's activities from
        // receiving this test's events.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    protected static void waitFor(BooleanSupplier condition) {
        // Fails the test after 15 s instead of hanging.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // With the looper PAUSED, posted callbacks run only when idled here.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            try {
                // Gives background threads time to deliver before the next check.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Lets time pass on the main looper (animations, delayed posts). */
    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    protected static <T extends Activity> T open(Class<T> cls, Intent intent) {
        // setup() drives the activity through create, start and resume.
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    protected static <T extends Activity> T open(Class<T> cls) {
        return open(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    /** The activity that the given one started, opened as Android would; it must be of the given class. */
    protected static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("no activity started by " + from.getClass().getSimpleName(), intent != null);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return open(cls, intent);
    }

    /** Signs in as the seed's first adviser and keeps the login as PswLoginFragment does. */
    protected void login() {
        // Blocks until the backend answers.
        AppLoginInfo info = await(com.apt.ApiBusFactory.login(PHONE, "", PASSWORD)).data;
        UDBHelp.getInstall().saveVo(AppLoginInfo.class, info);
        DemoCache.setAccount(info.getUserInfo().getUserId());
        PreferenceHelper.putBoolean("isLogin", true);
    }

    /** The answer of one of the app's requests, waited for on the main looper. */
    protected static <T> T await(Observable<T> observable) {
        Object[] box = new Object[1];
        // An error is only printed; the wait then fails on its timeout.
        observable.subscribe(value -> box[0] = value, Throwable::printStackTrace);
        // A null answer is never seen as arrived, so it ends in a timeout.
        waitFor(() -> box[0] != null);
        @SuppressWarnings("unchecked") T value = (T) box[0];
        return value;
    }

    protected static void click(View view) {
        // performClick returns false when no click listener is set, failing the test.
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The views of a class under root, in layout order. */
    protected static <V extends View> List<V> views(View root, Class<V> cls) {
        List<V> found = new ArrayList<>();
        // Depth-first, parent before children, so the order follows the layout.
        if (cls.isInstance(root)) found.add(cls.cast(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) found.addAll(views(((ViewGroup) root).getChildAt(i), cls));
        }
        return found;
    }

    /** The views of the latest dialog whose text contains this. */
    protected static List<View> inDialog(String text) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches text that contains the label, ignoring case.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found;
    }

    /** Clicks the button (or menu row) with this label in the latest dialog. */
    protected static void press(String label) {
        for (View view : inDialog(label)) {
            // An exact match avoids pressing e.g. a message that only contains the label.
            if (label.equals(((TextView) view).getText().toString())) {
                click(view);
                return;
            }
        }
        throw new AssertionError("no " + label + " in dialog");
    }
}
