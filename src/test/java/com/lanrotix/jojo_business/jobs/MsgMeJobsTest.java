package com.lanrotix.jojo_business.jobs;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.apt.ApiBusFactory;
import com.lanrotix.jojo_business.AppTestBase;
import com.lanrotix.jojo_business.C;
import com.lanrotix.jojo_business.R;
import com.lanrotix.jojo_business.bean.response.AppLoginInfo;
import com.lanrotix.jojo_business.ui.activity.MainActivity;
import com.lanrotix.jojo_business.ui.activity.login.LoginActivity;
import com.lanrotix.jojo_business.ui.activity.msg.head.MsgExchangeActivity;
import com.lanrotix.jojo_business.ui.activity.setting.ResetPswActivity;
import com.lanrotix.jojo_business.ui.activity.setting.SettingActivity;
import com.lanrotix.jojo_business.ui.activity.setting.center.PersonCenterActivity;
import com.lanrotix.jojo_business.ui.activity.setting.order.MePackageActivity;
import com.lanrotix.jojo_business.ui.activity.setting.order.MyExchangeActivity;
import com.lanrotix.jojo_business.ui.activity.setting.order.MyOrderActivity;
import com.lanrotix.jojo_business.ui.activity.store.get.MyGetOrderActivity;
import com.lanrotix.jojo_business.ui.activity.store.send.MySendOrderActivity;
import com.lanrotix.jojo_business.ui.fragment.main.me.MeFragment;
import com.lanrotix.jojo_business.ui.fragment.main.msg.MsgFragment;
import com.lanrotix.jojo_business.util.PreferenceHelper;
import com.lanrotix.jojo_business.util.PublicMethod;
import com.lanrotix.jojo_business.util.UDBHelp;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.album.AlbumFile;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import static com.lanrotix.jojo_business.jobs.LoginJobsTest.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Messages tab, me tab, profile, settings, reset password. */
public class MsgMeJobsTest extends AppTestBase {

    /** Moves MainActivity to the me tab and waits for its profile. */
    private View meTab(MainActivity main) {
        // Indicator child 1 is the me tab; child 0 is the messages tab.
        click(((ViewGroup) main.findViewById(R.id.main_indicator)).getChildAt(1));
        View me = page(main, MeFragment.class);
        // The store name is filled only when the profile answer arrives, so empty text means not
        // loaded yet.
        waitFor(() -> !text(me, R.id.tvStoreName).isEmpty());
        return me;
    }

    /**
     * The second child of an item layout holds its right-hand text.
     */
    private static String right(View root, int id) {
        return ((TextView) ((ViewGroup) root.findViewById(id)).getChildAt(1)).getText().toString();
    }

