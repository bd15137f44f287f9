package com.lanrotix.jojo_business.ui.fragment.get;

import com.lanrotix.jojo_business.bean.response.AssignItemBean;
import com.lanrotix.jojo_business.ui.base.BasePresenter;
import com.lanrotix.jojo_business.ui.base.BaseView;

import java.util.List;

/**
 * Contract between the received-dispatch list screen and its presenter.
 */
public interface GetOrderContract {

    interface View extends BaseView {
        /**
         * Called after every list response, success or failure, so the refresh and load-more
         * indicators always stop.
         */
        void onBaseCompleted();
        /**
         * more true appends to the shown rows; false replaces them.
         */
        void addList(List<AssignItemBean> list, boolean more);
        /**
         * Position is the adapter index of the row whose confirmation succeeded.
         */
        void onSuccess(int position);
        /**
         * code is the server statusCode, or -1 when the request itself failed.
         */
        void onError(int code, String msg);
    }

    abstract class Presenter extends BasePresenter<View> {
        /**
         * Type is the tab index: 0 all, then the AssignEnum statuses in order.
         */
        public abstract void getList(int page, int type, boolean showLoading);
        public abstract void confirmAssign(String orderNo, int position);
        @Override
        public void onAttached() {

        }
    }
}
