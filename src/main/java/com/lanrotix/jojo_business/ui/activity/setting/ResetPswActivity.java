/*
 * Lets the user set a new login password: two fields must be non-blank and match, and then the
 * confirmed text goes to the presenter's setPassword. The presenter answers through onSetSuccess,
 * which shows a toast and closes the screen, or through onError, which shows the given message.
 * The header views are restyled in initData. The Butter Knife binding class fills the view fields
 * and routes clicks on the back arrow and the reset button to onViewClicked.
 */
package com.lanrotix.jojo_business.ui.activity.setting;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanrotix.jojo_business.R;
import com.lanrotix.jojo_business.ui.base.BaseActivity;
import com.lanrotix.jojo_business.util.PublicMethod;

/**
 * 重置登陆密码
 *
 */

public class ResetPswActivity extends BaseActivity<ResetPswPresenter> implements ResetPswContract.View {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.txt_left)
    TextView txtLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.txt_right)
    TextView txtRight;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.rlHead)
    RelativeLayout rlHead;
    @BindView(R.id.tvPsw)
    TextView tvPsw;
    @BindView(R.id.etPsw)
    EditText etPsw;
    @BindView(R.id.tvRePsw)
    TextView tvRePsw;
    @BindView(R.id.etRePsw)
    EditText etRePsw;
    @BindView(R.id.tvReset)
    TextView tvReset;

    /**
     * Starts the screen with a plain intent that carries no extras, so the screen needs no input
     * from its caller.
     */
    public static void startResetPswActivity(AppCompatActivity context) {
        Intent starter = new Intent(context, ResetPswActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void initData() {
        imgBack.setVisibility(View.VISIBLE);
        tvTitle.setText("重置登录密码");
        imgBack.setImageResource(R.mipmap.jiantou1);
        tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_33));
        rlHead.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reset_psw;
    }

    @OnClick({R.id.img_back, R.id.tvReset})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.tvReset:
                // Only this emptiness check trims. A password made only of spaces is rejected, but
                // the comparison below and the value sent are untrimmed. For example, "abc "
                // against "abc" fails as a mismatch, and a matching "abc " is sent with its
                // trailing space.
                if (TextUtils.isEmpty(etPsw.getText().toString().trim())) {
                    PublicMethod.showMessage(mContext, "请输入新密码");
                    return;
                }
                if (!etRePsw.getText().toString().equals(etPsw.getText().toString())) {
                    PublicMethod.showMessage(mContext, "两次密码不一致");
                    return;
                }
                // Both fields are known to be equal here, so sending either one gives the same
                // value.
                mPresenter.setPassword(etRePsw.getText().toString());
                break;
        }
    }

    @Override
    public void onSetSuccess() {
        PublicMethod.showMessage(mContext, "修改成功");
        // Closing the screen after success returns the user to whichever screen started it, such
        // as the settings list.
        ResetPswActivity.this.finish();
    }

    @Override
    public void onError(int code, String msg) {
        // The code is ignored. The message is either the server's own text or the presenter's
        // fixed fallback.
        PublicMethod.showMessage(mContext, msg);
    }
}
