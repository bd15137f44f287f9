package com.lanrotix.jojo_business.ui.fragment.main.msg;

import com.alibaba.fastjson.JSONObject;
import com.lanrotix.jojo_business.ui.base.BasePresenter;
import com.lanrotix.jojo_business.ui.base.BaseView;

/**
 * Contract between the messages tab and its presenter.
 */
public interface MsgFragmentContract {

    abstract class Presenter extends BasePresenter<View> {
        @Override
        public void onAttached() {

        }

        /**
         * Fetches the unread count of each MsgEnum category.
         */
        public abstract void getMessageCount();
    }

    interface View extends BaseView {
        /**
         * counts maps each MsgEnum name (assign, integral, package, reservestore) to its count.
         */
        void onCountSuccess(JSONObject counts);

        /**
         * Called after every count response, success or failure, so the pull-to-refresh always
         * ends.
         */
        void onBaseCompleted();
    }
}
