/*
 * Drives two messaging paths end to end under Robolectric. The first logs in, opens the
 * reservation list and taps the first visible chat button. It then types into the chat screen,
 * sends, and checks that the server recorded one chat with its sender, recipient and text. The
 * second hands a push message to the push agent and follows the service intents by hand: the push
 * service starts the notification service, and handling that service's intent leaves one posted
 * notification in the notification manager.
 */
package com.lanrotix.jojo_business.jobs;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.lanrotix.jojo_business.AppTestBase;
import com.lanrotix.jojo_business.R;
import com.lanrotix.jojo_business.service.MyNotificationService;
import com.lanrotix.jojo_business.service.UmengNotificationService;
import com.lanrotix.jojo_business.ui.activity.setting.order.MyOrderActivity;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.umeng.message.PushAgent;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;
import java.util.function.Predicate;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Chat messages forwarded to the server, and a push message shown as a notification. */
public class ChatPushJobsTest extends AppTestBase {

    @Test
    public void chatFromReservationForwardsSentTextToServer() {
        login();
        MyOrderActivity orders = open(MyOrderActivity.class);
        View root = orders.getWindow().getDecorView();
        // Only shown views count, because the screen may also hold hidden chat buttons. The wait
        // and the click reuse this predicate, so both test the same condition.
        Predicate<View> chatButton = v -> v.getId() == R.id.tvChat && v.isShown();
        // The rows appear after the screen opens, so each check searches the whole view tree again
        // until a matching button exists.
        waitFor(() -> views(root, View.class).stream().anyMatch(chatButton));
        click(views(root, View.class).stream().filter(chatButton).findFirst().get());

        P2PMessageActivity chat = next(orders, P2PMessageActivity.class);
        assertEquals("200001", chat.getIntent().getStringExtra("account"));
        View page = chat.getWindow().getDecorView();
        views(page, EditText.class).get(0).setText("您的卡座已留好");
        click(views(page, Button.class).get(0));
        // Sending does not finish before click returns. The wait ends once the server has recorded
        // a chat, and a size of exactly one also rules out a second send.
        waitFor(() -> server.chats().size() == 1);
        JSONObject sent = server.chats().getJSONObject(0);
        assertEquals("200001", sent.getString("recipientUserId"));
        assertEquals("您的卡座已留好", sent.getString("content"));
        assertEquals("100101", sent.getString("fromUserId"));
    }

    @Test
    public void pushMessageIsShownAsNotification() {
        PushAgent.getInstance(app).deliver("您有一条新的派单");
        Intent push = shadowOf(app).getNextStartedService();
        assertEquals(UmengNotificationService.class.getName(), push.getComponent().getClassName());
        // Robolectric only records that a service was started, so the test builds the service from
        // the captured intent and calls startCommand to run it.
        Robolectric.buildService(UmengNotificationService.class, push).create().startCommand(0, 1);

        Intent show = shadowOf(app).getNextStartedService();
        assertEquals(MyNotificationService.class.getName(), show.getComponent().getClassName());
        // handleIntent runs the IntentService's work on the test thread. Its notification is
        // therefore in the shadow notification manager before the next line reads it.
        Robolectric.buildIntentService(MyNotificationService.class, show).create().handleIntent();
        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("您有一条新的派单", shown.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }
}
