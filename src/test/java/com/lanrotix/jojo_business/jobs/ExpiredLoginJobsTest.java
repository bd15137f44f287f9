/*
 * Checks how the app reacts when the server refuses the login token and when no network is active,
 * first through whole screens and then through BaseSubscriber alone. The expired case saves a
 * changed token, so the main screen's first request is refused. The network case clears the active
 * network before a password reset. The run helper feeds BaseSubscriber one canned response through
 * an Observable and records each call it makes, on a recording BaseView and on its own hooks. The
 * expected lists therefore fix both which calls happen and their order.
 */
package com.lanrotix.jojo_business.jobs;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.EditText;
import android.widget.TextView;

import com.apt.ApiBusFactory;
import com.lanrotix.jojo_business.AppTestBase;
import com.lanrotix.jojo_business.R;
import com.lanrotix.jojo_business.bean.LzyResponse;
import com.lanrotix.jojo_business.bean.response.AppLoginInfo;
import com.lanrotix.jojo_business.network.BaseSubscriber;
import com.lanrotix.jojo_business.ui.activity.MainActivity;
import com.lanrotix.jojo_business.ui.activity.login.LoginActivity;
import com.lanrotix.jojo_business.ui.activity.setting.ResetPswActivity;
import com.lanrotix.jojo_business.ui.base.BaseView;
import com.lanrotix.jojo_business.util.PreferenceHelper;
import com.lanrotix.jojo_business.util.UDBHelp;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An expired login goes back to login; without network nothing is sent. And BaseSubscriber's rules. */
public class ExpiredLoginJobsTest extends AppTestBase {

    /**
     * The exact text passed to the view's error dialog when no network is active; run expects it
     * together with the code -100.
     */
    private static final String NO_NET = "网络连接出了点问题,请检查网络设置吧（00）";

    @Test
    public void expiredLoginSendsUserBackToLogin() {
        login();
        // Reads the saved login back, replaces its token and saves it again, so the next request
        // carries a token the server refuses.
        AppLoginInfo info = (AppLoginInfo) UDBHelp.getInstall().getVo(AppLoginInfo.class, AppLoginInfo.class);
        info.setToken("expired");
        UDBHelp.getInstall().saveVo(AppLoginInfo.class, info);

        MainActivity main = open(MainActivity.class);
        // The main screen finishes itself once its request is refused; waiting on that avoids
        // reading the started activity too early.
        waitFor(main::isFinishing);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // The default of true means this only passes if the stored flag was actually written as
        // false.
        assertFalse(PreferenceHelper.getBoolean("isLogin", true));
    }

    @Test
    public void noNetworkShowsErrorDialogAndSendsNothing() {
        login();
        // A null active network makes the app see no connection before it builds any request.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ResetPswActivity reset = open(ResetPswActivity.class);
        ((EditText) reset.findViewById(R.id.etPsw)).setText("654321");
        ((EditText) reset.findViewById(R.id.etRePsw)).setText("654321");
        click(reset.findViewById(R.id.tvReset));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(NO_NET, ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());

        // A fixed one-second wait gives any request that was sent anyway time to complete before
        // the screen and the password are checked.
        long end = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > end);
        assertFalse(reset.isFinishing());
        // The password is still the old one: the new one never reached the server.
        assertEquals(8201, await(ApiBusFactory.login(PHONE, "", PASSWORD)).statusCode);
    }

    /**
     * Only the status code is set; message and data keep their defaults, and BaseSubscriber routes
     * on the code.
     */
    private static LzyResponse<String> answer(int code) {
        LzyResponse<String> response = new LzyResponse<>();
        response.statusCode = code;
        return response;
    }

    /** Runs a BaseSubscriber on one answer and tells what it called on the view and on itself. */
    private static List<String> run(int code) {
        List<String> calls = new ArrayList<>();
        // dismissLoadDialog records nothing, so the lists show only the load dialog opening,
        // errors and re-login.
        BaseView view = new BaseView() {
            @Override public void showErrorDialog(int c, String msg) { calls.add("error " + c + " " + msg); }
            @Override public void showLoadDialog() { calls.add("load"); }
            @Override public void dismissLoadDialog() { }
            @Override public void reLogin() { calls.add("reLogin"); }
        };
        Observable.just(answer(code)).subscribe(new BaseSubscriber<String>(view) {
            @Override public void onBaseStart() { calls.add("start"); }
            @Override public void onBaseSucceed(LzyResponse<String> r) { calls.add("succeed " + r.statusCode); }
            @Override public void onBaseError(Throwable e) { calls.add("failed"); }
            // The guard keeps "completed" to one entry, so the lists show whether completion
            // happened, not how often.
            @Override public void onBaseCompleted() { if (!calls.contains("completed")) calls.add("completed"); }
        });
        return calls;
    }

    @Test
    public void baseSubscriberRoutesExpiredLoginNoNetworkAndSuccess() {
        // 8201 reaches onBaseSucceed after the load dialog and onBaseStart. 1401 calls reLogin on
        // the view instead of onBaseSucceed. With no network, only the error with -100 and
        // completion are recorded, without load or start.
        assertEquals(Arrays.asList("load", "start", "succeed 8201", "completed"), run(8201));
        assertEquals(Arrays.asList("load", "start", "reLogin", "completed"), run(1401));
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertEquals(Arrays.asList("error -100 " + NO_NET, "completed"), run(8201));
    }
}
