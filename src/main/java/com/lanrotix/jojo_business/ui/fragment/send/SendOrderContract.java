/*
 * Pairs the dispatched-order list view with its presenter: the presenter loads one page of
 * assignments for a tab and cancels one by order number, then reports back through the view's
 * list, success, error and completion callbacks.
 */
package com.lanrotix.jojo_business.ui.fragment.send;

import com.lanrotix.jojo_business.bean.response.AssignItemBean;
import com.lanrotix.jojo_business.ui.base.BasePresenter;
import com.lanrotix.jojo_business.ui.base.BaseView;

import java.util.List;

public interface SendOrderContract {

    interface View extends BaseView{
        void onBaseCompleted();
        void addList(List<AssignItemBean> list, boolean more);
        void onSuccess(int position);
        void onError(int code, String msg);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getList(int page, int type, boolean showLoading);
        public abstract void cancelAssign(String orderNo, int position);
        @Override
        public void onAttached() {

        }
    }
}
