/*
 * Password login screen: it checks that both fields are filled, asks the presenter to log in, and
 * on server success saves the login record and then signs in to the NIM IM service with the
 * returned user id and token. Only after the IM callback reports success does it mark the app as
 * logged in and open MainActivity. The forgot-password link hands over to the SMS screen in the
 * host activity.
 */
package com.lanrotix.jojo_business.ui.fragment.login;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanrotix.jojo_business.App;
import com.lanrotix.jojo_business.DemoCache;
import com.lanrotix.jojo_business.R;
import com.lanrotix.jojo_business.bean.response.AppLoginInfo;
import com.lanrotix.jojo_business.ui.activity.MainActivity;
import com.lanrotix.jojo_business.ui.activity.login.LoginActivity;
import com.lanrotix.jojo_business.ui.base.BaseFragment;
import com.lanrotix.jojo_business.util.PreferenceHelper;
import com.lanrotix.jojo_business.util.PublicMethod;
import com.lanrotix.jojo_business.util.UDBHelp;
import com.lanrotix.jojo_business.util.log.LogUtil;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

import java.util.Objects;

public class PswLoginFragment extends BaseFragment<LoginFragmentPresenter> implements LoginFragmentContract.View{

    @BindView(R.id.etAccount)
    EditText etAccount;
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
    @BindView(R.id.tvForgetPsw)
    TextView tvForgetPsw;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_psw_login;
    }

    @Override
    protected void initData() {

    }

    /**
     * Both fields are trimmed before checking and sending, so input of only spaces counts as
     * empty, and spaces at either end of a password are dropped.
     */
    @OnClick({R.id.btnLogin, R.id.tvForgetPsw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnLogin:
                if(TextUtils.isEmpty(etAccount.getText().toString().trim())){
                    PublicMethod.showMessage(mContext, "请填写账号");
                    return;
                }
                if(TextUtils.isEmpty(etPwd.getText().toString().trim())){
                    PublicMethod.showMessage(mContext, "请填写密码");
                    return;
                }
                // An empty string fills the SMS code slot, because this screen logs in by password
                // only.
                mPresenter.login(etAccount.getText().toString().trim(),etPwd.getText().toString().trim(),"");
                break;
            case R.id.tvForgetPsw:
                ((LoginActivity) Objects.requireNonNull(getActivity())).selectSmsView();
                break;
        }
    }

    /**
     * Nothing to do here: this screen's clicks only ever call login.
     */
    @Override
    public void onSendSmsCodeSuccess() {

    }

    /**
     * Shows the message only; type is not used.
     */
    @Override
    public void onLoginError(int type, String info) {
        PublicMethod.showMessage(mContext,info);
    }

    @Override
    public void onLoginSuccess(AppLoginInfo baseBean) {
        // The server login record is saved before the IM login, so it stays stored even if the IM
        // step then fails.
        UDBHelp.getInstall().saveVo(AppLoginInfo.class,baseBean);
        LoginInfo info = new LoginInfo(baseBean.getUserInfo().getUserId(), baseBean.getToken());

        // The callback keeps baseBean so each branch can read the user id again when the SDK
        // answers.
        RequestCallbackWrapper<LoginInfo> callback =
                new RequestCallbackWrapper<LoginInfo>() {

                    @Override
                    public void onResult(int code, LoginInfo result, Throwable exception) {
                        LogUtil.i(this, "real login, code=" + code);
                        // Only codes 200 and 302 lead to MainActivity; 302 skips
                        // NimUIKit.loginSuccess. Any other code leaves the user here with a
                        // message.
                        if (code == 200) {
                            DemoCache.setAccount(baseBean.getUserInfo().getUserId());
                            NimUIKit.loginSuccess(baseBean.getUserInfo().getUserId());
                            App.setUmengAlias(baseBean.getUserInfo().getUserId());
                            // These account and flag writes come before the isAdded check, so the
                            // logged-in state is kept even when the screen is gone.
                            PreferenceHelper.putBoolean("isLogin",true);
                            // The screen may have been left while the login was on its way.
                            if (!isAdded()) return;
                            startActivity(new Intent(mContext, MainActivity.class));
                            Objects.requireNonNull(getActivity()).finish();
                        } else if (code == 302) {
                            DemoCache.setAccount(baseBean.getUserInfo().getUserId());
                            App.setUmengAlias(baseBean.getUserInfo().getUserId());
                            PreferenceHelper.putBoolean("isLogin",true);
                            if (!isAdded()) return;
                            startActivity(new Intent(mContext, MainActivity.class));
                            Objects.requireNonNull(getActivity()).finish();
                        } else {
                            // The IM code becomes the error type and a fixed message is shown; the
                            // server record saved earlier stays.
                            onLoginError(code, "登录失败");
                        }
                    }
                };
        // The request starts here; onResult decides the next screen.
        NIMClient.getService(AuthService.class).login(info).setCallback(callback);
    }
}
