/*
 * Pairs the sent-orders view and presenter: the presenter's getData fetches the totals and hands
 * them to View.setData.
 */
package com.lanrotix.jojo_business.ui.activity.store.send;

import com.lanrotix.jojo_business.bean.response.AssignInfoBean;
import com.lanrotix.jojo_business.ui.base.BasePresenter;
import com.lanrotix.jojo_business.ui.base.BaseView;

public interface MySendOrderContract {
    interface View extends BaseView {
        void setData(AssignInfoBean bean);

    }

    abstract class Presenter extends BasePresenter<MySendOrderContract.View> {
        /**
         * Nothing loads on attach; the activity triggers loading by calling getData itself.
         */
        @Override
        public void onAttached() {
        }

        public abstract void getData();
    }
}
