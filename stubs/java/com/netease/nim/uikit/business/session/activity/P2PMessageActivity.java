package com.netease.nim.uikit.business.session.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * Stand-in for NIM UIKit's P2P chat screen (views built in code): the messages of the session with
 * the "account" extra, and a text box whose send button sends a text message through the NIM
 * stand-in.
 */
public class P2PMessageActivity extends Activity {

    private MsgService msgService;
    private String account;
    private TextView messages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        msgService = NIMClient.getService(MsgService.class);
        account = getIntent().getStringExtra("account");
        int pad = (int) (12 * getResources().getDisplayMetrics().density);

        TextView title = new TextView(this);
        title.setText(account);
        title.setTextSize(18);
        title.setPadding(pad, pad, pad, pad);
        messages = new TextView(this);
        messages.setPadding(pad, pad, pad, pad);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(messages);
        EditText input = new EditText(this);
        input.setHint("输入消息");
        Button send = new Button(this);
        send.setText("发送");
        send.setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                return;
            }
            msgService.sendMessage(MessageBuilder.createTextMessage(account, SessionTypeEnum.P2P, text));
            input.setText("");
            showMessages();
        });

        LinearLayout bar = new LinearLayout(this);
        bar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(send);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(title);
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(bar);
        setContentView(root);
        showMessages();
    }

    private void showMessages() {
        StringBuilder text = new StringBuilder();
        for (IMMessage message : msgService.queryMessageListBlock(account)) {
            String from = account.equals(message.getFromAccount()) ? account : "我";
            text.append(from).append("：").append(message.getContent()).append('\n');
        }
        messages.setText(text);
    }
}