    /** A finger drag by dy over the layout (down at its middle); waits until its header/footer is gone again. */
    private static void pull(SmartRefreshLayout layout, float dy) {
        // All events share the down time t. Event times step 10 ms apart so the layout sees a
        // drag, not a tap.
        long t = SystemClock.uptimeMillis();
        // Starting at the vertical middle leaves room to drag either way: negative dy drags up to
        // load more, positive dy drags down to refresh.
        float y = layout.getHeight() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, y, 0));
        // Four moves of dy/4 each; with dy 400 the finger passes y+100, y+200, y+300 and y+400.
        for (int i = 1; i <= 4; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 50, y + dy * i / 4, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 50, y + dy, 0));
        // The hint must be visible right after the drag, which proves the pull took effect; the
        // wait lets the load finish.
        View hint = layout.getChildAt(0);
        assertEquals(View.VISIBLE, hint.getVisibility());
        waitFor(() -> {
            // Idling inside the condition lets the layout's animation run between checks.
            idleFor(50);
            return hint.getVisibility() != View.VISIBLE;
        });
    }

    @Test
    public void messagesTabCountsOpenCategoryListsAndRecentChats() {
        login();
        MainActivity main = open(MainActivity.class);
        View msg = page(main, MsgFragment.class);
        // The package count reading "2" marks the counts as loaded; the other three are read after
        // it.
        waitFor(() -> text(msg, R.id.tvPackageNum).equals("2"));
        assertEquals("1", text(msg, R.id.tvAssignNum));
        assertEquals("1", text(msg, R.id.tvIntegralNum));
        assertEquals("1", text(msg, R.id.tvReservestoreNum));

        click(msg.findViewById(R.id.llPackage));
        MsgExchangeActivity list = next(main, MsgExchangeActivity.class);
        assertEquals("套餐消息", ((TextView) list.findViewById(R.id.tvTitle)).getText().toString());
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // Check both counts: the adapter can hold the data before RecyclerView has laid out the
        // rows that getChildAt reads.
        waitFor(() -> rows.getAdapter().getItemCount() == 2 && rows.getChildCount() == 2);
        assertEquals("新的套餐订单", text(rows.getChildAt(0), R.id.tvTitle));
        // the list was read, and its UpdateListEvent reloads the tab's counts
        waitFor(() -> text(msg, R.id.tvPackageNum).equals("0"));
        // load more brings an empty page 2: the rows stay; a pull to refresh loads page 1 again
        SmartRefreshLayout refresh = list.findViewById(R.id.refreshLayout);
        // Dragging up loads more. Page 2 is empty, so the count stays 2.
        pull(refresh, -400);
        assertEquals(2, rows.getAdapter().getItemCount());
        // Dragging down reloads page 1. The count is 2 again, not 4.
        pull(refresh, 400);
        assertEquals(2, rows.getAdapter().getItemCount());

        // a chat opened (about, on the me tab) and a text sent shows among the recent chats
        click(meTab(main).findViewById(R.id.ilAboutMe));
        P2PMessageActivity chat = next(main, P2PMessageActivity.class);
        View root = chat.getWindow().getDecorView();
        views(root, EditText.class).get(0).setText("你好");
        // The chat screen has more than one Button, so the send button is found by its text.
        click(views(root, Button.class).stream().filter(b -> b.getText().toString().equals("发送")).findFirst().get());
        // Back to the messages tab (child 0), where the recent chats are listed.
        click(((ViewGroup) main.findViewById(R.id.main_indicator)).getChildAt(0));
        RecyclerView recent = msg.findViewById(R.id.recyclerView);
        // newest first; the stand-in keeps the chats of earlier tests in this process
        waitFor(() -> recent.getChildCount() > 0 && text(recent.getChildAt(0), R.id.tvName).equals("100001"));
        assertEquals("你好", text(recent.getChildAt(0), R.id.tvContent));
        click(recent.getChildAt(0));
        assertEquals("100001", next(main, P2PMessageActivity.class).getIntent().getStringExtra("account"));
    }

    @Test
    public void meTabShowsProfileAndCountsAndEachEntryOpensItsScreen() {
        login();
        MainActivity main = open(MainActivity.class);
        View me = meTab(main);
        assertEquals("林小夏", text(me, R.id.tvName));
        assertEquals("夜航酒吧", text(me, R.id.tvStoreName));
        assertEquals("接单中", text(me, R.id.tvStatue));
        assertEquals("2个待到店", right(me, R.id.ilMeOrder));
        assertEquals("2个待使用", right(me, R.id.ilMePackage));
        assertEquals("2个待使用", right(me, R.id.ilMeExchange));
        assertEquals("2个待确认", right(me, R.id.ilMeGet));

        // Each pair is the view clicked on the me tab and the activity it must start.
        Object[][] entries = {{R.id.imgRight, SettingActivity.class}, {R.id.rlCenter, PersonCenterActivity.class},
                {R.id.ilMeOrder, MyOrderActivity.class}, {R.id.ilMePackage, MePackageActivity.class},
                {R.id.ilMeExchange, MyExchangeActivity.class}, {R.id.ilMeGet, MyGetOrderActivity.class},
                {R.id.ilMeSend, MySendOrderActivity.class}, {R.id.ilAboutMe, P2PMessageActivity.class}};
        Intent started = null;
        for (Object[] entry : entries) {
            click(me.findViewById((Integer) entry[0]));
            // getNextStartedActivity removes the intent it returns, so each click is checked
            // against its own intent.
            started = shadowOf(main).getNextStartedActivity();
            assertEquals(((Class<?>) entry[1]).getName(), started.getComponent().getClassName());
        }
        // started holds the last entry's intent, the about-me chat.
        assertEquals("100001", started.getStringExtra("account"));
    }

    @Test
    public void meTabRefreshThatFailsShowsNetworkErrorAndCanBePulledAgain() {
        login();
        MainActivity main = open(MainActivity.class);
        View me = meTab(main);
        SmartRefreshLayout refresh = me.findViewById(R.id.refreshLayout);
        idleFor(500); // the first load's finishRefresh
        String backend = C.BASE_URL;
        // Nothing listens on localhost port 1, so the refresh fails with a network error.
        C.BASE_URL = "http://localhost:1/";
        assertTrue(refresh.autoRefresh());
        waitFor(() -> "网络异常".equals(toast()));
        // Restored at once so the second pull and later requests reach the server again.
        C.BASE_URL = backend;
        idleFor(500);
        // autoRefresh returns true only if the layout could start a refresh, which shows the
        // failed refresh was ended.
        assertTrue(refresh.autoRefresh());
    }

    @Test
    public void profileChangesSexOnlineStateAndNicknameWhichTheServerThenReports() {
        login();
        MainActivity main = open(MainActivity.class);
        View me = meTab(main);
        click(me.findViewById(R.id.rlCenter));
        PersonCenterActivity center = next(main, PersonCenterActivity.class);
        EditText name = center.findViewById(R.id.etName);
        assertEquals("林小夏", name.getText().toString());
        TextView sex = center.findViewById(R.id.tvSex);
        assertEquals("女", sex.getText().toString());

        // a blank nickname sends nothing (no request, so no loading dialog of this screen) and stays
        name.setText("  ");
        // An unchanged latest dialog after Save means no loading dialog was opened.
        android.app.Dialog before = ShadowDialog.getLatestDialog();
        click(center.findViewById(R.id.tvSave));
        assertEquals(before, ShadowDialog.getLatestDialog());
        assertFalse(center.isFinishing());

        click(sex);
        press("男");
        assertEquals("男", sex.getText().toString());
        TextView birthday = center.findViewById(R.id.tvAge);
        assertEquals("1996-05-20", birthday.getText().toString());
        click(birthday);
        press("确定"); // the picker opens at today
        assertEquals(PublicMethod.getDate(new Date()), birthday.getText().toString());
        View online = center.findViewById(R.id.sbDynamic);
        online.performClick(); // a switch without click listener answers false
        press("取消");
        // Cancel keeps the switch as it was; only confirming turns it off.
        assertTrue(((android.widget.Checkable) online).isChecked());
        online.performClick();
        press("确定");
        assertFalse(((android.widget.Checkable) online).isChecked());

        name.setText("夏夏");
        click(center.findViewById(R.id.tvSave));
        waitFor(center::isFinishing);
        assertEquals("保存成功", toast());
        ((SmartRefreshLayout) me.findViewById(R.id.refreshLayout)).autoRefresh();
        // The refresh reloads the profile, so the new nickname and "休息中" show the server stored
        // them.
        waitFor(() -> text(me, R.id.tvName).equals("夏夏"));
        assertEquals("休息中", text(me, R.id.tvStatue));
        String info = await(ApiBusFactory.getAdviserInfo(new HashMap<>())).data;
        // The sex chosen as "男" is stored as "boy".
        assertEquals("boy", JSON.parseObject(info).getString("sex"));
        // The birthday stored is today's date, as chosen in the picker.
        assertEquals(birthday.getText().toString(), JSON.parseObject(info).getString("birthday"));
    }

    /** Chooses these paths as the new avatar, as Album's result does, and presses Save. */
    private static void saveWithAvatar(PersonCenterActivity center, String... paths) throws Exception {
        ArrayList<AlbumFile> files = new ArrayList<>();
        for (String path : paths) {
            AlbumFile file = new AlbumFile();
            file.setPath(path);
            files.add(file);
        }
        // mAlbumFiles is private; setting it by reflection stands in for the album picker's
        // result.
        Field chosen = PersonCenterActivity.class.getDeclaredField("mAlbumFiles");
        chosen.setAccessible(true);
        chosen.set(center, files);
        click(center.findViewById(R.id.tvSave));
    }

    @Test
    public void profileAvatarUploadThatFailsOrIsRefusedSaysSoAndAnUploadedOneIsSaved() throws Exception {
        login();
        MainActivity main = open(MainActivity.class);
        click(meTab(main).findViewById(R.id.rlCenter));
        PersonCenterActivity center = next(main, PersonCenterActivity.class);
        File picture = new File(app.getCacheDir(), "head.png");
        // Any content will do; the upload needs only an existing local file.
        Files.write(picture.toPath(), new byte[]{1, 2, 3});

        String backend = C.BASE_URL;
        // With the backend unreachable, the upload fails and "保存失败" is shown.
        C.BASE_URL = "http://localhost:1/";
        saveWithAvatar(center, picture.getPath());
        waitFor(() -> "保存失败".equals(toast()));
        // Restored before the next try, which must reach the server to be refused.
        C.BASE_URL = backend;
        // only a remote picture: the server gets no file and refuses
        saveWithAvatar(center, backend + "files/head.png");
        waitFor(() -> "没有收到文件".equals(toast()));
        assertFalse(center.isFinishing());

        saveWithAvatar(center, picture.getPath());
        waitFor(center::isFinishing);
        assertEquals("保存成功", toast());
        String logo = JSON.parseObject(await(ApiBusFactory.getAdviserInfo(new HashMap<>())).data).getString("urlLogo");
        // The message shows the actual logo URL when the check fails.
        assertTrue(logo, logo.startsWith(backend + "files/upload/"));
    }

    private SettingActivity openSettings() {
        login();
        MainActivity main = open(MainActivity.class);
        click(meTab(main).findViewById(R.id.imgRight));
        return next(main, SettingActivity.class);
    }

    @Test
    public void settingsShowAndClearCacheShowVersionAndLogOut() throws Exception {
        // 2048 bytes is 2.00KB before the image loader's cache adds to it; the pattern below
        // accepts 2.00KB to 9.99KB.
        Files.write(new File(app.getCacheDir(), "pic.cache").toPath(), new byte[2048]);
        SettingActivity settings = openSettings();
        // the file written plus what the image loader cached
        assertTrue(right(settings.getWindow().getDecorView(), R.id.ilMePackage).matches("[2-9]\\.\\d\\dKB"));
        assertEquals("当前版本: 1.0", right(settings.getWindow().getDecorView(), R.id.ilMeAbout));
        click(settings.findViewById(R.id.ilMePackage));
        // 1100 ms of looper time must pass before the size shows "0B".
        idleFor(1100);
        assertEquals("0B", right(settings.getWindow().getDecorView(), R.id.ilMePackage));

        // Kept from before logout so it can be put back to ask the server afterwards.
        AppLoginInfo saved = (AppLoginInfo) UDBHelp.getInstall().getVo(AppLoginInfo.class, AppLoginInfo.class);
        click(settings.findViewById(R.id.tvLogout));
        press("确定");
        waitFor(settings::isFinishing);
        next(settings, LoginActivity.class);
        assertFalse(PreferenceHelper.getBoolean("isLogin", true));
        // the server dropped the old token
        UDBHelp.getInstall().saveVo(AppLoginInfo.class, saved);
        // 1401 is the status that BaseSubscriber sends to reLogin.
        assertEquals(1401, await(ApiBusFactory.getAdviserInfo(new HashMap<>())).statusCode);
    }

    @Test
    public void resetPasswordChecksInputAndTheNewPasswordReplacesTheOld() {
        SettingActivity settings = openSettings();
        click(settings.findViewById(R.id.ilMeOrder));
        ResetPswActivity reset = next(settings, ResetPswActivity.class);
        EditText psw = reset.findViewById(R.id.etPsw);
        EditText again = reset.findViewById(R.id.etRePsw);
        View ok = reset.findViewById(R.id.tvReset);
        // Blanks count as no password.
        psw.setText("   ");
        click(ok);
        assertEquals("请输入新密码", toast());
        psw.setText("abc123");
        again.setText("abc124");
        click(ok);
        assertEquals("两次密码不一致", toast());
        again.setText("abc123");
        click(ok);
        waitFor(reset::isFinishing);
        assertEquals("修改成功", toast());
        // Login succeeds with the new password and no longer with the old one.
        assertEquals(8201, await(ApiBusFactory.login(PHONE, "", "abc123")).statusCode);
        assertNotEquals(8201, await(ApiBusFactory.login(PHONE, "", PASSWORD)).statusCode);
    }
}
