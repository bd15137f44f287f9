/*
 * Defines the main screen's view–presenter pair: the presenter requests update data with a
 * parameter map, and the view receives the resulting VersionBean through checkAppUpdate.
 */
package com.lanrotix.jojo_business.ui.activity;

import com.lanrotix.jojo_business.bean.VersionBean;
import com.lanrotix.jojo_business.ui.base.BasePresenter;
import com.lanrotix.jojo_business.ui.base.BaseView;

import java.util.HashMap;

public interface MainContract {
    abstract class Presenter extends BasePresenter<View> {
        @Override
        public void onAttached() {

        }

        public abstract void getAppUpdate(HashMap<String, String> params);
    }

    interface View extends BaseView {
        void checkAppUpdate(VersionBean versionInfoBean);
    }
}
