/*
 * Pairs the login screens with their presenter: screens call login or sendSms, and results come
 * back through one of three View callbacks.
 */
package com.lanrotix.jojo_business.ui.fragment.login;

import com.lanrotix.jojo_business.bean.response.AppLoginInfo;
import com.lanrotix.jojo_business.ui.base.BasePresenter;
import com.lanrotix.jojo_business.ui.base.BaseView;

public interface LoginFragmentContract {
    interface View extends BaseView {
        /**
         * type is the server status code, the IM login code, or -1 when the request itself failed.
         */
        void onLoginError(int type, String info);
        void onLoginSuccess(AppLoginInfo baseBean);
        void onSendSmsCodeSuccess();
    }

    abstract class Presenter extends BasePresenter<LoginFragmentContract.View> {
        @Override
        public void onAttached() {
        }


        public abstract void login(String account, String pwd, String smscode);
        public abstract void sendSms(String account);
    }
}
