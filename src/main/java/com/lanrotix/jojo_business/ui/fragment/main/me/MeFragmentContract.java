/*
 * Pairs a presenter holding one request for the user's center data with a view that receives
 * either the parsed data or an error code and message.
 */
package com.lanrotix.jojo_business.ui.fragment.main.me;

import com.lanrotix.jojo_business.bean.response.AppCenterBean;
import com.lanrotix.jojo_business.ui.base.BasePresenter;
import com.lanrotix.jojo_business.ui.base.BaseView;

public interface MeFragmentContract {

    abstract class Presenter extends BasePresenter<View> {
        @Override
        public void onAttached() {

        }
        public abstract void getAdviserInfo();
    }

    interface View extends BaseView {
        void onUpdateError(int code, String msg);
        void onUpdateSuccss(AppCenterBean respose);

    }
}
