/*
 * Walks the login flows through real activities: the splash screen's routing, password login with
 * its input checks, SMS code login, and a login answer delivered to a fragment whose screen has
 * already been closed. openLogin is the shared entry point: it lets the splash screen's timed step
 * run and returns the LoginActivity that the splash screen started. page finds a tab's view by
 * fragment type, and ScanJobTest reuses it for the main screen.
 */
package com.lanrotix.jojo_business.jobs;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;

import com.apt.ApiBusFactory;
import com.lanrotix.jojo_business.AppTestBase;
import com.lanrotix.jojo_business.ImageManager;
import com.lanrotix.jojo_business.R;
import com.lanrotix.jojo_business.ui.activity.MainActivity;
import com.lanrotix.jojo_business.ui.activity.login.LoginActivity;
import com.lanrotix.jojo_business.ui.activity.login.SplashActivity;
import com.lanrotix.jojo_business.ui.fragment.login.PswLoginFragment;
import com.lanrotix.jojo_business.ui.fragment.login.SmsLoginFragment;
import com.lanrotix.jojo_business.util.PreferenceHelper;
import com.umeng.message.PushAgent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start, password login, SMS login. */
public class LoginJobsTest extends AppTestBase {

    /**
     * Returns the view of the first fragment of the given type in the activity's support fragment
     * manager. When none is attached, the test fails with the type's simple name instead of going
     * on with a null view.
     */
    static <F extends Fragment> View page(AppCompatActivity activity, Class<F> cls) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError(cls.getSimpleName() + " not shown");
    }

    private LoginActivity openLogin() {
        SplashActivity splash = open(SplashActivity.class);
        // Idling 1500 ms lets the splash screen's timed step run. The splash screen must then be
        // finishing and must have started the login screen.
        idleFor(1500);
        assertTrue(splash.isFinishing());
        return next(splash, LoginActivity.class);
    }

    @Test
    public void startOpensLoginWithoutSavedLoginAndMainWithIt() {
        // The app's image loader must already exist once the app is up, before any screen loads
        // pictures.
        assertNotNull(ImageManager.getImageLoader());
        openLogin();

        // With a saved login, the same start leads to the main screen instead of the login screen.
        login();
        SplashActivity splash = open(SplashActivity.class);
        idleFor(1500);
        next(splash, MainActivity.class);
    }

    @Test
    public void passwordLoginChecksInputShowsRefusalAndOpensMain() {
        LoginActivity login = openLogin();
        View psw = page(login, PswLoginFragment.class);
        // With both fields empty, the account is checked first; the password message only appears
        // once an account is filled in.
        click(psw.findViewById(R.id.btnLogin));
        assertEquals("请填写账号", toast());
        ((EditText) psw.findViewById(R.id.etAccount)).setText(PHONE);
        click(psw.findViewById(R.id.btnLogin));
        assertEquals("请填写密码", toast());

        ((EditText) psw.findViewById(R.id.etPwd)).setText("wrong");
        click(psw.findViewById(R.id.btnLogin));
        // The refusal text comes from the server, so the wait only asks for a toast that is not
        // one of the input-check messages. The login screen must stay open.
        waitFor(() -> toast() != null && !toast().startsWith("请填写"));
        assertTrue(!login.isFinishing());

        ((EditText) psw.findViewById(R.id.etPwd)).setText(PASSWORD);
        click(psw.findViewById(R.id.btnLogin));
        waitFor(login::isFinishing);
        next(login, MainActivity.class);
        // A successful login stores isLogin and sets the push alias to 100101, the same id the
        // chat test sees as the sender.
        assertTrue(PreferenceHelper.getBoolean("isLogin", false));
        assertEquals("100101", PushAgent.getInstance(app).getAlias());
    }

    @Test
    public void smsLoginSendsCodeThenLogsInAndForgotPasswordSwitchesTab() {
        LoginActivity login = openLogin();
        // The forgot-password link on the password tab moves the pager to index 1, the SMS tab.
        click(page(login, PswLoginFragment.class).findViewById(R.id.tvForgetPsw));
        assertEquals(1, ((android.support.v4.view.ViewPager) login.findViewById(R.id.main_viewPager)).getCurrentItem());

        View sms = page(login, SmsLoginFragment.class);
        ((EditText) sms.findViewById(R.id.etAccount)).setText(PHONE);
        View send = sms.findViewById(R.id.count_send);
        click(send);
        // The code is read from the server's record for the phone. Waiting also for the send
        // button to be disabled shows that the countdown has started.
        waitFor(() -> server.lastCode(PHONE) != null && !send.isEnabled());
        ((EditText) sms.findViewById(R.id.etPwd)).setText(server.lastCode(PHONE));
        click(sms.findViewById(R.id.btnLogin));
        waitFor(login::isFinishing);
        next(login, MainActivity.class);
    }

    @Test
    public void smsLoginAnsweredAfterTheScreenWasLeftIsKept() {
        // setup() runs the activity through resume, so its fragments are attached before the loop
        // looks for the SMS tab.
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        for (Fragment fragment : controller.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SmsLoginFragment) {
                ((SmsLoginFragment) fragment).onLoginSuccess(await(ApiBusFactory.login(PHONE, "", PASSWORD)).data);
            }
        }
        // The user leaves before the messaging sign-in answers.
        controller.pause().stop().destroy();
        // Idling the main looper runs whatever the login callback posted. The login must be stored
        // even though the screen is destroyed, and no new activity may have been started.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(PreferenceHelper.getBoolean("isLogin", false));
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }
}
