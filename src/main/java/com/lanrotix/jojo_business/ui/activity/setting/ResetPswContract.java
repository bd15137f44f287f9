/*
 * Declares what the reset-password presenter must do, which is setPassword, and the two callbacks
 * it reports back through. onAttached is given an empty body here.
 */
package com.lanrotix.jojo_business.ui.activity.setting;

import com.lanrotix.jojo_business.ui.base.BasePresenter;
import com.lanrotix.jojo_business.ui.base.BaseView;

/**
 * 重置登陆密码
 *
 */

public interface ResetPswContract {

    abstract class Presenter extends BasePresenter<View> {

        @Override
        public void onAttached() {
        }

        public abstract void setPassword(String pass);
    }

    interface View extends BaseView {

        void onSetSuccess();

        void onError(int code,String msg);
    }
}
