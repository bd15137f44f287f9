/*
 * SMS-code login screen: the send button asks the presenter to text a code to the phone number,
 * and the login button sends the number with that code. A sent code starts the countdown on the
 * send button. A successful server login saves the record and signs in to the NIM IM service, and
 * only the IM callback opens MainActivity. Errors from both requests and from the IM step are
 * shown as messages through onLoginError.
 */
package com.lanrotix.jojo_business.ui.fragment.login;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanrotix.jojo_business.App;
import com.lanrotix.jojo_business.DemoCache;
import com.lanrotix.jojo_business.R;
import com.lanrotix.jojo_business.bean.response.AppLoginInfo;
import com.lanrotix.jojo_business.ui.activity.MainActivity;
import com.lanrotix.jojo_business.ui.base.BaseFragment;
import com.lanrotix.jojo_business.util.PreferenceHelper;
import com.lanrotix.jojo_business.util.PublicMethod;
import com.lanrotix.jojo_business.util.UDBHelp;
import com.lanrotix.jojo_business.util.log.LogUtil;
import com.lanrotix.jojo_business.view.countdown.CountDownTextView;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

public class SmsLoginFragment extends BaseFragment<LoginFragmentPresenter> implements LoginFragmentContract.View{

    @BindView(R.id.etAccount)
    EditText etAccount;
    @BindView(R.id.count_send)
    CountDownTextView countSend;
    @BindView(R.id.llAccount)
    LinearLayout llAccount;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.etPwd)
    EditText etPwd;
    @BindView(R.id.line3)
    View line3;
    @BindView(R.id.rl_pwd_login)
    RelativeLayout rlPwdLogin;
    @BindView(R.id.btnLogin)
    Button btnLogin;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sms_login;
    }

    @Override
    protected void initData() {

    }


    @Override
    public void onLoginError(int type, String info) {
        // Both send and login failures arrive here; type is not used.
        PublicMethod.showMessage(mContext,info);
    }
    @Override
    public void onSendSmsCodeSuccess() {
        // The countdown starts only after the server confirms the send, so a failed send leaves
        // the button as it was.
        PublicMethod.showMessage(mContext,"发送成功");
        // The count is set to 60 * 1000 = 60000 before toStart runs.
        countSend.setTime(60 * 1000);
        countSend.toStart();
    }

    @Override
    public void onLoginSuccess(AppLoginInfo baseBean) {
        // Saved before the IM login, so the record stays even if the IM step fails.
        UDBHelp.getInstall().saveVo(AppLoginInfo.class,baseBean);
        LoginInfo info = new LoginInfo(baseBean.getUserInfo().getUserId(), baseBean.getToken());

        RequestCallbackWrapper<LoginInfo> callback =
                new RequestCallbackWrapper<LoginInfo>() {

                    @Override
                    public void onResult(int code, LoginInfo result, Throwable exception) {
                        LogUtil.i(this, "real login, code=" + code);
                        // Same 200/302 handling as the password screen; any other code leaves the
                        // user on this screen with a message.
                        if (code == 200) {
                            DemoCache.setAccount(baseBean.getUserInfo().getUserId());
                            NimUIKit.loginSuccess(baseBean.getUserInfo().getUserId());
                            App.setUmengAlias(baseBean.getUserInfo().getUserId());
                            // Stored before the isAdded check, so the logged-in state survives
                            // even if the screen is gone.
                            PreferenceHelper.putBoolean("isLogin",true);
                            // The screen may have been left while the login was on its way.
                            if (!isAdded()) return;
                            startActivity(new Intent(mContext, MainActivity.class));
                            // getActivity is non-null here because isAdded returned true just
                            // above.
                            getActivity().finish();
                        } else if (code == 302) {
                            DemoCache.setAccount(baseBean.getUserInfo().getUserId());
                            App.setUmengAlias(baseBean.getUserInfo().getUserId());
                            PreferenceHelper.putBoolean("isLogin",true);
                            if (!isAdded()) return;
                            startActivity(new Intent(mContext, MainActivity.class));
                            getActivity().finish();
                        } else {
                            // The IM code becomes the error type, with a fixed message.
                            onLoginError(code, "登录失败");
                        }
                    }
                };
        // The request starts here; onResult picks the next step.
        NIMClient.getService(AuthService.class).login(info).setCallback(callback);
    }

    @OnClick({R.id.count_send, R.id.btnLogin})
    public void onViewClicked(View view) {
        // All fields are trimmed first, so spaces alone count as empty.
        switch (view.getId()) {
            case R.id.count_send:
                // Only the number is needed to request a code.
                if(TextUtils.isEmpty(etAccount.getText().toString().trim())){
                    PublicMethod.showMessage(mContext, "请填写手机号码");
                    return;
                }
                mPresenter.sendSms(etAccount.getText().toString().trim());
                break;
            case R.id.btnLogin:
                if(TextUtils.isEmpty(etAccount.getText().toString().trim())){
                    PublicMethod.showMessage(mContext, "请填写手机号码");
                    return;
                }
                if(TextUtils.isEmpty(etPwd.getText().toString().trim())){
                    PublicMethod.showMessage(mContext, "请填写验证码");
                    return;
                }
                // The password slot is an empty string; the trimmed code fills the third argument,
                // which the presenter passes on as smscode.
                mPresenter.login(etAccount.getText().toString().trim(), "", etPwd.getText().toString().trim());
                break;
        }
    }
}
